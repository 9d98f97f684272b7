/*
 * Immutable event describing how a game ended: a reason, a player number and two column/row pairs.
 * All are set by the constructor and read through getters.
 */
package ru.lanneza.tictactoe.swing;

import java.util.EventObject;

public class GameOverEvent extends EventObject {

    public static enum Reasons {
        WIN, DRAWN
    }

    public Reasons getReason() {
        return this.reason;
    }

    /**
     * @return игрок победивший в игре.
     */
    public int getPlayer() {
        return this.player;
    }

    public int getCol1() {
        return col1;
    }

    public int getRow1() {
        return row1;
    }

    public int getCol2() {
        return col2;
    }

    public int getRow2() {
        return row2;
    }

    public GameOverEvent(Object source, Reasons reason, int player, int col1, int row1, int col2,
            int row2) {
        super(source);
        this.reason = reason;
        this.player = player;
        this.col1 = col1;
        this.row1 = row1;
        this.col2 = col2;
        this.row2 = row2;
    }

    public GameOverEvent(Object source) {
        // The source-only form builds a draw with the player and all coordinates set to 0.
        this(source, Reasons.DRAWN, 0, 0, 0, 0, 0);
    }

    private Reasons reason;

    private int player;

    private int col1;

    private int row1;

    private int col2;

    private int row2;

    private static final long serialVersionUID = 32624762271636387L;

}
