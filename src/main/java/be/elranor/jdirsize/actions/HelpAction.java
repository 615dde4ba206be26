package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.help.HelpBroker;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Representing the menu 'Help'->'Contents'.
 *
 */
final class HelpAction extends GenericAction {

    //=============================================
    // CONSTANTS
    //=============================================

    /**
     * The unique action identifier.
     */
    public static final String ID = "090010";

    /**
     * The icon name.
     */
    public static final String ICON = "help";

    /**
     * The online help identifier.
     */
    public static final String HELPID = "helpcontents";

    //=============================================
    // CONSTRUCTOR
    //=============================================

    /**
     * Creates a new help action.
     */
    public HelpAction() {

        // Create generic action
        super(ID);

        // Set name
        putValue(Action.NAME, Util.getText("menu.help.content"));

        // Set tooltip
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.help.content.tip"));

        // Set online help id
        putValue(Action.LONG_DESCRIPTION, HELPID);

        // Set icon
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Set accelerator, F1 when the property is unset or unparsable
        KeyStroke ks = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.help.content.accelerator"));
        if (ks != null) {
            putValue(Action.ACCELERATOR_KEY, ks);
        } else {
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        }

    }

    //=============================================
    // METHODS
    //=============================================

    /**
     * Displays the help window when the action is fired.
     *
     * @param event
     *            the action event
     */
    @Override
    public void actionPerformed(final ActionEvent event) {
        // The broker is null when the help set failed to load in Main
        HelpBroker broker = Main.getHelpBroker();
        if (broker != null) {
            broker.setDisplayed(true);
        }
    }

}
