/*
 * Exercises the Window menu and tool bar actions against the selected tab of the one shared main
 * frame. Because that frame lives for the whole JVM, each test first brings the frames it needs
 * back to a known state, usually through showAllFrames. Frame visibility is checked in three
 * places: the frame returned by the Desktop getter, the check mark of the menu item, and the
 * shared "window.*.visible" property, which decides whether a newly added tab gets the frame.
 */
package be.elranor.jdirsize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.gui.MainFrame;
import be.elranor.jdirsize.gui.menu.CheckBoxMenuItem;
import be.elranor.jdirsize.gui.menu.WindowMenu;

import java.awt.Container;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.Test;

class WindowTest {

    /**
     * TOGGLES and FRAMES are parallel by index: the action at index i shows or hides the frame
     * that FRAMES.get(i) reads from a desktop.
     */
    private static final Action[] TOGGLES = {
            Actions.getToggleBrowserAction(), Actions.getToggleChartsAction(), Actions.getToggleTableAction() };
    private static final List<Function<Desktop, JInternalFrame>> FRAMES = List.of(
            Desktop::getBrowserFrame, Desktop::getChartsFrame, Desktop::getTableFrame);

    @Test
    void windowItemsCloseAndOpenTheFramesAndTheirCheckMarksFollow() {
        WindowMenu menu = TestApp.onEdt(() -> TestApp.start().getMenu().getWindowMenu());
        toggle(TOGGLES[0], menu::getBrowserItem, FRAMES.get(0), "window.browser.visible");
        toggle(TOGGLES[1], menu::getChartsItem, FRAMES.get(1), "window.charts.visible");
        toggle(TOGGLES[2], menu::getTableItem, FRAMES.get(2), "window.table.visible");
    }

    /**
     * Runs one frame's toggle through a full cycle. If the frame is absent, it is shown first so
     * the next fire always hides it. The cycle then checks hiding, showing, closing through the
     * frame's own button, and that a new tab follows the shared setting each time. Every added tab
     * is closed again, on the assumption that the new tab is the selected one.
     */
    private static void toggle(Action action, Supplier<CheckBoxMenuItem> item, Function<Desktop, JInternalFrame> frame,
            String key) {
        if (TestApp.onEdt(() -> frame.apply(selected())) == null)
            TestApp.fireAndWait(action);
        TestApp.fireAndWait(action);
        TestApp.onEdt(() -> {
            assertNull(frame.apply(selected()));
            assertFalse(item.get().isSelected());
        });
        TestApp.fireAndWait(action);
        JInternalFrame shown = TestApp.onEdt(() -> frame.apply(selected()));
        TestApp.onEdt(() -> {
            assertTrue(shown.isShowing());
            assertTrue(item.get().isSelected());
            // the frame's own close button
            shown.doDefaultCloseAction();
            // Closing the frame directly must untick the item and also turn the shared setting
            // off. The tab added next proves this, because it gets no frame.
            assertFalse(item.get().isSelected());
            MainFrame main = TestApp.start();
            main.addDesktop();
            assertNull(frame.apply(main.getSelectedDesktop()));
            main.closeDesktop();
        });
        TestApp.fireAndWait(action);
        TestApp.onEdt(() -> {
            // Reopening from the menu writes "true" back, and a new tab then gets the frame.
            assertEquals("true", Main.getProperties().getProperty(key));
            MainFrame main = TestApp.start();
            main.addDesktop();
            assertNotNull(frame.apply(main.getSelectedDesktop()));
            main.closeDesktop();
        });
    }

    @Test
    void windowItemFollowsTheSelectedTabsFrameRatherThanTheSharedSetting() {
        // The browser frame is showing in the selected tab while the shared setting says false.
        // The toggle must hide the frame rather than show it, because it follows the tab's own
        // frame.
        showAllFrames();
        // as after the browser was closed in another tab
        TestApp.onEdt(() -> Main.getProperties().setProperty("window.browser.visible", "false"));
        TestApp.fireAndWait(TOGGLES[0]);
        TestApp.onEdt(() -> {
            assertNull(selected().getBrowserFrame());
            // Two frames remain, the charts and table frames, since showAllFrames showed all
            // three.
            assertEquals(2, selected().getAllFrames().length);
        });
        TestApp.fireAndWait(TOGGLES[0]);
        // Showing the frame again in this tab sets the shared setting back to true.
        TestApp.onEdt(() -> assertEquals("true", Main.getProperties().getProperty("window.browser.visible")));
    }

    private static Desktop selected() {
        // Reads the frame without calling start. Callers reach this only on the event thread,
        // after the program has been started.
        return Main.getFrame().getSelectedDesktop();
    }

    /**
     * Fires each toggle whose frame is missing, so the selected tab ends up with all three frames.
     * It returns them in whatever order getAllFrames gives.
     */
    private static JInternalFrame[] showAllFrames() {
        TestApp.start();
        for (int i = 0; i < TOGGLES.length; i++) {
            Function<Desktop, JInternalFrame> frame = FRAMES.get(i);
            if (TestApp.onEdt(() -> frame.apply(selected())) == null)
                TestApp.fireAndWait(TOGGLES[i]);
        }
        return TestApp.onEdt(() -> selected().getAllFrames());
    }

    @Test
    void tileAndCascadeArrangeTheFramesOfTheSelectedTab() {
        JInternalFrame[] frames = showAllFrames();
        Desktop desktop = TestApp.desktop();
        TestApp.fireAndWait(Actions.getTileAction());
        TestApp.onEdt(() -> {
            // Tiling three frames gives each half the desktop's width and height. On an 800 by 600
            // desktop each frame is 400 by 300, in distinct cells that neither overlap nor leave
            // the desktop.
            int w = desktop.getWidth() / 2, h = desktop.getHeight() / 2;
            for (JInternalFrame a : frames) {
                assertEquals(new Rectangle(a.getX(), a.getY(), w, h), a.getBounds());
                assertTrue(new Rectangle(desktop.getSize()).contains(a.getBounds()));
                for (JInternalFrame b : frames)
                    assertTrue(a == b || !a.getBounds().intersects(b.getBounds()));
            }
        });
        TestApp.fireAndWait(Actions.getCascadeAction());
        TestApp.onEdt(() -> {
            JInternalFrame[] sorted = frames.clone();
            // Sorting by x puts the frames in cascade order. On an 800 by 600 desktop, frame i is
            // 740 by 540 at (30i, 30i), so the third, at (60, 60), ends exactly at the desktop's
            // edge.
            Arrays.sort(sorted, Comparator.comparingInt(JInternalFrame::getX));
            for (int i = 0; i < sorted.length; i++)
                assertEquals(new Rectangle(30 * i, 30 * i, desktop.getWidth() - 60, desktop.getHeight() - 60),
                        sorted[i].getBounds());
            // Z order 0 is the front, so the last frame in the cascade must end up on top.
            assertEquals(0, desktop.getComponentZOrder(sorted[2]));
        });
    }

    @Test
    void tileRestoresMaximizedAndIconifiedFrames() {
        JInternalFrame[] frames = showAllFrames();
        // The Callable form of onEdt is used because setMaximum and setIcon throw the checked
        // PropertyVetoException.
        TestApp.onEdt(() -> {
            frames[0].setMaximum(true);
            frames[1].setIcon(true);
            return null;
        });
        TestApp.fireAndWait(Actions.getTileAction());
        TestApp.onEdt(() -> {
            Desktop desktop = selected();
            for (JInternalFrame f : frames) {
                // Tile must first un-maximise and de-iconify each frame; otherwise the maximised
                // or iconified frame would not take the tiled width.
                assertFalse(f.isMaximum() || f.isIcon());
                assertTrue(f.isShowing());
                assertEquals(desktop.getWidth() / 2, f.getWidth());
            }
        });
    }

    @Test
    void toolBarItemsHideAndShowTheToolBarsAndSwitchTheIconSize() {
        showAllFrames();
        MainFrame main = TestApp.start();
        TestApp.fireAndWait(Actions.getToolBarAction());
        // The main tool bar may be hidden or removed, so a null bar also counts as not showing.
        TestApp.onEdt(() -> assertFalse(main.getToolBar() != null && main.getToolBar().isShowing()));
        TestApp.fireAndWait(Actions.getToolBarAction());
        TestApp.onEdt(() -> assertTrue(main.getToolBar().isShowing()));

        TestApp.fireAndWait(Actions.getBrowserToolBarAction());
        TestApp.onEdt(() -> assertFalse(isShowing(selected().getBrowserFrame().getToolBar())));
        TestApp.fireAndWait(Actions.getBrowserToolBarAction());
        TestApp.onEdt(() -> assertTrue(isShowing(selected().getBrowserFrame().getToolBar())));

        TestApp.fireAndWait(Actions.getLargeToolButtonsAction());
        TestApp.onEdt(() -> {
            // Large buttons set 32-pixel icons and small ones 22-pixel icons, in both the main bar
            // and the browser frame's bar.
            assertEquals(32, iconWidth(main.getToolBar()));
            assertEquals(32, iconWidth(selected().getBrowserFrame().getToolBar()));
        });
        TestApp.fireAndWait(Actions.getLargeToolButtonsAction());
        TestApp.onEdt(() -> {
            assertEquals(22, iconWidth(main.getToolBar()));
            assertEquals(22, iconWidth(selected().getBrowserFrame().getToolBar()));
        });
    }

    @Test
    void largeButtonsKeepHiddenToolBarsHidden() {
        // Both bars are hidden before the size switch, to show that changing the icon size does
        // not bring them back.
        showAllFrames();
        MainFrame main = TestApp.start();
        TestApp.fireAndWait(Actions.getToolBarAction());
        TestApp.fireAndWait(Actions.getBrowserToolBarAction());
        TestApp.fireAndWait(Actions.getLargeToolButtonsAction());
        TestApp.onEdt(() -> {
            assertFalse(main.getToolBar().isShowing());
            assertFalse(isShowing(selected().getBrowserFrame().getToolBar()));
        });
        // Switching back to small icons and showing both bars restores the state later tests in
        // this JVM rely on.
        TestApp.fireAndWait(Actions.getLargeToolButtonsAction());
        TestApp.fireAndWait(Actions.getToolBarAction());
        TestApp.fireAndWait(Actions.getBrowserToolBarAction());
        TestApp.onEdt(() -> assertEquals(22, iconWidth(main.getToolBar())));
    }

    private static boolean isShowing(JComponent c) {
        return c != null && c.isShowing();
    }

    private static int iconWidth(JToolBar bar) {
        // Reads the width of the icon on the bar's first component, which this cast requires to be
        // a button.
        return ((AbstractButton) bar.getComponentAtIndex(0)).getIcon().getIconWidth();
    }

    @Test
    void menuTipOfTheItemUnderTheMouseShowsInTheStatusBarUntilTheMenuCloses() {
        MainFrame main = TestApp.start();
        TestApp.onEdt(() -> {
            // With menu tips on, selecting a path that ends at the Tile item puts that action's
            // short description in the status bar's first label. Clearing the selection empties
            // the label to null.
            assertEquals("true", Main.getProperties().getProperty("statusbar.menutips"));
            WindowMenu menu = main.getMenu().getWindowMenu();
            // The text label is the first child of the status bar's first component.
            JLabel text = (JLabel) ((Container) main.getStatusBar().getComponent(0)).getComponent(0);
            MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] {
                    main.getMenu(), menu, menu.getPopupMenu(), menu.getTileItem() });
            assertEquals(Actions.getTileAction().getValue(Action.SHORT_DESCRIPTION), text.getText());
            MenuSelectionManager.defaultManager().clearSelectedPath();
            assertNull(text.getText());
        });
    }

    @Test
    void menuTipsOffLeaveTheStatusBarAlone() {
        MainFrame main = TestApp.start();
        TestApp.onEdt(() -> {
            Main.getProperties().setProperty("statusbar.menutips", "false");
            WindowMenu menu = main.getMenu().getWindowMenu();
            JLabel text = (JLabel) ((Container) main.getStatusBar().getComponent(0)).getComponent(0);
            main.getStatusBar().showText("ready");
            MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] {
                    main.getMenu(), menu, menu.getPopupMenu(), menu.getTileItem() });
            MenuSelectionManager.defaultManager().clearSelectedPath();
            // The setting is restored before the assertion, so that a failure does not leave menu
            // tips off for later tests in the same JVM.
            Main.getProperties().setProperty("statusbar.menutips", "true");
            assertEquals("ready", text.getText());
        });
    }
}
