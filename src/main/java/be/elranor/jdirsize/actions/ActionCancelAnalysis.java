/*
 * Swing action that stops the directory analysis running in the selected desktop and reports the
 * cancellation in the status bar. Its name and tooltip come from Util.getText. Its shortcut comes
 * from the keys bundle, falling back to Ctrl+C.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

final class ActionCancelAnalysis extends AbstractAction {

    //=============================================
    // CONSTANTS
    //=============================================
    private final static String KEY_NAME = "menu.file.analysis.cancel";
    private final static String KEY_DSCR = "menu.file.analysis.cancel.help";
    private final static String ICON = "cancel";
    private final static String KEY_CANCEL = "message.info.analysis.cancelled";

    //=============================================
    // CONSTRUCTOR
    //=============================================

    /**
     * Create a new <code>ActionCancelAnalysis</code>.
     */
    public ActionCancelAnalysis() {
        super();

        // Set name
        putValue(Action.NAME, Util.getText(KEY_NAME));

        // Set description (tooltip)
        putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));

        // Set keyboard shortcut
        try {
            // Main.getKeys().getString throws MissingResourceException when the bundle has no
            // entry for KEY_NAME, which sends control to the Ctrl+C fallback; an entry that
            // KeyStroke cannot parse gives null instead.
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(Main.getKeys().getString(KEY_NAME)));
        } catch (final MissingResourceException e) {

            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(
                KeyEvent.VK_C,
                InputEvent.CTRL_MASK));

        }

    }

    //=============================================
    // METHODS
    //=============================================

    /**
     * Cancels the running analysis of the selected desktop.
     * 
     * @param event
     *            the action event
     */
    @Override
    public void actionPerformed(final ActionEvent event) {

        // getExecutingAnalysis is checked for null below, so it can return null when no analysis
        // is running in the selected desktop.
        final DirectoryAnalysis analysis = Main.getFrame().getSelectedDesktop().getExecutingAnalysis();

        // With nothing running, the action does nothing and the status bar keeps its current text.
        if (analysis != null) {
            analysis.cancel();
            // The message is shown only after cancel() has been called on the running analysis.
            Main.getFrame().getStatusBar().showText(Util.getText(KEY_CANCEL));

        }

    }

}
