package ru.lanneza.tictactoe;

/**
 * Ход игрока: клетка, в которую он ставит свой знак.
 */
public class Move extends Cell {

    public Move(int row, int col) {
        super(row, col);
    }
}
