/*
 * Drives the running application through its actions and checks what the tables, browser tree, pie
 * chart and status bar show, plus the lists and histograms that DirectoryAnalysis computes.
 * TestApp starts the application once for the class; each test then builds a directory tree on
 * disk, analyses it in a desktop and reads results back through onEdt, which runs the given code
 * on the event thread and returns its value. Tests that start an analysis without waiting poll the
 * desktop's executing analysis or the progress bar before asserting. Temporary large trees are
 * deleted in finally blocks.
 */
package be.elranor.jdirsize;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.analyzer.DirectoryTreeNode;
import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.gui.TableFrame;
import be.elranor.jdirsize.gui.graph.DirSizePieChart;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AnalysisTest {

    @BeforeAll
    static void start() {
        TestApp.start();
    }

    @Test
    void newRootShowsDetailsTablesTreeAndPieChart() {
        File tree = TestApp.makeTree();
        Desktop desktop = TestApp.analyse(tree);
        TestApp.onEdt(() -> {
            TableFrame frame = desktop.getTableFrame();
            JTable general = frame.getGeneralTable();
            // The general table has six detail rows; for the tree TestApp.makeTree builds, rows 3
            // to 5 expect 63600 bytes, 4 directories and 5 files.
            assertEquals(6, general.getRowCount());
            assertEquals(tree.getPath(), general.getValueAt(0, 1));
            assertEquals(63600L, general.getValueAt(3, 1));
            assertEquals(4L, general.getValueAt(4, 1));
            assertEquals(5L, general.getValueAt(5, 1));
            JTable dirs = frame.getDirectoryTable();
            assertEquals(2, dirs.getRowCount());
            assertEquals(new File(tree, "big").getPath(), dirs.getValueAt(0, 1));
            assertEquals("a.bin", frame.getFileTable().getValueAt(0, 1));
            // The third tab is selected before the old-files and new-files actions run, and
            // validate() is called after each, so getSelectedTable reads the table the action just
            // placed.
            find(frame, JTabbedPane.class).setSelectedIndex(2);
            Actions.getShowOldFilesAction().actionPerformed(null);
            frame.validate();
            assertEquals("d.txt", frame.getSelectedTable().getValueAt(0, 1));
            Actions.getShowNewFilesAction().actionPerformed(null);
            frame.validate();
            // d.txt is the oldest file, so among the five newest files it is the last, at row 4.
            assertEquals("d.txt", frame.getSelectedTable().getValueAt(4, 1));
            JTree browser = desktop.getBrowserFrame().getTree();
            assertEquals(3, browser.getModel().getChildCount(browser.getModel().getRoot()));
            assertEquals(tree.getPath() + " (" + size(63600) + ")", rendered(browser, browser.getModel().getRoot()));
            DirSizePieChart pie = (DirSizePieChart) desktop.getChartsFrame().getSelectedChart();
            // Painting into an offscreen image only checks that the chart can paint its data
            // without throwing.
            pie.paint(new BufferedImage(pie.getWidth(), pie.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
            return null;
        });
    }

    @Test
    void updateShowsAChangeOnDisk() throws Exception {
        File tree = TestApp.makeTree();
        Desktop desktop = TestApp.analyse(tree);
        DirectoryAnalysis before = desktop.getAnalysis();
        // Adds 5000 bytes, so after the update the expected total is 63600 + 5000 = 68600 bytes
        // and the file count goes from 5 to 6.
        TestApp.write(tree.toPath().resolve("small/new.bin"), 5000, 0L);
        TestApp.fire(Actions.getUpdateAction());
        TestApp.waitFor(() -> desktop.getAnalysis() != before && desktop.getExecutingAnalysis() == null);
        // An empty task on the event thread makes the checks below run after the events queued
        // before it.
        TestApp.onEdt(() -> { });
        TestApp.onEdt(() -> {
            assertEquals(68600L, desktop.getTableFrame().getGeneralTable().getValueAt(3, 1));
            assertEquals(6L, desktop.getTableFrame().getGeneralTable().getValueAt(5, 1));
        });
    }

    @Test
    void cancelStopsTheAnalysisAndKeepsThePreviousResults() throws Exception {
        File tree = TestApp.makeTree();
        Desktop desktop = TestApp.analyse(tree);
        DirectoryAnalysis before = desktop.getAnalysis();
        Path large = largeTree();
        try {
            // Returns only once the new analysis has counted a file, so the cancel below reaches
            // an analysis that is still running.
            startNewRoot(desktop, large);
            assertEquals(Util.getText("message.info.analysis.running"), statusText());
            TestApp.fireAndWait(Actions.getCancelAnalysisAction());
            JProgressBar progress = find(Main.getFrame().getStatusBar(), JProgressBar.class);
            TestApp.waitFor(() -> desktop.getExecutingAnalysis() == null && !progress.isVisible());
            assertEquals(Util.getText("message.info.analysis.cancelled"), statusText());
            // Cancelling keeps the very same analysis object as before, not a copy or a partial
            // result.
            assertSame(before, desktop.getAnalysis());
            TestApp.onEdt(() -> assertEquals(tree.getPath(), desktop.getTableFrame().getGeneralTable().getValueAt(0, 1)));
        } finally {
            delete(large);
        }
    }

    @Test
    void anAnalysisEndsInTheTabItStartedInWhenAnotherTabIsSelectedMeanwhile() throws Exception {
        Desktop first = TestApp.desktop();
        Path large = largeTree();
        try {
            startNewRoot(first, large);
            TestApp.fire(Actions.getAddAnalysisAction());
            // Choosing null leaves the added tab without an analysis while the first tab's
            // analysis keeps running.
            TestApp.choose(null);
            Desktop second = TestApp.desktop();
            JProgressBar progress = find(Main.getFrame().getStatusBar(), JProgressBar.class);
            TestApp.waitFor(() -> !progress.isVisible());
            TestApp.onEdt(() -> { });
            // Once the progress bar hides, the result belongs to the tab that started it: the
            // second desktop stays empty and the first holds the large tree.
            assertEquals(null, second.getAnalysis());
            assertEquals(null, second.getExecutingAnalysis());
            assertEquals(null, first.getExecutingAnalysis());
            assertEquals(large.toFile(), first.getAnalysis().getRoot());
            TestApp.fireAndWait(Actions.getCloseAnalysisAction());
            TestApp.onEdt(() -> assertTrue(labels(first.getTableFrame()).contains(
                    MessageFormat.format(Util.getText("table.general.title"), large.toString()))));
        } finally {
            delete(large);
        }
    }

    @Test
    void levelDownAnalysesTheSelectedDirectoryLevelUpItsParentAndAFileOnlyBeeps() {
        File tree = TestApp.makeTree();
        Desktop desktop = TestApp.analyse(tree);
        select(desktop, "big");
        TestApp.fire(Actions.getLevelDownAction());
        TestApp.waitForAnalysis(desktop, new File(tree, "big"));
        TestApp.fire(Actions.getLevelUpAction());
        TestApp.waitForAnalysis(desktop, tree);
        DirectoryAnalysis before = desktop.getAnalysis();
        select(desktop, "e.log");
        // e.log is a file, so level down starts no analysis; the test waits for the progress bar
        // to be hidden and then expects the same analysis object.
        TestApp.fireAndWait(Actions.getLevelDownAction());
        JProgressBar progress = find(Main.getFrame().getStatusBar(), JProgressBar.class);
        TestApp.waitFor(() -> !progress.isVisible());
        assertSame(before, desktop.getAnalysis());
    }

    @Test
    void moreAndLessDecimalsChangeEverySizeShownWithin0To6() {
        String decimals = Main.getProperties().getProperty("application.pref.decimals");
        Desktop desktop = TestApp.analyse(TestApp.makeTree());
        try {
            // From 5, two increases give 6, not 7, and from 1 two decreases give 0, so the checks
            // show that the setting stops at both ends.
            Main.getProperties().setProperty("application.pref.decimals", "5");
            TestApp.fireAndWait(Actions.getMoreDecimalsAction());
            TestApp.fireAndWait(Actions.getMoreDecimalsAction());
            assertSizesShown(desktop, 6);
            Main.getProperties().setProperty("application.pref.decimals", "1");
            TestApp.fireAndWait(Actions.getLessDecimalsAction());
            TestApp.fireAndWait(Actions.getLessDecimalsAction());
            assertSizesShown(desktop, 0);
        } finally {
            // The saved setting is restored and the frames refreshed even when an assertion fails,
            // so later tests see the usual sizes.
            Main.getProperties().setProperty("application.pref.decimals", decimals);
            desktop.refreshFrames();
        }
    }

    @Test
    void histogramsClassifyFilesBySizeDateAndType() throws Exception {
        File tree = TestApp.makeTree();
        String type = Settings.getFileTypes()[0];
        // A 1024-byte file of the first configured type, so the type histogram's first entry holds
        // exactly 1024 and its last entry the 63600 bytes of the tree TestApp.makeTree builds.
        TestApp.write(tree.toPath().resolve("f." + type), 1024, 0L);
        DirectoryAnalysis analysis = new DirectoryAnalysis(tree);
        analysis.doAnalysis();
        assertArrayEquals(new long[] {600, 4024, 0, 60000, 0, 0, 0, 0, 0, 0, 0, 0}, analysis.getFileSizeHistogram());
        assertArrayEquals(new long[] {4, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0}, analysis.getFileDateHistogram());
        long[] types = analysis.getFileTypeHistogram();
        assertEquals(1024, types[0]);
        assertEquals(63600, types[types.length - 1]);
    }

    @Test
    void fileAndDirectoryListsKeepTheirOrderAndLimits() throws Exception {
        Path root = Files.createTempDirectory("jdirsize-lists");
        // File i is 10 * (i + 1) bytes and i hours old, in directory d(i % 12).
        for (int i = 0; i < 105; i++) {
            Path file = root.resolve("d" + (i % 12) + "/f" + i);
            // Sizes and ages rise together, so the largest files are also the oldest: f104 is 1050
            // bytes and 104 hours old.
            TestApp.write(file, 10 * (i + 1), 0L);
            file.toFile().setLastModified(System.currentTimeMillis() - i * 3600000L);
        }
        DirectoryAnalysis analysis = new DirectoryAnalysis(root.toFile());
        analysis.doAnalysis();
        // Only 100 of the 105 files are kept: largest first gives f104 down to f5, and newest
        // first gives f0 to f99.
        List<String> largestFirst = IntStream.range(0, 100).mapToObj(i -> "f" + (104 - i)).collect(Collectors.toList());
        assertEquals(largestFirst, names(analysis.getLargeFiles()));
        assertEquals(largestFirst, names(analysis.getOldFiles()));
        assertEquals(IntStream.range(0, 100).mapToObj(i -> "f" + i).collect(Collectors.toList()), names(analysis.getNewFiles()));
        List<DirectoryTreeNode> dirs = new ArrayList<>(analysis.getRoot().getNodes());
        dirs.sort(Comparator.comparingLong(DirectoryTreeNode::getSize).reversed());
        // Of the 12 directories, the analysis keeps only the 10 largest, in the order of a
        // descending sort by size.
        assertEquals(names(dirs.subList(0, 10)), names(analysis.getLargeDirectories()));
    }

    /** 40 directories of 250 empty files: long enough to act while it is analysed. */
    private static Path largeTree() throws Exception {
        Path large = Files.createTempDirectory("jdirsize-large");
        for (int d = 0; d < 40; d++)
            for (int f = 0; f < 250; f++)
                TestApp.write(large.resolve("d" + d + "/f" + f), 0, 0L);
        return large;
    }

    /** File > New Root on dir, returning once the desktop's analysis has counted a file. */
    private static void startNewRoot(Desktop desktop, Path dir) {
        TestApp.fire(Actions.getNewRootAction());
        TestApp.choose(dir.toFile());
        // Polls the event thread for up to 20 seconds, failing the test if no file has been
        // counted by then.
        long end = System.currentTimeMillis() + 20000;
        while (!TestApp.onEdt(() -> desktop.getExecutingAnalysis() != null && desktop.getExecutingAnalysis().getFileCount() > 0))
            assertTrue(System.currentTimeMillis() < end);
    }

    private static void delete(Path dir) throws Exception {
        try (Stream<Path> paths = Files.walk(dir)) {
            // A child path sorts after its parent, so the reversed order deletes files and
            // subdirectories before the directory holding them.
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    /**
     * Collects the texts of all JLabels below c, depth first, so titles nested inside panels are
     * found too.
     */
    private static List<String> labels(Container c) {
        List<String> texts = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel)
                texts.add(((JLabel) child).getText());
            if (child instanceof Container)
                texts.addAll(labels((Container) child));
        }
        return texts;
    }

    private static void assertSizesShown(Desktop desktop, int decimals) {
        TestApp.onEdt(() -> {
            assertEquals(String.valueOf(decimals), Main.getProperties().getProperty("application.pref.decimals"));
            TableFrame frame = desktop.getTableFrame();
            // Row 2 of the general table, the directory table's size column and the file table's
            // size column must all follow the same decimals setting, as must the browser root.
            assertEquals(Util.formatByteValue(63600, decimals), frame.getGeneralTable().getValueAt(2, 1));
            assertEquals(Util.formatByteValue(63000, decimals), ((JLabel) frame.getDirectoryTable().getValueAt(0, 5)).getText());
            assertEquals(Util.formatByteValue(40000, decimals), ((JLabel) frame.getFileTable().getValueAt(0, 4)).getText());
            JTree browser = desktop.getBrowserFrame().getTree();
            assertTrue(rendered(browser, browser.getModel().getRoot()).endsWith("(" + Util.formatByteValue(63600, decimals) + ")"));
        });
    }

    private static void select(Desktop desktop, String name) {
        TestApp.onEdt(() -> {
            JTree browser = desktop.getBrowserFrame().getTree();
            DirectoryTreeNode root = (DirectoryTreeNode) browser.getModel().getRoot();
            // Looks only at the root's direct children; if no child has the name, the selection
            // stays as it was.
            for (Object node : root.getNodes())
                if (((DirectoryTreeNode) node).getName().equals(name))
                    browser.setSelectionPath(new TreePath(new Object[] {root, node}));
        });
    }

    private static List<String> names(List<?> nodes) {
        // Each node is cast to File, so the lists must hold File objects such as
        // DirectoryTreeNode.
        return nodes.stream().map(n -> ((File) n).getName()).collect(Collectors.toList());
    }

    private static String size(long bytes) {
        // Uses the decimals setting current at the call, matching how the browser formats the root
        // size.
        return Util.formatByteValue(bytes, Settings.getDecimals());
    }

    private static String statusText() {
        return TestApp.onEdt(() -> find(Main.getFrame().getStatusBar(), JLabel.class).getText());
    }

    private static String rendered(JTree tree, Object node) {
        // Asks the tree's renderer to draw the node unselected, collapsed, as a non-leaf in row 0
        // without focus, and reads the JLabel text it returns.
        return ((JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, false, false, 0, false)).getText();
    }

    /**
     * Depth-first search returning the first component of the type, or null if there is none.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof Container) {
                T t = find((Container) child, type);
                if (t != null)
                    return t;
            }
        }
        return null;
    }
}
