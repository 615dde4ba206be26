package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Representing the menu 'Help'->'About'.
 *
 */
final class ActionAbout extends GenericAction {

    //=============================================
    // CONSTANTS
    //=============================================

    /**
     * The unique action identifier.
     */
    public static final String ID = "090080";

    /**
     * The icon name.
     */
    public static final String ICON = "about";

    /**
     * The online help identifier.
     */
    public static final String HELPID = "helpabout";

    //=============================================
    // CONSTRUCTOR
    //=============================================

    /**
     * Creates a new about action.
     */
    public ActionAbout() {

        // Create generic action
        super(ID);

        // Set name
        this.putValue(Action.NAME, Util.getText("menu.help.about"));

        // Set tooltip
        this.putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.help.about.tip"));

        // Set online help id
        this.putValue(Action.LONG_DESCRIPTION, HELPID);

        // Set icon
        this.putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        this.putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Set accelrator
        final KeyStroke ks = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.help.about.accelerator"));

        // A missing or malformed accelerator property makes getKeyStroke return null, and the
        // shortcut then falls back to Alt+F1.
        if (ks != null) {
            this.putValue(Action.ACCELERATOR_KEY, ks);
        } else {
            this.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.ALT_MASK));
        }

    }

    //=============================================
    // METHODS
    //=============================================

    /**
     * Displays the 'about' window when the action is fired.
     * 
     * @param event
     *            the action event
     */
    @Override
    public void actionPerformed(final ActionEvent event) {
        // Only works after main has built the frame, since getFrame is null before that.
        Main.getFrame().showAboutFrame();
    }

}
