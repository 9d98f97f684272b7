/*
 * Exercises JTicTacToeField without showing a window. A synthetic click is mapped to a cell, and
 * the render's win-line drawing is checked pixel by pixel on an off-screen image.
 */
package ru.lanneza.tictactoe.swing;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ru.lanneza.tictactoe.ExtendedGameField;
import ru.lanneza.tictactoe.Move;

public class SwingFieldTest {

    @Test
    public void clickNamesTheCellUnderTheMouse() {
        JTicTacToeField jfield = new JTicTacToeField();
        // 100 x 50 over a 5 x 5 field gives cells 20 wide and 10 tall.
        jfield.setSize(100, 50);
        jfield.setField(new ExtendedGameField(5, 3));
        final List<String> cells = new ArrayList<String>();
        jfield.addCellClickListener(new CellClickedEventListener() {
            public void cellClicked(Object event, int col, int row) {
                cells.add("c " + col + " r " + row);
            }
        });
        // x 65 / 20 = 3.25 gives column 3, and y 15 / 10 = 1.5 gives row 1.
        jfield.dispatchEvent(new MouseEvent(jfield, MouseEvent.MOUSE_CLICKED, 0, 0, 65, 15, 1,
                false, MouseEvent.BUTTON1));
        assertEquals("[c 3 r 1]", cells.toString());
    }

    @Test
    public void winLineIsDrawnAcrossTheWinningCells() throws Exception {
        ExtendedGameField field = new ExtendedGameField(5, 3);
        for (int i = 1; i <= 3; i++) {
            // Three X on the diagonal from (1, 1) to (3, 3) win with win length 3.
            field.doMove(new Move(i, i), 1);
        }
        JTicTacToeField jfield = new JTicTacToeField();
        jfield.setSize(100, 100);
        jfield.setField(field);
        // Painting goes to an in-memory image so that single pixels can be read back.
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setClip(0, 0, 100, 100);
        ImageGameFieldRender render = new ImageGameFieldRender(Color.GRAY, Color.WHITE);
        // The board is painted first, so cells off the line keep the background colour.
        render.paint(g, jfield);
        render.animateWinLine(field.getWinLine(), jfield, g);
        // From the centre of cell (1, 1) at (30, 30) to that of cell (3, 3) at (70, 70).
        for (int p = 30; p <= 70; p += 5) {
            assertEquals(Color.GREEN.getRGB(), image.getRGB(p, p));
        }
        // (85, 85) lies in cell (4, 4), past the end of the line, and stays background white.
        assertEquals(Color.WHITE.getRGB(), image.getRGB(85, 85));
    }
}
