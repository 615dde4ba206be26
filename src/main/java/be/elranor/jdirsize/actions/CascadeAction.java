/*
 * Arranges the internal frames of the currently selected desktop in a cascade when triggered. The
 * name, tooltip, help ID, icons and accelerator are set up in the constructor the same way as for
 * the other menu actions.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class CascadeAction extends GenericAction {

    // Action attributes
    public static final String ID = "040052";
    public static final String ICON = "cascade";
    public static final String HELPID = "windowcascade";

    // Constructor
    public CascadeAction() {

        // Set the action ID
        super(ID);

        // Set the action information
        putValue(Action.NAME, Util.getText("menu.window.cascade"));
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.window.cascade.tip"));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Set the accelerator keystroke
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.window.cascade.accelerator"));
        // A missing or unparsable accelerator property falls back to F7 with no modifier keys.
        if (key != null)
            putValue(Action.ACCELERATOR_KEY, key);
        else
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0));

    }

    // Method executed on action
    public void actionPerformed(ActionEvent event) {

        // If a frame vetoes a change while cascading, the stack trace is printed and the action
        // simply ends without telling the user.
        try {
            Main.getFrame().getSelectedDesktop().cascadeFrames();
        } catch (PropertyVetoException e) {
            e.printStackTrace();
        }

    }

}
