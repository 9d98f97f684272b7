/*
 * Tests GameTreeSearch with ExpertHeuristic playing O on 7 x 7 boards with win length 5, built
 * from rows of text. O must finish its own four before blocking X's, at depths 0 and 2. O must
 * block X's four and leave the board as it found it. At depth 1 O must see a loss that the
 * heuristic alone misses.
 */
package ru.lanneza.zerosumgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ru.lanneza.tictactoe.ExpertHeuristic;
import ru.lanneza.tictactoe.ExtendedGameField;
import ru.lanneza.tictactoe.IllegalMoveException;
import ru.lanneza.tictactoe.Move;
import ru.lanneza.tictactoe.TicTacToeField;

public class GameTreeSearchTest {

    /** A 7 x 7 field, win length 5, from rows of 'X', 'O' and '.'. */
    private static ExtendedGameField field(String... rows) throws IllegalMoveException {
        // Marks go down row by row whatever the turn; doMove does not check that players
        // alternate.
        ExtendedGameField field = new ExtendedGameField(7, 5);
        for (int i = 0; i < rows.length; i++) {
            for (int j = 0; j < rows[i].length(); j++) {
                char c = rows[i].charAt(j);
                if (c != '.') {
                    // 'X' is 1; any other character but '.' is taken as O.
                    field.doMove(new Move(i, j), c == 'X' ? 1 : -1);
                }
            }
        }
        return field;
    }

    private static GameTreeSearch<ExtendedGameField> search(ExtendedGameField field, int depth) {
        // The heuristic scores for O, the same sign findMove is given.
        return new GameTreeSearch<ExtendedGameField>(field, new ExpertHeuristic(-1), depth);
    }

    @Test
    public void computerCompletesItsOwnLineBeforeBlocking() throws IllegalMoveException {
        for (int depth = 0; depth <= 2; depth += 2) {
            // O's open four wins at once; at depth 2 a move elsewhere still wins a move later.
            ExtendedGameField field = field("XXXX...", ".......", ".......", ".......", ".......",
                    ".......", "..OOOO.");
            // O's four runs along row 6 from column 2 to 5, so (6, 1) or (6, 6) wins at once.
            Move move = search(field, depth).findMove(-1);
            field.doMove(move, -1);
            assertEquals("depth " + depth, TicTacToeField.State.WIN_O, field.getState());
        }
    }

    @Test
    public void computerBlocksTheLineOneShortOfWinning() throws IllegalMoveException {
        for (int depth = 0; depth <= 2; depth += 2) {
            // X's four fills row 0 from column 0 to 3; the other end is off the board, so (0, 4)
            // is the only block.
            ExtendedGameField field = field("XXXX...", ".......", "...O...");
            Move move = search(field, depth).findMove(-1);
            assertEquals(0, move.getRow());
            assertEquals(4, move.getCol());
            // findMove undoes every trial move, so the chosen cell is still empty.
            assertEquals("the field is left as it was", 0, field.get(0, 4));
        }
    }

    @Test
    public void deeperSearchSeesTheOpponentsReply() throws IllegalMoveException {
        // Two fours that cannot both be blocked.
        ExtendedGameField field = field("XXXX...", ".......", "XXXX...", ".......", "..O....",
                "..O....", "..O....");
        GameTreeSearch<ExtendedGameField> search = search(field, 0);
        search.findMove(-1);
        // At depth 0 only O's own move is scored, and the heuristic rates the best one above zero.
        assertTrue(search.getValue() > 0);
        search = search(field, 1);
        Move move = search.findMove(-1);
        // At depth 1 X answers every O move, and one of the two fours always stays open, so every
        // move is valued as a loss.
        assertEquals(-Integer.MAX_VALUE, search.getValue());
        // Among equally lost moves the search still takes a block at column 4 of one of the fours.
        assertEquals("a lost game still blocks a four", 4, move.getCol());
    }
}
