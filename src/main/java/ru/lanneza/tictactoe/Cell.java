package ru.lanneza.tictactoe;

/**
 * Клетка игрового поля: строка и столбец, считая с 0.
 */
public class Cell {

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public Cell(int row, int col) {
        this.row = row;
        this.col = col;
    }

    private final int row;

    private final int col;
}
