/*
 * Swing frame that implements the game view. It holds a JTicTacToeField in the centre and a status
 * label below, and passes field updates, move animation and click listeners straight to that
 * component. gameOver shows a result dialog after a 300 ms pause, drawing the winning line first
 * when there is a winner. Moving the mouse over the field rewrites the label with the hovered row
 * and column.
 */
package ru.lanneza.tictactoe.swing;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.apache.log4j.Logger;

import ru.lanneza.tictactoe.Cell;
import ru.lanneza.tictactoe.Move;
import ru.lanneza.tictactoe.TicTacToeField;
import ru.lanneza.tictactoe.TicTacToeView;

public class TicTacToeWindow extends JFrame implements TicTacToeView {

    @Override
    public void updateWithField(TicTacToeField field) {
        jGameField.setField(field);
    }

    @Override
    public void gameOver(TicTacToeField.State result, List<Cell> winLine) {
        // A draw gets no win line; it only pauses and then shows the handshake icon.
        if (result.equals(TicTacToeField.State.DRAW)) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                LOG.error(e);
            }
            Icon icon = new ImageIcon(handshake);
            JOptionPane.showMessageDialog(this, "Ничья.", "Конец игры",
                                    JOptionPane.INFORMATION_MESSAGE, icon);
            return;
        }
        // Any non-draw result other than WIN_X is reported as a win for O.
        String winner = result == TicTacToeField.State.WIN_X ? "КРЕСТИКИ" : "НОЛИКИ";
        // The win line is painted before the pause and before the modal dialog, which blocks until
        // it is dismissed.
        jGameField.animateWinLine(winLine);
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            LOG.error(e);
        }
        Image img = result == TicTacToeField.State.WIN_X ? imageX : imageO;
        Icon icon = new ImageIcon(img);
        JOptionPane.showMessageDialog(this, "Победили " + winner, "Конец игры",
                                JOptionPane.INFORMATION_MESSAGE, icon);
    }

    @Override
    public void addCellClickListener(CellClickedEventListener listener) {
        jGameField.addCellClickListener(listener);
    }

    @Override
    public void animateMove(Move move, int player) {
        jGameField.animateMove(move, player);
    }

    /**
     * Создание графического интерфейса.
     */
    public TicTacToeWindow() {
        // Loading errors are only logged. Images read before the failure stay set, and later ones
        // stay null.
        try {
            loadImages();
        } catch (IOException e1) {
            LOG.error(e1);
            // just skip image loading on error
        }
        // Closing the frame ends the whole JVM.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(300, 320);
        setLocationRelativeTo(null);
        setTitle("TicTacToe");

        JPanel contentPane = new JPanel();
        contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        contentPane.setLayout(new BorderLayout(0, 0));
        setContentPane(contentPane);

        // The label starts with fixed text, which is replaced on the first mouse move over the
        // field.
        final JLabel info = new JLabel("http://blog.example/tictactoe.html");
        contentPane.add(info, BorderLayout.SOUTH);

        jGameField = new JTicTacToeField();
        jGameField.addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                // Pixel positions become cell indices by division and truncation; x = 95 with
                // cells 28 wide gives column 3.
                int c = (int) (e.getX() / jGameField.getCellWidth());
                int r = (int) (e.getY() / jGameField.getCellHeight());
                info.setText("r: " + r + " c: " + c);
            }
        });
        contentPane.add(jGameField, BorderLayout.CENTER);
    }

    private void loadImages() throws IOException {
        imageX = ImageIO.read(getClass().getResource("tic.png"));
        imageO = ImageIO.read(getClass().getResource("tac.png"));
        handshake = ImageIO.read(getClass().getResource("handshake.png"));

    }

    private JTicTacToeField jGameField;

    private Image imageX, imageO;

    private Image handshake;

    private static final Logger LOG = Logger.getLogger(TicTacToeWindow.class);

    private static final long serialVersionUID = 8352958539039666548L;

}
