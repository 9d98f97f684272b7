/*
 * Every argument set in bad must make App.initialize throw ParameterException. The final call,
 * with options in range, must return without throwing.
 */
package ru.lanneza.tictactoe.swing;

import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import com.beust.jcommander.ParameterException;

public class AppTest {

    @Test
    public void optionsOutOfRangeStopTheStart() {
        // The last set is rejected for its pair of values, each of which appears in range
        // elsewhere.
        String[][] bad = {{"--win", "2"}, {"-w", "11"}, {"-s", "2"}, {"-d", "-1"},
                {"-s", "4", "-w", "5"}};
        for (String[] args : bad) {
            try {
                new App().initialize(args);
                fail(Arrays.toString(args));
            } catch (ParameterException e) {
                // App's own message
            }
        }
        new App().initialize(new String[] {"-s", "15", "-w", "4", "-d", "0", "-l", "OFF"});
    }
}
