// Stand-in for a browser's applet host (appletviewer is gone from the JDK): it does the host's
// part and no more. Run from the project root:
//   java -cp target/tictactoe.jar stubs/AppletViewer.java
import javax.swing.JFrame;

import ru.lanneza.tictactoe.swing.TicTacToeApplet;

public class AppletViewer {

    public static void main(String[] args) {
        TicTacToeApplet applet = new TicTacToeApplet();
        JFrame frame = new JFrame("TicTacToeApplet");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(applet);
        frame.setSize(300, 320);
        // Like a host, init() and start() are called off the event dispatch thread; the frame is
        // shown once init() has filled the applet, so its layout holds the board.
        applet.init();
        frame.setVisible(true);
        applet.start();
    }
}
