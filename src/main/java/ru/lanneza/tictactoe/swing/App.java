/*
 * Parses command-line options with JCommander into the annotated fields, sets up log4j console
 * logging, then opens a game window. initialize must run before run, because run reads the size,
 * winLength and depth that parsing fills in.
 */
package ru.lanneza.tictactoe.swing;

import com.beust.jcommander.IParameterValidator;
import com.beust.jcommander.JCommander;
import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;

import java.awt.EventQueue;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

import ru.lanneza.tictactoe.TicTacToeGame;

public class App implements IParameterValidator, Runnable {

    /**
     * Parsing and logging setup happen on the main thread; only window creation is queued on the
     * event dispatch thread.
     */
    public static void main(String[] args) {
        App app = new App();
        app.initialize(args);
        EventQueue.invokeLater(app);
    }

    @Override
    public void validate(String name, String value) throws ParameterException {
        // A non-numeric value makes parseInt throw NumberFormatException rather than
        // ParameterException.
        int val = Integer.parseInt(value);
        // Win length must be 3 to 10, size at least 3 and depth at least 0. For example, -w 11 is
        // rejected because heuristic scores would exceed int bounds.
        if (name.equals("-w") && val < 3) {
            throw new ParameterException("Играть до " + value + " совсем не интересно.");
        }
        if (name.equals("-w") && val > 10) {
            throw new ParameterException("Увы. Используемые оценочные функции растут" +
            		" слишком быстро. При таком значении выигрышной длины оценки превысят допустимые границы.");
        }
        if (name.equals("-s") && val < 3) {
            throw new ParameterException("Слишком маленькое поле.");
        }
        if (name.equals("-d") && val < 0) {
            throw new ParameterException("Глубина раскрытия дерева не может быть отрицательной."); 
        }
    }

    public void initialize(String[] args) {
        // A lone -h prints usage and exits with status 1 before any parsing.
        if (args.length == 1 && args[0].equals("-h")) {
            jc.usage();
            System.exit(1);
        }
        jc.parse(args);
        // This is checked after parse because it compares two options; the defaults pass, since 5
        // <= 10.
        if (winLength > size) {
            throw new ParameterException("Длина выигрышной комбинации должна быть меньше или" +
                                         " равна размеру игрового поля.");
        }
        // An unknown level name falls back to OFF instead of failing.
        Level lvl = Level.toLevel(level, Level.OFF);
        BasicConfigurator.configure(new ConsoleAppender(new PatternLayout("%m%n")));
        Logger.getRootLogger().setLevel(lvl);
    }

    @Override
    public void run() {
        TicTacToeWindow frame = new TicTacToeWindow();
        TicTacToeGame game = new TicTacToeGame(frame, size, winLength, depth);
        game.newGame();
        frame.setVisible(true);
    }

    public App() {
        // Registers this instance so that parsed values land in its annotated fields.
        jc.addObject(this);
        jc.setProgramName("TicTacToe");
    }

    @Parameter(names = {"-l", "--level"}, description="Задает уровень вывода дополнительной информации:"+
            " OFF, FATAL, ERROR, WARN, INFO, DEBUG и ALL")
    private String level = "OFF";
    @Parameter(names = {"-s", "--size"}, validateWith=App.class, description="Задает размерность поля.")
    private int size = 10;
    @Parameter(names = {"-w", "--win"}, validateWith=App.class, description="Задает длину выигрышной комбинации.")
    private int winLength = 5;
    @Parameter(names = {"-d", "--depth"}, validateWith=App.class, description="Задает глубину раскрытия дерева игры. "+
            "При 0, для оценки ходов используется только эвристика.")
    private int depth = 2;
    private JCommander jc = new JCommander();

    private static final Logger LOG = Logger.getLogger(App.class);
}
