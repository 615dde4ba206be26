/*
 * Checks, in two child JVMs that share one temporary home, that the settings are written when the
 * program ends. The first run moves the window to 40 30 700 500 and quits from the menu. The
 * second run starts from those saved settings, records the bounds it opened with and ends by
 * closing the window.
 */
package be.elranor.jdirsize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QuitTest {

    @Test
    void quitAndClosingTheWindowSaveTheSettingsAndTheBoundsComeBack(@TempDir Path home) throws Exception {
        // An empty string means the child printed nothing, not even a stack trace, because its
        // error stream is merged into the same file.
        assertEquals("", run(home, "quit", "40", "30", "700", "500"));
        Properties saved = new Properties();
        try (Reader in = Files.newBufferedReader(home.resolve(".jdirsize/jdirsize.properties"))) {
            saved.load(in);
        }
        assertEquals("700", saved.getProperty("application.frame.width"));
        assertTrue(Files.size(home.resolve(".jdirsize/color.properties")) > 0);

        // With the colour file deleted, its presence after the second run shows that closing the
        // window writes it again.
        Files.delete(home.resolve(".jdirsize/color.properties"));
        assertEquals("", run(home, "close"));
        // The second run passes no bounds, so bounds.txt holds the bounds it opened with, which it
        // read from the first run's saved settings.
        assertEquals("40 30 700 500", Files.readString(home.resolve("bounds.txt")));
        assertTrue(Files.size(home.resolve(".jdirsize/color.properties")) > 0);
    }

    /** Runs QuitTestMain in a child JVM with the given home; returns what it printed. */
    private static String run(Path home, String... args) throws Exception {
        File out = home.resolve("out.txt").toFile();
        // Setting user.home to the temporary directory puts the settings folder there.
        List<String> command = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"),
                QuitTestMain.class.getName()));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(out).start();
        // If the program is still alive 20 seconds after being told to end, QuitTestMain exits
        // with status 3, so status 0 means the program ended the JVM itself.
        assertEquals(0, process.waitFor());
        return Files.readString(out.toPath());
    }
}
