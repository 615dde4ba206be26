package be.elranor.jdirsize;

import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.gui.MainFrame;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Run by QuitTest in a child JVM: starts the program, writes the bounds it opened with to
 * ~/bounds.txt, moves the window to the bounds given as "x y width height" if any, then ends it with
 * File > Quit ("quit") or by closing the window ("close").
 */
public final class QuitTestMain {

    public static void main(String[] args) throws Exception {
        MainFrame frame = TestApp.start();
        TestApp.waitFor(frame::isShowing);
        Rectangle opened = TestApp.onEdt(() -> frame.getBounds());
        Files.writeString(Path.of(System.getProperty("user.home"), "bounds.txt"),
                opened.x + " " + opened.y + " " + opened.width + " " + opened.height);
        if (args.length == 5) {
            TestApp.onEdt(() -> frame.setBounds(Integer.parseInt(args[1]), Integer.parseInt(args[2]),
                    Integer.parseInt(args[3]), Integer.parseInt(args[4])));
            // the frame stores its bounds when it hears that it was moved and resized
            TestApp.waitFor(() -> args[4].equals(Main.getProperties().getProperty("application.frame.height"))
                    && args[1].equals(Main.getProperties().getProperty("application.frame.x")));
        }
        if (args[0].equals("quit"))
            TestApp.fire(Actions.getQuitAction());
        else
            TestApp.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        Thread.sleep(20000);
        System.exit(3);
    }
}
