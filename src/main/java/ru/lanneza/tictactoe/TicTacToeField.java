package ru.lanneza.tictactoe;

import java.util.List;

/**
 * Поле игры, каким его видит пользователь: знаки в клетках и исход игры.
 */
public interface TicTacToeField {

    public static enum State {
        IN_PROGRESS, WIN_X, WIN_O, DRAW
    }

    public int getRowCount();

    public int getColCount();

    /**
     * @return 1 для крестика, -1 для нолика, 0 для пустой клетки.
     */
    public int get(int row, int col);

    public State getState();

    /**
     * @return клетки выигрышной линии от одного конца до другого; пустой список, если победителя
     *         нет.
     */
    public List<Cell> getWinLine();
}
