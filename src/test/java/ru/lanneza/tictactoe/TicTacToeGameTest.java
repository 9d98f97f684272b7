/*
 * Drives TicTacToeGame through a view that records its calls instead of drawing, and clicks
 * through the registered listener the way the Swing field would. One test checks that a click
 * draws an O reply and that a taken cell is ignored. The other checks that a finished game reports
 * once, with a win line made of the winner's cells, and ignores later clicks.
 */
package ru.lanneza.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ru.lanneza.tictactoe.swing.CellClickedEventListener;

public class TicTacToeGameTest {

    /** Records what the game tells its view. */
    static class RecordingView implements TicTacToeView {
        TicTacToeField field;
        CellClickedEventListener listener;
        /**
         * Each animated move is stored as "player row col".
         */
        List<String> moves = new ArrayList<String>();
        List<TicTacToeField.State> results = new ArrayList<TicTacToeField.State>();
        List<Cell> winLine;

        public void updateWithField(TicTacToeField field) {
            this.field = field;
        }

        public void gameOver(TicTacToeField.State result, List<Cell> winLine) {
            results.add(result);
            this.winLine = winLine;
        }

        public void addCellClickListener(CellClickedEventListener listener) {
            this.listener = listener;
        }

        public void animateMove(Move move, int player) {
            moves.add(player + " " + move.getRow() + " " + move.getCol());
        }
    }

    @Test
    public void clickPutsXAndComputerAnswersWithO() {
        RecordingView view = new RecordingView();
        new TicTacToeGame(view, 10, 5, 2).newGame();
        assertEquals(10, view.field.getRowCount());
        assertEquals(10, view.field.getColCount());
        // The listener takes column before row, so this is row 3, column 4, recorded as "1 3 4".
        view.listener.cellClicked(null, 4, 3);
        assertEquals(2, view.moves.size());
        assertEquals("1 3 4", view.moves.get(0));
        String[] reply = view.moves.get(1).split(" ");
        assertEquals("-1", reply[0]);
        assertEquals(1, view.field.get(3, 4));
        // Which cell the search chose is not fixed; only the O placed there is checked.
        assertEquals(-1, view.field.get(Integer.parseInt(reply[1]), Integer.parseInt(reply[2])));
        // A taken cell changes nothing.
        view.listener.cellClicked(null, 4, 3);
        assertEquals(2, view.moves.size());
    }

    @Test
    public void wonGameReportsWinLineAndIgnoresLaterClicks() {
        RecordingView view = new RecordingView();
        new TicTacToeGame(view, 5, 3, 0).newGame();
        // Clicking every cell row by row stops at the first result; cells the computer took are
        // refused and skipped, and depth 0 keeps each reply cheap.
        for (int i = 0; i < 25 && view.results.isEmpty(); i++) {
            view.listener.cellClicked(null, i % 5, i / 5);
        }
        assertEquals(1, view.results.size());
        assertNotEquals(TicTacToeField.State.DRAW, view.results.get(0));
        int winner = view.results.get(0) == TicTacToeField.State.WIN_X ? 1 : -1;
        // With win length 3 on this board the expected line has exactly three cells.
        assertEquals(3, view.winLine.size());
        for (Cell cell : view.winLine) {
            assertEquals(winner, view.field.get(cell.getRow(), cell.getCol()));
        }
        int moves = view.moves.size();
        // After the end every click is ignored: no new moves and no second result.
        for (int i = 0; i < 25; i++) {
            view.listener.cellClicked(null, i % 5, i / 5);
        }
        assertEquals(moves, view.moves.size());
        assertEquals(1, view.results.size());
    }
}
