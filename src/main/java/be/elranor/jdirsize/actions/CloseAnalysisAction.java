package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Closes a desktop tab; the choice of which one is left to the frame.
 */
final class CloseAnalysisAction extends GenericAction {

    //=============================================
    // CONSTANTS
    //=============================================

    public final static String ID = "010022";
    public final static String ICON = "tab_remove";
    public final static String HELPID = "fileclose";
    private final static String KEY_NAME = "menu.file.close";
    private final static String KEY_DSCR = "menu.file.close.tip";

    //=============================================
    // CONSTRUCTOR
    //=============================================

    /**
     * Create a new <code>CloseAnalysisAction</code>.
     */
    public CloseAnalysisAction() {
        super(ID);

        // Set name
        putValue(Action.NAME, Util.getText(KEY_NAME));

        // Set description (tooltip)
        putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));

        // Set online help id
        putValue(Action.LONG_DESCRIPTION, HELPID);

        // Set icon
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Set keyboard shortcut
        final KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.file.close.accelerator"));
        if (key != null) {
            putValue(Action.ACCELERATOR_KEY, key);
        } else {
            // A missing or malformed entry falls back to Ctrl+W.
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
