package ru.lanneza.zerosumgame;

import ru.lanneza.tictactoe.Move;

/**
 * Интерфейс для получения возможных ходов игрока.
 */
public interface Rules {

    /**
     * Возвращает список возможных ходов для данного игрока.
     *
     * @param player знак
     */
    Move[] getMoves(int player);


}
