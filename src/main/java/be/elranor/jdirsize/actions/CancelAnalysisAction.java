package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Cancels the running analysis of the selected tab only; analyses in other tabs are not touched.
 */
final class CancelAnalysisAction extends GenericAction {

    // Action attributes
    public static final String ID = "010015";
    public static final String ICON = "cancel";
    public static final String HELPID = "filecancel";

    // Constructor
    public CancelAnalysisAction() {

        // Set the action ID
        super(ID);

        // Set the action information
        putValue(Action.NAME, Util.getText("menu.file.cancel"));
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.file.cancel.tip"));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Get the accelerator keystroke
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.file.cancel.accelerator"));
        // A missing or unparsable accelerator property gives null, so Ctrl+C is used instead.
        if (key != null)
            putValue(Action.ACCELERATOR_KEY, key);
        else
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK));

    }

    // Method executed on action
    public void actionPerformed(ActionEvent event) {

        // Get the executing analysis of the selected desktop
        DirectoryAnalysis analysis = Main.getFrame().getSelectedDesktop().getExecutingAnalysis();

        // If an analysis has been found
        if (analysis != null) {

            // Cancel the analysis
            analysis.cancel();
            // The status message appears only when an analysis was found; with none running the
            // action does nothing.
            Main.getFrame().getStatusBar().showText(Util.getText("message.info.analysis.cancelled"));

        }

    }

}
