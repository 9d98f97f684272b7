/*
 * Scores a candidate move for the game-tree search by scanning every FieldScanner.Line direction
 * through the move, first for the moving player and then for the opponent. Each scanned run adds a
 * weight that grows factorially with its length. A run long enough to win ends the method at once
 * with the largest int value. The sum is negated when the scored player is not the one this
 * instance was built for, so one instance ranks positions from a single side's view.
 */
package ru.lanneza.tictactoe;

import ru.lanneza.zerosumgame.Heuristic;

public class ExpertHeuristic implements Heuristic<ExtendedGameField> {

    @Override
    public int score(ExtendedGameField field, int player, Move move) {
        int res = 0;
        FieldScanner.Score score;
        // Only directions whose investigated value reaches winLength add anything; shorter
        // stretches are skipped.
        for (FieldScanner.Line line : FieldScanner.Line.values()) {
            score = FieldScanner.scoreLine(line, field.field, field.winLength, move,
                    player);
            if (score.investigated >= field.winLength) {
                if (score.inrow >= field.winLength) {
                    // An immediate win or loss. MAX_VALUE rather than MIN_VALUE, so that negating
                    // it for the other player stays within int range.
                    return player == this.player ? Integer.MAX_VALUE : -Integer.MAX_VALUE;
                } else {
                    // The weight is (inrow + 2)! plus count: a run of 2 adds 24, and a run of 3
                    // adds 120.
                    res += scoreOwn(score.inrow) + score.count;
                }
            }
        }
        // The same scan is done for -player on the same move. Its weights are added, not
        // subtracted, and a winning-length run here does not end the method.
        for (FieldScanner.Line line : FieldScanner.Line.values()) {
            score = FieldScanner.scoreLine(line, field.field, field.winLength, move,
                    -player);
            if (score.investigated >= field.winLength) {
                res += scoreOpponent(score.inrow) + score.count;
            }
        }
        return player == this.player ? res : -res;
    }

    private int scoreOwn(int inrow) {
        return factorial(inrow + 2);
    }

    private int scoreOpponent(int inrow) {
        return factorial(inrow + 2);
    }

    /**
     * Recursion stops at 1. Callers pass inrow + 2, so n is at least 2 whenever inrow is
     * non-negative.
     */
    private int factorial(int n) {
        if (n < 0) {
            throw new IllegalArgumentException();
        }
        if (n == 1) {
            return n;
        }
        return n * factorial(n - 1);
    }

    /**
     * @param player
     *            the player for whom the heuristic will be optimum
     */
    public ExpertHeuristic(int player) {
        this.player = player;
    }

    private final int player;
}
