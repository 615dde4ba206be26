/*
 * Closes every desktop tab at once. If the main frame reports no completed analysis, the tabs
 * close straight away. Otherwise a modal yes/no warning dialog, parented to the main frame and
 * showing the 32-pixel exclamation icon, asks first. The constructor sets the name, tooltip, help
 * ID, icons and accelerator, with Ctrl+Alt+W as the default shortcut.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

final class CloseAllAction extends GenericAction {

    // Action attributes
    public static final String ID = "010024";
    public static final String ICON = "closetab";
    public static final String HELPID = "filecloseall";

    // Icon of the confirmation dialog
    private static final String ICON_CONFIRM = "exclamation";

    // Constructor
    public CloseAllAction() {

        // Set the action ID
        super(ID);

        // Set the action information
        putValue(Action.NAME, Util.getText("menu.file.closeall"));
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.file.closeall.tip"));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Get the accelerator keystroke
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.file.closeall.accelerator"));
        // A missing or unparsable accelerator property gives a null keystroke, so Ctrl+Alt+W is
        // used.
        if (key != null)
            putValue(Action.ACCELERATOR_KEY, key);
        else
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK));

    }

    // Method executed on action
    public void actionPerformed(ActionEvent event) {

        // If no analysis has been completed
        if (! Main.getFrame().hasCompletedAnalysis())
            Main.getFrame().closeAllDesktops();

        // Else, need to confirm
        else {
            // showConfirmDialog blocks until the user answers and returns YES_OPTION, NO_OPTION or
            // CLOSED_OPTION when the dialog is dismissed. The icon is cast to ImageIcon, so the
            // icon set must hold an ImageIcon under that key.
            int response = JOptionPane.showConfirmDialog(Main.getFrame(), Util.getText("dialog.confirm.closeall.message"),
                    Util.getText("dialog.confirm.closeall.title"), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
                    (ImageIcon) Main.getIcons32().getObject(ICON_CONFIRM));
            // Only an explicit Yes closes the desktops; No or closing the dialog leaves every tab
            // open.
            if (response == JOptionPane.YES_OPTION)
                Main.getFrame().closeAllDesktops();
        }

    }

}
