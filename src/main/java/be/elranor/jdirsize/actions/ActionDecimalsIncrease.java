/*
 * Swing action that raises the shared decimals preference by one and redraws every desktop with
 * the new value. Its shortcut comes from the keys bundle, falling back to Ctrl+Plus.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Pref;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

final class ActionDecimalsIncrease extends AbstractAction {

    // ===============================================
    // CONSTANTS
    //=============================================

    private final static String KEY_NAME = "menu.options.pref.decimals.increase";
    private final static String KEY_DSCR = "menu.options.pref.decimals.increase.help";
    private final static String ICON = "decimals_increase";

    //=============================================
    // CONSTRUCTOR
    //=============================================

    /**
     * Creates a new <code>ActionDecimalsIncrease</code>.
     */
    public ActionDecimalsIncrease() {
        super();

        // Set name
        putValue(Action.NAME, Util.getText(KEY_NAME));

        // Set description (tooltip)
        putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));

        // Set keyboard shortcut
        try {
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(Main.getKeys().getString(KEY_NAME)));
        } catch (final MissingResourceException e) {

            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
                KeyEvent.VK_PLUS,
                InputEvent.CTRL_MASK));

        }

    }

    //=============================================
    // METHODS
    //=============================================

    /**
     * Increase the number of decimals.
     * 
     * @param event
     *            the action event
     */
    @Override
    public void actionPerformed(final ActionEvent event) {

        // The value is stored as a string in the application properties, one more than
        // Pref.getDecimals() but capped at Pref.MAX_DECIMALS. For example, 2 becomes "3", and a
        // value already at the cap stays there.
        Main.getProperties().setProperty("application.pref.decimals",
            String.valueOf(Math.min(Pref.MAX_DECIMALS, Pref.getDecimals() + 1)));

        // The loop walks every tab, not only the selected one, so all open desktops redraw with
        // the new setting.
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {
            Main.getFrame().getDesktopAt(i).refreshFrames();
        }

    }

}
