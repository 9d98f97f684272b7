package ru.lanneza.tictactoe;

/**
 * Ход в занятую клетку или за пределы поля.
 */
public class IllegalMoveException extends Exception {

    public IllegalMoveException(String message) {
        super(message);
    }

    private static final long serialVersionUID = 1L;
}
