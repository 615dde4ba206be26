/*
 * Checks Export Table for each tab of the table frame: the file name the chooser offers, the CSV
 * content compared field by field with the analysis, the confirmation before an existing file is
 * replaced, the absence of any dialog without an analysis, and the tables toolbar toggle across
 * tabs. The export helper answers the chooser through TestApp and then parses the written file
 * into fields. Tests that add an analysis tab close it again in finally.
 */
package be.elranor.jdirsize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.analyzer.AnalysisDetail;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.analyzer.DirectoryTreeNode;
import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.gui.TableFrame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExportTest {

    @BeforeAll
    static void start() {
        // The application is started once for the whole class.
        TestApp.start();
    }

    /** Selects a tab of the table frame, as the user does. */
    private static void selectTab(TableFrame frame, int index) {
        // The content pane is assumed to use BorderLayout with the tabbed pane in CENTER; any
        // other layout throws ClassCastException or NullPointerException.
        TestApp.onEdt(() -> ((JTabbedPane) ((BorderLayout) frame.getContentPane().getLayout())
                .getLayoutComponent(BorderLayout.CENTER)).setSelectedIndex(index));
    }

    /** Exports the selected table with File > Export Table and returns the CSV fields, header first. */
    private static List<String[]> export(File csv, String offered) throws IOException {
        TestApp.fire(Actions.getExportTableAction());
        JFileChooser chooser = TestApp.dialogComponent(JFileChooser.class);
        File selected = TestApp.onEdt(chooser::getSelectedFile);
        // The chooser is preset to the user's home directory with a name taken from the table, for
        // example GeneralStatistics.csv for tab 0.
        assertEquals(new File(System.getProperty("user.home"), offered + ".csv"), selected);
        TestApp.choose(csv);
        // An empty task on the event thread makes the work queued by the choice finish before the
        // file is read.
        TestApp.onEdt(() -> { });
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(csv.toPath()))
            rows.add(line.substring(1, line.length() - 1).split("\",\""));
        return rows;
    }

    /**
     * Expects a header and five rows, and checks name, parent and size in columns 1 to 3 against
     * the first five nodes; column 0 is not checked.
     */
    private static void assertFiles(List<String[]> rows, ArrayList files) {
        assertEquals(6, rows.size());
        for (int i = 0; i < 5; i++) {
            DirectoryTreeNode node = (DirectoryTreeNode) files.get(i);
            assertEquals(node.getName(), rows.get(i + 1)[1]);
            // assertEquals compares with equals, so getParent must return a value equal to the CSV
            // string.
            assertEquals(node.getParent(), rows.get(i + 1)[2]);
            assertEquals(String.valueOf(node.getSize()), rows.get(i + 1)[3]);
        }
    }

    @Test
    void exportWritesTheSelectedTableToTheChosenCsvFile() throws IOException {
        Desktop desktop = TestApp.analyse(TestApp.makeTree());
        DirectoryAnalysis analysis = desktop.getAnalysis();
        TableFrame frame = TestApp.onEdt(desktop::getTableFrame);
        File dir = Files.createTempDirectory("export").toFile();

        selectTab(frame, 0);
        List<String[]> rows = export(new File(dir, "general.csv"), "GeneralStatistics");
        AnalysisDetail[] details = analysis.getDetails();
        // One row per detail plus the header row.
        assertEquals(details.length + 1, rows.size());
        for (int i = 0; i < details.length; i++) {
            assertEquals(details[i].getName(), rows.get(i + 1)[0]);
            // Date values are left out because their text in the CSV is not compared.
            if (!(details[i].getValue() instanceof Date))
                assertEquals(details[i].getValue().toString(), rows.get(i + 1)[1]);
        }

        selectTab(frame, 1);
        rows = export(new File(dir, "dirs.csv"), "DirectoryStatistics");
        ArrayList dirs = analysis.getLargeDirectories();
        // The test tree yields exactly two large directories.
        assertEquals(2, dirs.size());
        assertEquals(dirs.size() + 1, rows.size());
        for (int i = 0; i < dirs.size(); i++) {
            assertEquals(((DirectoryTreeNode) dirs.get(i)).getPath(), rows.get(i + 1)[1]);
            // In the directory table the path sits in column 1 and the size in column 4.
            assertEquals(String.valueOf(((DirectoryTreeNode) dirs.get(i)).getSize()), rows.get(i + 1)[4]);
        }

        selectTab(frame, 2);
        // Each show action switches the list in tab 2, and the offered file name follows it, for
        // example Largest_Files.
        TestApp.fireAndWait(Actions.getShowLargeFilesAction());
        assertFiles(export(new File(dir, "large.csv"), "Largest_Files"), analysis.getLargeFiles());
        TestApp.fireAndWait(Actions.getShowNewFilesAction());
        assertFiles(export(new File(dir, "new.csv"), "Newest_Files"), analysis.getNewFiles());
        TestApp.fireAndWait(Actions.getShowOldFilesAction());
        assertFiles(export(new File(dir, "old.csv"), "Oldest_Files"), analysis.getOldFiles());
    }

    @Test
    void tableToolBarButtonExportsAndAnExistingFileIsReplacedOnlyAfterYes() throws IOException {
        Desktop desktop = TestApp.analyse(TestApp.makeTree());
        TableFrame frame = TestApp.onEdt(desktop::getTableFrame);
        selectTab(frame, 1);
        File csv = File.createTempFile("export", ".csv");
        // Known content, so a file that was not replaced can be told apart from one that was.
        Files.writeString(csv.toPath(), "kept");
        // Finds the toolbar button bound to the export action; if there is none, the null result
        // makes the later doClick throw NullPointerException.
        AbstractButton button = TestApp.onEdt(() -> {
            for (Component c : frame.getToolBar().getComponents())
                if (c instanceof AbstractButton && ((AbstractButton) c).getAction() == Actions.getExportTableAction())
                    return (AbstractButton) c;
            return null;
        });

        // The click is queued rather than awaited, because the chooser it opens blocks until
        // TestApp.choose answers it.
        javax.swing.SwingUtilities.invokeLater(button::doClick);
        TestApp.choose(csv);
        // Answering No must leave the existing file exactly as it was.
        TestApp.answer(JOptionPane.NO_OPTION);
        TestApp.onEdt(() -> { });
        assertEquals("kept", Files.readString(csv.toPath()));

        javax.swing.SwingUtilities.invokeLater(button::doClick);
        TestApp.choose(csv);
        TestApp.answer(JOptionPane.YES_OPTION);
        TestApp.onEdt(() -> { });
        // Answering Yes rewrites the file with one line per large directory plus the header.
        assertEquals(desktop.getAnalysis().getLargeDirectories().size() + 1, Files.readAllLines(csv.toPath()).size());
    }

    @Test
    void exportWithoutAnalysisOpensNoDialog() {
        TestApp.fire(Actions.getAddAnalysisAction());
        // An analysis tab with no chosen directory, so there is nothing to export.
        TestApp.choose(null);
        try {
            TestApp.fireAndWait(Actions.getExportTableAction());
            // The pause gives a wrongly opened dialog time to appear before the window scan.
            TestApp.sleep(300);
            assertFalse(TestApp.onEdt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing())
                        return true;
                return false;
            }));
        } finally {
            TestApp.fireAndWait(Actions.getCloseAnalysisAction());
        }
    }

    @Test
    void tablesToolBarActionHidesAndShowsTheToolBarInEveryTab() {
        // One analysed tab and one empty tab make at least two tabs; each round reads the stored
        // flag before the action flips it and checks every tab's toolbar. Two rounds leave the
        // setting as it was.
        TestApp.analyse(TestApp.makeTree());
        TestApp.fire(Actions.getAddAnalysisAction());
        TestApp.choose(null);
        try {
            for (int round = 0; round < 2; round++) {
                boolean visible = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.tables.visible"));
                TestApp.fireAndWait(Actions.getTablesToolBarAction());
                TestApp.onEdt(() -> {
                    assertTrue(Main.getFrame().getDesktops().getTabCount() > 1);
                    for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {
                        TableFrame frame = Main.getFrame().getDesktopAt(i).getTableFrame();
                        assertEquals(!visible, frame.getToolBar() != null && frame.getToolBar().isVisible());
                    }
                });
            }
        } finally {
            TestApp.fireAndWait(Actions.getCloseAnalysisAction());
        }
    }
}
