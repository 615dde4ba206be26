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

final class ActionDecimalsDecrease extends AbstractAction {

    // ===============================================
    // CONSTANTS
    //=============================================

    private final static String KEY_NAME = "menu.options.pref.decimals.decrease";
    private final static String KEY_DSCR = "menu.options.pref.decimals.decrease.help";
    private final static String ICON = "decimals_decrease";

    //=============================================
    // CONSTRUCTOR
    //=============================================

    /**
     * Create a new <code>ActionDecimalsDecrease</code>.
     */
    public ActionDecimalsDecrease() {
        super();

        // Set name
        putValue(Action.NAME, Util.getNLS(KEY_NAME));

        // Set description (tooltip)
        putValue(Action.SHORT_DESCRIPTION, Util.getNLS(KEY_DSCR));

        // Set keyboard shortcut
        try {
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(Main.getKeys().getString(KEY_NAME)));
        } catch (final MissingResourceException e) {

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

        // Clamped at zero, so 2 becomes 1 and 0 stays 0. Only the in-memory properties change
        // here.
        Main.getProperties().setProperty("application.pref.decimals",
            String.valueOf(Math.max(0, Pref.getDecimals() - 1)));

        // Every desktop tab is refreshed, not just the selected one, so all of them show the new
        // precision.
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {
            Main.getFrame().getDesktopAt(i).refreshFrames();
        }

    }

}
