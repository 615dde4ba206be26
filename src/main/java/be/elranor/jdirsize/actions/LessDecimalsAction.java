/*
 * Action that lowers the shared decimals preference by one, never below zero, and then refreshes
 * the frames of every open desktop. It sets its name, tooltip, help ID, two icons and shortcut on
 * the GenericAction built from ID.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class LessDecimalsAction extends GenericAction {

    // ===============================================
    // CONSTANTS
    //=============================================

    public final static String ID = "030052";
    /**
     * Key looked up in the 22-pixel bundle and in the bundle for the large icon size.
     */
    public final static String ICON = "decimals_decrease";
    /**
     * Stored as LONG_DESCRIPTION and used as the online help identifier.
     */
    public final static String HELPID = "viewlessdecimals";
    private final static String KEY_NAME = "menu.view.decimals.less";
    private final static String KEY_DSCR = "menu.view.decimals.less.tip";

    //=============================================
    // CONSTRUCTOR
    //=============================================

    /**
     * Create a new <code>LessDecimalsAction</code>.
     */
    public LessDecimalsAction() {
        super(ID);

        // Set name
        putValue(Action.NAME, Util.getText(KEY_NAME));

        // Set description (tooltip)
        putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));

        // Set online help id
        putValue(Action.LONG_DESCRIPTION, HELPID);

        // Set icon
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        // Main.getIcons returns the default icon bundle for any iLargeIconSize other than 16, 22,
        // 32, 48 or 64.
        putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Set keyboard shortcut
        final KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.decimals.less.accelerator"));
        // KeyStroke.getKeyStroke returns null when the property is absent or cannot be parsed,
        // which selects the Ctrl+Minus fallback.
        if (key != null) {
            putValue(Action.ACCELERATOR_KEY, key);
        } else {

            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
                KeyEvent.VK_MINUS,
                InputEvent.CTRL_MASK));

        }

    }

    //=============================================
    // METHODS
    //=============================================

    /**
     * Decreases the number of decimals.
     * 
     * @param event
     *            the action event
     */
    @Override
    public void actionPerformed(final ActionEvent event) {

        // Math.max keeps the stored value at zero or above: 3 becomes "2", and 0 stays "0" instead
        // of going to -1.
        Main.getProperties().setProperty("application.pref.decimals",
            String.valueOf(Math.max(0, Settings.getDecimals() - 1)));

        // The loop walks every tab, so all open desktops redraw with the new precision, not only
        // the selected one.
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {
            Main.getFrame().getDesktopAt(i).refreshFrames();
        }

    }

}
