package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.TableFrame;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Shows or hides the tables toolbar in every tab and stores the choice as one global preference.
 */
final class TablesToolBarAction extends GenericAction {

    // Action attributes
    public static final String ID = "030206";
    public static final String ICON = "toolbar";
    public static final String HELPID = "viewtablestoolbar";

    // Constructor
    TablesToolBarAction() {

        // Set the action ID
        super(ID);

        // Set the action information
        putValue(Action.NAME, Util.getText("menu.view.tables.toolbar"));
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.tables.toolbar.tip"));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Set the accelerator keystroke
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.tables.toolbar.accelerator"));
        // There is no fallback keystroke: without the property this action has no accelerator.
        if (key != null) {
            putValue(Action.ACCELERATOR_KEY, key);
        }

    }

    // ---------------------
    // ACTION
    // ---------------------
    public void actionPerformed(ActionEvent event) {

        // Get the visible state
        boolean isVisible = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.tables.visible"));
        // parseBoolean reads a missing or non-"true" value as false, so the first use shows the
        // toolbar.
        Main.getProperties().setProperty("toolbar.tables.visible", String.valueOf(!isVisible));

        // Browse all tabs
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {

            // Get the table frame
            TableFrame frame = Main.getFrame().getDesktopAt(i).getTableFrame();
            // Tabs without a table frame are skipped.
            if (frame != null) {

                // Change the visible state
                if (isVisible) {
                    // The toolbar is hidden, not removed, so showing it again reuses the same one.
                    if (frame.getToolBar() != null)
                        frame.getToolBar().setVisible(false);
                } else {
                    // The toolbar is built only the first time it is shown.
                    if (frame.getToolBar() == null)
                        frame.addToolBar();
                    else
                        frame.getToolBar().setVisible(true);
                }

                // Refresh
                frame.validate();

            }

        }

    }

}
