/*
 * Links a view to a board and a game tree search. A click on a cell plays X there; if the game
 * goes on, it asks the search for O's reply and plays that too. Each played move is animated on
 * the view, and the first move that ends the game reports the result and the win line. newGame
 * must run before any click, since it creates the field and the search; it replaces both, so each
 * game starts on an empty board.
 */
package ru.lanneza.tictactoe;

import org.apache.log4j.Logger;

import ru.lanneza.tictactoe.swing.CellClickedEventListener;
import ru.lanneza.zerosumgame.GameTreeSearch;

/**
 * Игра человека (крестики, ходит первым) против компьютера (нолики) на поле, показанном view.
 */
public class TicTacToeGame implements CellClickedEventListener {

    /**
     * Начинает новую игру на пустом поле.
     */
    public void newGame() {
        field = new ExtendedGameField(size, winLength);
        // The search plays and undoes moves on this very field object, so it is rebuilt for every
        // new field.
        search = new GameTreeSearch<ExtendedGameField>(field, new ExpertHeuristic(COMPUTER), depth);
        view.updateWithField(field);
    }

    /**
     * Ход человека в нажатую клетку и ответ компьютера. Занятая клетка и клик после конца игры
     * ничего не меняют.
     */
    @Override
    public void cellClicked(Object event, int col, int row) {
        // Clicks after the end are dropped, so gameOver reaches the view only once.
        if (field.isGameOver()) {
            return;
        }
        try {
            // On a taken or off-board cell doMove throws before anything changes, so the computer
            // does not reply either.
            move(new Move(row, col), PERSON);
            if (!field.isGameOver()) {
                // While the game is not over, at least one cell is free (a full board is a draw),
                // so the search has a move to return.
                Move reply = search.findMove(COMPUTER);
                LOG.debug("Оценка хода НОЛИКОВ: " + search.getValue());
                move(reply, COMPUTER);
            }
        } catch (IllegalMoveException e) {
            LOG.debug(e.getMessage());
        }
    }

    private void move(Move move, int player) throws IllegalMoveException {
        // The field is changed first, so the view animates only moves that were accepted.
        field.doMove(move, player);
        LOG.debug("Ход " + (player == PERSON ? "КРЕСТИКОВ" : "НОЛИКОВ") + ": r: " + move.getRow()
                + " c: " + move.getCol());
        view.animateMove(move, player);
        if (field.isGameOver()) {
            LOG.info("Конец игры: " + field.getState());
            view.gameOver(field.getState(), field.getWinLine());
        }
    }

    public TicTacToeGame(TicTacToeView view, int size, int winLength, int depth) {
        this.view = view;
        this.size = size;
        this.winLength = winLength;
        this.depth = depth;
        view.addCellClickListener(this);
    }

    /**
     * These signs match the board's encoding: 1 for X, -1 for O.
     */
    private static final int PERSON = 1;

    private static final int COMPUTER = -1;

    private final TicTacToeView view;

    private final int size;

    private final int winLength;

    private final int depth;

    private ExtendedGameField field;

    private GameTreeSearch<ExtendedGameField> search;

    private static final Logger LOG = Logger.getLogger(TicTacToeGame.class);
}
