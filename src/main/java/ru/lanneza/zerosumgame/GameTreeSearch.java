package ru.lanneza.zerosumgame;

import ru.lanneza.tictactoe.IllegalMoveException;
import ru.lanneza.tictactoe.Move;

/**
 * Выбор хода по дереву игры, раскрытому на заданную глубину (минимакс). Эвристика оценивает ходы
 * со стороны игрока, который ищет ход: он берет наибольшую оценку, его противник наименьшую.
 * Ветви, которые не могут изменить выбор, отсекаются (альфа-бета отсечение).
 *
 * @param <TField> тип игрового поля
 */
public class GameTreeSearch<TField extends Field & Rules> {

    /**
     * Ищет лучший ход игрока {@code player}; поле после поиска остается прежним.
     *
     * @return лучший ход или {@code null}, если ходов нет.
     */
    public Move findMove(int player) throws IllegalMoveException {
        best = null;
        value = search(player, depth, true, Integer.MIN_VALUE, Integer.MAX_VALUE);
        return best;
    }

    /**
     * @return оценка хода, найденного последним вызовом {@link #findMove(int)}.
     */
    public int getValue() {
        return value;
    }

    private int search(int player, int depth, boolean max, int alpha, int beta)
            throws IllegalMoveException {
        int res = max ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        int bestScore = Integer.MIN_VALUE;
        for (Move move : field.getMoves(player)) {
            field.doMove(move, player);
            int score = heuristic.score(field, player, move);
            // At depth 0, or once the game is over, the score is the move's value; otherwise the
            // move is worth what the other side reaches from there.
            int val = depth == 0 || field.isGameOver() ? score
                    : search(-player, depth - 1, !max, alpha, beta);
            field.undoMove(move, player);
            // Of root moves with equal values the better scored is taken: a win now rather than
            // later, a blocked line rather than none when every move loses.
            if ((max ? val > res : val < res)
                    || depth == this.depth && val == res && score > bestScore) {
                res = val;
                if (depth == this.depth) {
                    best = move;
                    bestScore = score;
                }
            }
            // Past what the other side already has elsewhere, the rest of the moves can't matter.
            if (max ? res > beta : res < alpha) {
                break;
            }
            if (max) {
                alpha = Math.max(alpha, res);
            } else {
                beta = Math.min(beta, res);
            }
        }
        return res;
    }

    /**
     * @param depth глубина раскрытия дерева; при 0 ходы оцениваются только эвристикой.
     */
    public GameTreeSearch(TField field, Heuristic<TField> heuristic, int depth) {
        this.field = field;
        this.heuristic = heuristic;
        this.depth = depth;
    }

    private final TField field;

    private final Heuristic<TField> heuristic;

    private final int depth;

    private Move best;

    private int value;
}
