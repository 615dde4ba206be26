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
final class AboutAction extends GenericAction {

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
    public AboutAction() {

        // Create generic action
        super(ID);

        // Set name
        putValue(Action.NAME, Util.getText("menu.help.about"));

        // Set tooltip
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.help.about.tip"));

        // Set online help id
        putValue(Action.LONG_DESCRIPTION, HELPID);

        // Set icon
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Set accelrator
        KeyStroke ks = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.help.about.accelerator"));

        // getKeyStroke returns null for an unset or unparsable property, so Alt+F1 is used in that
        // case.
        if (ks != null) {
            putValue(Action.ACCELERATOR_KEY, ks);
        } else {
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.ALT_MASK));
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
        // Relies on main having created the frame; before that, getFrame returns null.
        Main.getFrame().showAboutFrame();
    }

}
