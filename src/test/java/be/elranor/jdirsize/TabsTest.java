/*
 * Drives the tab actions of the shared main frame and checks how its tab count changes. Counts are
 * taken relative to the starting value, because earlier tests in the same JVM may have left tabs
 * open. Actions that open a modal dialog are fired without waiting, and the dialog is then
 * answered through TestApp.
 */
package be.elranor.jdirsize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.gui.MainFrame;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

class TabsTest {

    @Test
    void addAnalysisOpensATabAndTheChooserAndCloseAnalysisClosesIt() {
        JTabbedPane tabs = TestApp.start().getDesktops();
        int count = TestApp.onEdt(tabs::getTabCount);
        // fire returns at once, because this action opens a modal chooser. dialogComponent then
        // polls until the chooser is showing.
        TestApp.fire(Actions.getAddAnalysisAction());
        JFileChooser chooser = TestApp.dialogComponent(JFileChooser.class);
        assertEquals(JFileChooser.DIRECTORIES_ONLY, chooser.getFileSelectionMode());
        // Cancelling the chooser still leaves the new tab. It is appended at index count and is
        // the selected one, which is what TestApp.desktop returns.
        TestApp.choose(null);
        Desktop added = TestApp.desktop();
        TestApp.onEdt(() -> {
            assertEquals(count + 1, tabs.getTabCount());
            assertSame(added, tabs.getComponentAt(count));
        });
        // fireAndWait is enough here, because closing an analysis opens no dialog.
        TestApp.fireAndWait(Actions.getCloseAnalysisAction());
        TestApp.onEdt(() -> {
            assertEquals(count, tabs.getTabCount());
            assertEquals(-1, tabs.indexOfComponent(added));
        });
    }

    @Test
    void closeAllAsksOnceAnAnalysisHasCompletedAndNewRootThenOpensATab() {
        MainFrame frame = TestApp.start();
        File dir = TestApp.makeTree();
        TestApp.analyse(dir);
        // The count is taken after the analysis, since analyse works on whichever tab is selected
        // and may not add one.
        int count = TestApp.onEdt(frame.getDesktops()::getTabCount);
        // Once a completed analysis is present, Close all asks first. NO keeps every tab and YES
        // closes them all.
        TestApp.fire(Actions.getCloseAllAction());
        TestApp.answer(JOptionPane.NO_OPTION);
        TestApp.onEdt(() -> assertEquals(count, frame.getDesktops().getTabCount()));
        TestApp.fire(Actions.getCloseAllAction());
        TestApp.answer(JOptionPane.YES_OPTION);
        TestApp.onEdt(() -> assertEquals(0, frame.getDesktops().getTabCount()));

        // without a completed analysis every tab is closed at once
        TestApp.onEdt(() -> {
            frame.addDesktop();
            frame.addDesktop();
        });
        // Waiting is used here: if a dialog did open, the tabs would still be there and the count
        // check would fail.
        TestApp.fireAndWait(Actions.getCloseAllAction());
        TestApp.onEdt(() -> assertEquals(0, frame.getDesktops().getTabCount()));

        // With no tab left, New root opens a fresh tab at index 0 and analyses dir in it, so
        // exactly one tab remains.
        TestApp.fire(Actions.getNewRootAction());
        TestApp.choose(dir);
        Desktop desktop = TestApp.onEdt(() -> frame.getDesktopAt(0));
        assertNotNull(desktop);
        TestApp.waitForAnalysis(desktop, dir);
        TestApp.onEdt(() -> assertEquals(1, frame.getDesktops().getTabCount()));
    }
}
