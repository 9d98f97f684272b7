/*
 * Tests ExtendedGameField and FieldScanner on small boards. It checks what a line scan counts and
 * the win with its line in each of the four directions. It also checks a draw on a full board,
 * resuming play by undo, and the refusal of taken or off-board cells.
 */
package ru.lanneza.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

public class ExtendedGameFieldTest {

    @Test
    public void scanCountsRunMarksAndCellsUpToOpponent() {
        // X . X * X O X, scanned from * with win length 4.
        int[][] row = {{1, 0, 1, 0, 1, -1, 1}};
        // Left of index 3: X at 2 extends the run, the empty 1 ends it, X at 0 still counts.
        // Right: X at 4 extends the run, O at 5 stops the scan.
        FieldScanner.Score score = FieldScanner.scoreLine(FieldScanner.Line.ROW, row, 4,
                new Move(0, 3), 1);
        assertEquals(5, score.investigated);
        assertEquals(3, score.inrow);
        assertEquals(4, score.count);
    }

    @Test
    public void winIsFoundInAllFourDirectionsWithItsLine() throws IllegalMoveException {
        // Each triple gives two ends and then the middle, so the win comes on the middle cell and
        // the line must still run from the first end to the second.
        int[][][] lines = {{{2, 0}, {2, 2}, {2, 1}}, {{0, 3}, {2, 3}, {1, 3}},
                {{1, 1}, {3, 3}, {2, 2}}, {{1, 3}, {3, 1}, {2, 2}}};
        for (int[][] cells : lines) {
            ExtendedGameField field = new ExtendedGameField(5, 3);
            for (int[] cell : cells) {
                assertFalse(field.isGameOver());
                // Only O moves here; doMove does not enforce turns.
                field.doMove(new Move(cell[0], cell[1]), -1);
            }
            assertEquals(TicTacToeField.State.WIN_O, field.getState());
            List<Cell> line = field.getWinLine();
            assertEquals(3, line.size());
            assertEquals(cells[0][0], line.get(0).getRow());
            assertEquals(cells[0][1], line.get(0).getCol());
            assertEquals(cells[1][0], line.get(2).getRow());
            assertEquals(cells[1][1], line.get(2).getCol());
        }
    }

    @Test
    public void fullFieldWithoutLineIsDrawAndUndoResumes() throws IllegalMoveException {
        // X O X / X O O / O X X
        int[] signs = {1, -1, 1, 1, -1, -1, -1, 1, 1};
        ExtendedGameField field = new ExtendedGameField(3, 3);
        for (int i = 0; i < 9; i++) {
            // i / 3 and i % 3 fill the board row by row in the order of signs.
            field.doMove(new Move(i / 3, i % 3), signs[i]);
        }
        assertEquals(TicTacToeField.State.DRAW, field.getState());
        assertEquals(0, field.getWinLine().size());
        // Taking back the last X reopens one cell and puts the game back in play.
        field.undoMove(new Move(2, 2), 1);
        assertFalse(field.isGameOver());
        assertEquals(1, field.getMoves(-1).length);
    }

    @Test
    public void takenOrOffBoardCellIsIllegal() throws IllegalMoveException {
        ExtendedGameField field = new ExtendedGameField(3, 3);
        field.doMove(new Move(1, 1), 1);
        // A taken cell, a row past the edge of a 3 x 3 board and a negative column.
        for (Move move : new Move[] {new Move(1, 1), new Move(3, 0), new Move(0, -1)}) {
            try {
                field.doMove(move, -1);
                fail();
            } catch (IllegalMoveException e) {
                assertTrue(e.getMessage().contains("недоступна"));
            }
        }
        // The refused moves left the X in the centre untouched.
        assertEquals(1, field.get(1, 1));
    }
}
