/*
 * A Swing component that shows a TicTacToeField, painted by an ImageGameFieldRender installed as
 * its UI delegate. A mouse click is turned into a column and row by dividing its position by the
 * cell size. That column and row go to every registered CellClickedEventListener. setField must
 * come before any click or size query, since the cell sizes divide by the field's column and row
 * counts.
 */
package ru.lanneza.tictactoe.swing;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.List;

import javax.swing.JComponent;

import org.apache.log4j.Logger;

import ru.lanneza.tictactoe.Cell;
import ru.lanneza.tictactoe.Move;
import ru.lanneza.tictactoe.TicTacToeField;

/**
 * Компонент игрового поля; рисует его ImageGameFieldRender.
 */
public class JTicTacToeField extends JComponent {

    public void setField(TicTacToeField field) {
        this.field = field;
        repaint();
    }

    public TicTacToeField getField() {
        return field;
    }

    public double getCellWidth() {
        // For example, a width of 100 with 5 columns gives 20.0 per cell.
        return getWidth() / (double) field.getColCount();
    }

    public double getCellHeight() {
        return getHeight() / (double) field.getRowCount();
    }

    public void addCellClickListener(CellClickedEventListener listener) {
        listenerList.add(CellClickedEventListener.class, listener);
    }

    public void animateMove(Move move, int player) {
        // Draws straight onto the component's current graphics instead of going through repaint.
        render.animateMove(player, move, this, getGraphics());
    }

    public void animateWinLine(List<Cell> winLine) {
        render.animateWinLine(winLine, this, getGraphics());
    }

    public JTicTacToeField() {
        try {
            render = new ImageGameFieldRender(Color.GRAY, Color.WHITE);
            // Installing the render as UI makes it the painter of this component.
            setUI(render);
        } catch (IOException e) {
            // A failure to load the images is only logged; the component is still built and
            // listens for clicks.
            LOG.error(e);
        }
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Truncation picks the cell: x 65 with cells 20 wide gives column 3.
                int col = (int) (e.getX() / getCellWidth());
                int row = (int) (e.getY() / getCellHeight());
                for (CellClickedEventListener listener
                        : listenerList.getListeners(CellClickedEventListener.class)) {
                    listener.cellClicked(e, col, row);
                }
            }
        });
    }

    private TicTacToeField field;

    private GameFiledRender render;

    private static final Logger LOG = Logger.getLogger(JTicTacToeField.class);

    private static final long serialVersionUID = 1L;
}
