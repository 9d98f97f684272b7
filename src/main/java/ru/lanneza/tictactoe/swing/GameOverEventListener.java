package ru.lanneza.tictactoe.swing;

import java.util.EventListener;

/**
 * Listener for the end of a game; the outcome arrives in GameOverEvent.
 */
public interface GameOverEventListener extends EventListener {

    /**
     * Вызывается при окончании игры. Объект {@link GameOverEvent} содержит данные с указанием
     * победившего игрока или с информацией об ничье.
     * 
     * @param e параметры окончания игры
     */
    public void gameOver(GameOverEvent e);
}
