/*
 * Paints a JTicTacToeField: background, border, a scaled image for each occupied cell, and grid
 * lines, all placed with the component's fractional cell width and height. Cell value 1 draws the
 * X image and -1 the O image; any other value leaves the cell blank. The same cell-to-pixel
 * mapping draws a single animated move and a green line through the winning cells. Both images
 * load in the constructor, which throws IOException if either cannot be read.
 */
package ru.lanneza.tictactoe.swing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

import ru.lanneza.tictactoe.Cell;
import ru.lanneza.tictactoe.Move;
import ru.lanneza.tictactoe.TicTacToeField;

public class ImageGameFieldRender extends GameFiledRender {
    @Override
    public void paint(Graphics g, JComponent c) {
        JTicTacToeField jfield = (JTicTacToeField) c;
        g.setColor(background);
        // Only the clip rectangle is refilled, so a partial repaint leaves the rest untouched.
        g.fillRect(g.getClipBounds().x, g.getClipBounds().y, g.getClipBounds().width,
                g.getClipBounds().height);
        g.setColor(border);
        g.drawRect(0, 0, c.getWidth() - 1, c.getHeight() - 1);
        // Background and border are drawn before this check, so a missing field still shows as a
        // framed blank area.
        if (jfield == null || jfield.getField() == null) {
            return;
        }
        int x = 0, y = 0;
        double cellWSize = jfield.getCellWidth();
        double cellHSize = jfield.getCellHeight();
        TicTacToeField field = jfield.getField();
        // Row i maps to y and column j to x. Rounding each corner separately keeps neighbouring
        // cells abutting: a width of 33.3 gives x = 0, 33, 67.
        for (int i = 0; i < field.getRowCount(); i++) {
            for (int j = 0; j < field.getColCount(); j++) {
                x = (int) Math.round(cellWSize * j);
                y = (int) Math.round(cellHSize * i);
                paintCell(field.get(i, j), x, y, cellWSize, cellHSize, g);
            }
        }
        // Lines start at index 1, so the outer edges come only from the border rectangle.
        for (int i = 1; i < field.getRowCount(); i++) {
            y = (int) Math.round(cellHSize * i);
            g.drawLine(0, y, c.getWidth(), y);
            x = (int) Math.round(cellWSize * i);
            g.drawLine(x, 0, x, c.getHeight());
        }
    }

    @Override
    public void animateMove(int player, Move move, JTicTacToeField jfield, Graphics g) {
        // cell indices are converted to pixel coordinates
        int x = (int) Math.round(jfield.getCellWidth() * move.getCol());
        int y = (int) Math.round(jfield.getCellHeight() * move.getRow());
        // Values other than 1 and -1 draw nothing.
        switch (player) {
            case -1: paintImage(imageO, x, y,
                    jfield.getCellWidth(), jfield.getCellHeight(), g); break;
            case 1: paintImage(imageX, x, y,
                    jfield.getCellWidth(), jfield.getCellHeight(), g); break;
        }
    }

    @Override
    public void animateWinLine(List<Cell> winLine, JTicTacToeField jGameField, Graphics g) {
        // The line runs from the centre of the first cell to the centre of the last.
        double w = jGameField.getCellWidth(), h = jGameField.getCellHeight();
        // Only the end cells are used. With cells 30 wide, a first cell in column 2 gives x =
        // round(30 * 2.5) = 75.
        Cell first = winLine.get(0), last = winLine.get(winLine.size() - 1);
        ((Graphics2D) g).setStroke(new BasicStroke(3));
        g.setColor(Color.GREEN);
        g.drawLine((int) Math.round(w * (first.getCol() + 0.5)),
                (int) Math.round(h * (first.getRow() + 0.5)),
                (int) Math.round(w * (last.getCol() + 0.5)),
                (int) Math.round(h * (last.getRow() + 0.5)));
    }

    public ImageGameFieldRender(Color border, Color background) throws IOException {
        this.border = border;
        this.background = background;
        loadImages();
    }

    private void paintCell(int cell, int x, int y, double width, double height, Graphics g) {
        switch (cell) {
            case -1: paintImage(imageO, x, y, width, height, g); break;
            case 1: paintImage(imageX, x, y, width, height, g); break;
        }
    }

    private void loadImages() throws IOException {
        // Names resolve against this class's package; a missing resource gives a null URL,
        // which ImageIO.read rejects. ImageIO.read closes the stream it opens from the URL.
        imageX = ImageIO.read(getClass().getResource("tic.png"));
        imageO = ImageIO.read(getClass().getResource("tac.png"));
    }

    private void paintImage(Image img, int x, int y, double width, double height, Graphics g) {
        // The whole source image is scaled into the cell; the right and bottom edges are
        // truncated, not rounded.
        g.drawImage(img, x, y, (int) (x + width), (int) (y + height), 0, 0, img.getWidth(null),
                img.getHeight(null), null);
    }

    private BufferedImage imageX;

    private BufferedImage imageO;

    private Color border;

    private Color background;
}
