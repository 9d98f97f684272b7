/*
 * Holds a square board of signs (1 for X, -1 for O, 0 for empty) and keeps the game state,
 * filled-cell count and winning line in step with it, so that a game tree search can play moves on
 * it and take them back. doMove refuses a cell off the board or already taken. Otherwise it places
 * the sign and scans the four lines through that cell with FieldScanner. The first line with a run
 * of at least winLength makes it a win for that sign; failing that, a full board makes it a draw.
 * undoMove clears the cell and returns the game to play.
 */
package ru.lanneza.tictactoe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.lanneza.zerosumgame.Field;
import ru.lanneza.zerosumgame.Rules;

/**
 * Поле размером size x size, на котором играют и которое перебирает компьютер.
 */
public class ExtendedGameField implements TicTacToeField, Field, Rules {

    @Override
    public int getRowCount() {
        return field.length;
    }

    @Override
    public int getColCount() {
        // The board is square, so this equals the row count; it needs at least one row to read.
        return field[0].length;
    }

    @Override
    public int get(int row, int col) {
        return field[row][col];
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public List<Cell> getWinLine() {
        return winLine;
    }

    @Override
    public void doMove(Move move, int sign) throws IllegalMoveException {
        int row = move.getRow(), col = move.getCol();
        // Bounds are checked before indexing, so an off-board move raises IllegalMoveException
        // rather than an array error, and a refused move changes nothing.
        if (row < 0 || row >= getRowCount() || col < 0 || col >= getColCount()
                || field[row][col] != 0) {
            throw new IllegalMoveException("Клетка r: " + row + " c: " + col + " недоступна.");
        }
        field[row][col] = sign;
        moves++;
        for (FieldScanner.Line line : FieldScanner.Line.values()) {
            // Only lines through the new move can newly reach winLength, so only those four are
            // scanned.
            FieldScanner.Score score = FieldScanner.scoreLine(line, field, winLength, move, sign);
            // A move that joins two runs can give more than winLength: with winLength 3, filling
            // the middle of X X _ X X gives inrow 5.
            if (score.inrow >= winLength) {
                state = sign == 1 ? State.WIN_X : State.WIN_O;
                winLine = new ArrayList<Cell>();
                for (int i = 0; i < score.inrow; i++) {
                    // first is the end of the run on the negative step side, so the list runs from
                    // that end to the other.
                    winLine.add(new Cell(score.first.getRow() + i * line.rowStep,
                            score.first.getCol() + i * line.colStep));
                }
                // Returning here skips the draw check, so a win on the last free cell counts as a
                // win.
                return;
            }
        }
        // A draw is declared only when every cell is filled, even if no line can still be
        // completed.
        if (moves == getRowCount() * getColCount()) {
            state = State.DRAW;
        }
    }

    /**
     * Ходы делаются только в идущей игре, поэтому после отмены игра снова идет.
     */
    @Override
    public void undoMove(Move move, int sign) {
        field[move.getRow()][move.getCol()] = 0;
        moves--;
        state = State.IN_PROGRESS;
        winLine = Collections.emptyList();
    }

    @Override
    public boolean isGameOver() {
        return state != State.IN_PROGRESS;
    }

    /**
     * @return свободные клетки поля.
     */
    @Override
    public Move[] getMoves(int player) {
        // Cells are listed row by row, which is the order the search tries them; the player
        // argument does not change the result.
        List<Move> res = new ArrayList<Move>();
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColCount(); j++) {
                if (field[i][j] == 0) {
                    res.add(new Move(i, j));
                }
            }
        }
        return res.toArray(new Move[res.size()]);
    }

    public ExtendedGameField(int size, int winLength) {
        this.field = new int[size][size];
        this.winLength = winLength;
    }

    final int[][] field;

    final int winLength;

    private int moves;

    private State state = State.IN_PROGRESS;

    private List<Cell> winLine = Collections.emptyList();
}
