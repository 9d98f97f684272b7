/*
 * Display contract the game drives: it receives field contents, animates moves and the result, and
 * registers cell-click listeners.
 */
package ru.lanneza.tictactoe;

import java.util.List;

import ru.lanneza.tictactoe.swing.CellClickedEventListener;

public interface TicTacToeView {
    public void updateWithField(TicTacToeField field);
    public void gameOver(TicTacToeField.State result, List<Cell> winLine);
    public void addCellClickListener(CellClickedEventListener listener);
    public void animateMove(Move move, int player);
}
