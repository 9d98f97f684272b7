/*
 * Swing UI delegate base for the game field, adding the two animation hooks a renderer must supply
 * besides normal painting.
 */
package ru.lanneza.tictactoe.swing;

import java.awt.Graphics;
import java.util.List;

import javax.swing.plaf.ComponentUI;

import ru.lanneza.tictactoe.Cell;
import ru.lanneza.tictactoe.Move;

public abstract class GameFiledRender extends ComponentUI {

    public abstract void animateMove(int player, Move move, JTicTacToeField field, Graphics g);

    public abstract void animateWinLine(List<Cell> winLine, JTicTacToeField jGameField, Graphics g);
}
