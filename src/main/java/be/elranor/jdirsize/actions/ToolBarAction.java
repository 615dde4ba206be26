package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Shows or hides the main toolbar and stores the choice as one global preference.
 */
final class ToolBarAction extends GenericAction {

    // Action attributes
    public static final String ID = "030200";
    public static final String ICON = "toolbar";
    public static final String HELPID = "viewtoolbar";

    // Constructor
    ToolBarAction() {

        // Set the action ID
        super(ID);

        // Set the action information
        putValue(Action.NAME, Util.getText("menu.view.toolbar"));
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.toolbar.tip"));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Set the accelerator keystroke
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.toolbar.accelerator"));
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
        boolean isVisible = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.visible"));
        Main.getProperties().setProperty("toolbar.visible", String.valueOf(!isVisible));

        // Change the visible state
        if (isVisible) {
            // The toolbar is hidden, not removed, so showing it again reuses the same one.
            if (Main.getFrame().getToolBar() != null)
                Main.getFrame().getToolBar().setVisible(false);
        } else {
            // The toolbar is built only the first time it is shown.
            if (Main.getFrame().getToolBar() == null)
                Main.getFrame().addToolBar();
            else
                Main.getFrame().getToolBar().setVisible(true);
        }

        // Refresh
        Main.getFrame().validate();

    }

}
