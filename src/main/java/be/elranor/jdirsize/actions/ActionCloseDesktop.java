package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Closes a desktop tab; the choice of which one is left to the frame.
 */
final class ActionCloseDesktop extends AbstractAction {

    //=============================================
    // CONSTANTS
    //=============================================

    private final static String KEY_NAME = "menu.file.analysis.close";
    private final static String KEY_DSCR = "menu.file.analysis.close.help";
    private final static String ICON = "tab_remove";

    //=============================================
    // CONSTRUCTOR
    //=============================================

    /**
     * Create a new <code>ActionCloseDesktop</code>.
     */
    public ActionCloseDesktop() {
        super();

        // Set name
        putValue(Action.NAME, Util.getNLS(KEY_NAME));

        // Set description (tooltip)
        putValue(Action.SHORT_DESCRIPTION, Util.getNLS(KEY_DSCR));

        // Set icon
        putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons22().getObject(ICON));

        // Set keyboard shortcut
        try {
            // A missing entry falls back to Ctrl+W. A malformed entry gives null and leaves no
            // shortcut.
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(Main.getKeys().getString(KEY_NAME)));
        } catch (final MissingResourceException e) {

            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
                KeyEvent.VK_W,
                InputEvent.CTRL_MASK));

        }

    }

    //=============================================
    // METHODS
    //=============================================

    /**
     * Closes the selected desktop when the action is fired.
     * 
     * @param event
     *            the action event
     */
    @Override
    public void actionPerformed(final ActionEvent event) {
        // No desktop is passed here; the frame decides what is closed.
        Main.getFrame().closeDesktop();
    }

}
