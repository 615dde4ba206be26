/*
 * Starts the program through TestApp.start, which creates it only once per JVM. On the event
 * thread, the test checks the menu bar, the tool bar, the selected tab with its three internal
 * frames, and the status bar. It also checks that every menu item, down through submenus, has
 * usable text.
 */
package be.elranor.jdirsize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.gui.MainFrame;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startShowsMenusToolBarAndOneTabWithItsFrames() {
        MainFrame frame = TestApp.start();
        // The checks read Swing state, so they run on the event dispatch thread through onEdt. A
        // failing assertion comes back to the test thread wrapped in an IllegalStateException.
        TestApp.onEdt(() -> {
            List<String> menus = new ArrayList<>();
            for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
                menus.add(frame.getJMenuBar().getMenu(i).getText());
                assertItemsHaveText(frame.getJMenuBar().getMenu(i));
            }
            assertEquals(List.of("File", "Edit", "View", "Window", "Help"), menus);

            List<String> tools = new ArrayList<>();
            for (Component c : frame.getToolBar().getComponents())
                tools.add(c instanceof AbstractButton ? ((AbstractButton) c).getText() : "|");
            assertEquals(List.of("New root...", "Update", "|", "Add analysis...", "Close analysis"), tools);
            assertTrue(frame.getToolBar().isShowing());

            Desktop desktop = frame.getSelectedDesktop();
            assertTrue(desktop.isShowing());
            assertNotNull(desktop.getTableFrame());
            assertNotNull(desktop.getChartsFrame());
            assertNotNull(desktop.getBrowserFrame());
            assertTrue(frame.getStatusBar().isShowing());
        });
    }

    private static void assertItemsHaveText(JMenu menu) {
        // Components that are not JMenuItems are skipped. A JMenu is itself a JMenuItem, so a
        // submenu's own text is checked first and its items are then checked by recursion.
        for (Component c : menu.getMenuComponents())
            if (c instanceof JMenuItem) {
                String text = ((JMenuItem) c).getText();
                assertNotNull(text);
                // Blank text and text containing any of the listed markers fails. The message
                // names the menu and the text, so a failure points at the item.
                assertFalse(text.isBlank() || text.contains("menuitem") || text.contains("[  Menu  ]")
                        || text.contains("~") || text.equals("null"), menu.getText() + ": " + text);
                if (c instanceof JMenu)
                    assertItemsHaveText((JMenu) c);
            }
    }
}
