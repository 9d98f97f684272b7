package ru.lanneza.tictactoe.swing;

import java.awt.BorderLayout;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import ru.lanneza.tictactoe.TicTacToeGame;

public class TicTacToeApplet extends JApplet implements Runnable {

    /**
     * Метод вызывается при загрузке в браузер.
     */
    @Override
    public void init() {
        // invokeAndWait blocks until run() finishes, so window exists before start() uses it.
        try {
            // build the UI on the event dispatch thread
            SwingUtilities.invokeAndWait(this);
        } catch (Exception e) {
            // A failure is only printed; window then stays null.
            e.printStackTrace();
        }
    }

    /**
     * Запускает новую игру.
     */
    @Override
    public void start() {
        // Every start builds a fresh game with the fixed defaults above.
        TicTacToeGame game = new TicTacToeGame(window, size, winLength, depth);
        game.newGame();
    }

    /**
     * Создание окна и его состояния
     */
    @Override
    public void run() {
        window = new TicTacToeWindow();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(window.getContentPane(), BorderLayout.CENTER);
    }

    private TicTacToeWindow window;

    private int size = 10;

    private int winLength = 5;

    private int depth = 2;

    private static final long serialVersionUID = 2339435347302024306L;

}
