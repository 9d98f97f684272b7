package ru.lanneza.zerosumgame;

import ru.lanneza.tictactoe.IllegalMoveException;
import ru.lanneza.tictactoe.Move;

/**
 * Низкоуровневый интерфейс для работы с полем игры.
 */
public interface Field {

    /**
     * Возвращает значение поля в координатах ({@code x, y}).
     * @param x координата 'x' клетки поля.
     * @param y координата 'y' клетки поля.
     * @return значение поля в указанных координатах.
     */
    int get(int x, int y);

    /**
     * Делает ход ({@code move}) игроком, символ которого равен {@code sign}.
     *
     * @param move ход игрока.
     * @param sign знак игрока, который делает данный ход.
     * @throws IllegalMoveException в случае, если {@code move} является не допустимым.
     */
    void doMove(Move move, int sign) throws IllegalMoveException;

    /**
     * Отменяет ход ({@code move}) игрока, символ которого равен {@code sign}.
     *
     * @param move ход игрока.
     * @param sign знак игрока, который делает данный ход.
     */
    void undoMove(Move move, int sign);

    /**
     * Проверяет наступил ли конец игры.
     * @return {@code true} если игра завершилась.
     */
    boolean isGameOver();
}
