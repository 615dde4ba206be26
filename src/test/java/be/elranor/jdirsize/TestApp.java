package be.elranor.jdirsize;

import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.gui.MainFrame;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts the program once per JVM as Main does, fires actions as the menus do, and
 * answers the dialogs they open.
 */
public final class TestApp {

    private TestApp() {
    }

    /** Starts the program (once) and returns its main frame. */
    public static synchronized MainFrame start() {
        if (Main.getFrame() == null)
            onEdt(() -> Main.main(new String[0]));
        return Main.getFrame();
    }

    public static Desktop desktop() {
        MainFrame frame = start();
        return onEdt(() -> frame.getSelectedDesktop());
    }

    public static void onEdt(Runnable r) {
        onEdt(() -> {
            r.run();
            return null;
        });
    }

    public static <T> T onEdt(Callable<T> c) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(c.call());
                } catch (Exception e) {
                    error.set(e);
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (error.get() != null)
            throw new IllegalStateException(error.get());
        return result.get();
    }

    /** Fires the action as a menu item does, without waiting (it may open a modal dialog). */
    public static void fire(Action action) {
        MainFrame frame = start();
        SwingUtilities.invokeLater(() -> action.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, null)));
    }

    /** Fires the action and waits until the event queue has run it. */
    public static void fireAndWait(Action action) {
        fire(action);
        onEdt(() -> { });
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!onEdt(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            sleep(50);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Returns the first showing component of the given type in a showing dialog, waiting for it. */
    public static <T extends JComponent> T dialogComponent(Class<T> type) {
        AtomicReference<T> found = new AtomicReference<>();
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) {
                    T t = find(((JDialog) w).getContentPane(), type);
                    if (t != null) {
                        found.set(t);
                        return true;
                    }
                }
            return false;
        });
        return found.get();
    }

    private static <T> T find(java.awt.Container c, Class<T> type) {
        if (type.isInstance(c))
            return type.cast(c);
        for (java.awt.Component child : c.getComponents())
            if (child instanceof java.awt.Container) {
                T t = find((java.awt.Container) child, type);
                if (t != null)
                    return t;
            }
        return null;
    }

    /** Answers the open file chooser with the given file (null cancels it). */
    public static void choose(File file) {
        JFileChooser chooser = dialogComponent(JFileChooser.class);
        onEdt(() -> {
            if (file == null)
                chooser.cancelSelection();
            else {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
        });
    }

    /** Answers the open option pane with the given value, such as JOptionPane.YES_OPTION. */
    public static void answer(int option) {
        JOptionPane pane = dialogComponent(JOptionPane.class);
        onEdt(() -> pane.setValue(option));
    }

    /** File > New Root on the selected tab: chooses dir and waits until its analysis is shown. */
    public static Desktop analyse(File dir) {
        Desktop desktop = desktop();
        fire(Actions.getNewRootAction());
        choose(dir);
        waitForAnalysis(desktop, dir);
        return desktop;
    }

    /** Waits until the desktop holds a completed analysis of dir and its frames are refreshed. */
    public static void waitForAnalysis(Desktop desktop, File dir) {
        waitFor(() -> desktop.getExecutingAnalysis() == null && desktop.getAnalysis() != null
                && desktop.getAnalysis().getRoot().equals(dir));
        onEdt(() -> { });
    }

    /**
     * Makes a tree of known sizes and dates under a new temporary directory:
     * big/ (a.bin 40000, b.txt 3000, sub/c.bin 20000), small/ (d.txt 500), e.log 100 at the root.
     * a.bin is dated ten days ago, d.txt two years ago, the others now.
     */
    public static File makeTree() {
        try {
            Path root = Files.createTempDirectory("jdirsize");
            write(root.resolve("big/a.bin"), 40000, 10L);
            write(root.resolve("big/b.txt"), 3000, 0L);
            write(root.resolve("big/sub/c.bin"), 20000, 0L);
            write(root.resolve("small/d.txt"), 500, 730L);
            write(root.resolve("e.log"), 100, 0L);
            return root.toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void write(Path file, int bytes, long daysAgo) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, new byte[bytes]);
        file.toFile().setLastModified(System.currentTimeMillis() - daysAgo * 24L * 3600L * 1000L);
    }
}
