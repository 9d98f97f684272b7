/*
 * Callback for a click on a game-field cell, given by column and row.
 */
package ru.lanneza.tictactoe.swing;

import java.util.EventListener;

public interface CellClickedEventListener extends EventListener {
    public void cellClicked(Object event, int col, int row);
}
