/*
 * Swing action that cascades the internal frames of the selected desktop. Its shortcut comes from
 * the keys bundle, falling back to Ctrl+Alt+C.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

final class ActionCascadeFrames extends AbstractAction {

    //=============================================
    // CONSTANTS
    //=============================================

    private final static String KEY_NAME = "menu.window.arrange.cascade";
    private final static String KEY_DSCR = "menu.window.arrange.cascade.help";
    private final static String ICON = "cascade";

    //=============================================
    // CONSTRUCTOR
    //=============================================

    /**
     * Create a new <code>ActionCascadeFrames</code>.
     */
    public ActionCascadeFrames() {

        super();

        // Set name
        putValue(Action.NAME, Util.getText(KEY_NAME));

        // Set description (tooltip)
        putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));

        // Set shortcut
        try {

            // A missing key in the keys bundle throws MissingResourceException and leads to the
            // fallback below.
            putValue(
                Action.ACCELERATOR_KEY,
                KeyStroke.getKeyStroke(Main.getKeys().getString(KEY_NAME)));

        } catch (final MissingResourceException e) {
            // CTRL_MASK and ALT_MASK are separate bits, so adding them gives the same value as
            // OR-ing them.
            putValue(
                Action.ACCELERATOR_KEY,
                KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK + InputEvent.ALT_MASK));
        }

    }

    //=============================================
    // METHODS
    //=============================================

    @Override
    public void actionPerformed(final ActionEvent event) {

        // cascadeFrames declares PropertyVetoException, so the call must sit in this try block.
        try {
            Main.getFrame().getSelectedDesktop().cascadeFrames();

        } catch (final PropertyVetoException e) {
            // A vetoed change is only printed; the action ends without telling the user.
            e.printStackTrace();
        }

    }

}
