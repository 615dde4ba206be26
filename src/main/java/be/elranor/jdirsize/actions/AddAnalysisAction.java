/*
 * Adds an analysis by opening a new, empty desktop tab and then running the action returned by
 * Actions.getNewRootAction. The constructor fills the Swing Action properties: a name and tooltip
 * looked up through Util.getText, the help ID, small and large icons, and an accelerator. All of
 * the work happens in actionPerformed, which builds on these two existing steps.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class AddAnalysisAction extends GenericAction {

    // Action attributes
    public static final String ID = "010020";
    public static final String ICON = "newtab";
    public static final String HELPID = "fileadd";

    // Constructor
    public AddAnalysisAction() {

        // Set the action ID
        super(ID);

        // Set the action information
        putValue(Action.NAME, Util.getText("menu.file.add"));
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.file.add.tip"));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Get the accelerator keystroke
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.file.add.accelerator"));
        // KeyStroke.getKeyStroke returns null when the property is missing or cannot be parsed,
        // and only then is the built-in Ctrl+T used.
        if (key != null)
            putValue(Action.ACCELERATOR_KEY, key);
        else
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_T, KeyEvent.CTRL_MASK));

    }

    // Method executed on action
    public void actionPerformed(ActionEvent event) {

        // Add an empty desktop
        Main.getFrame().addDesktop();

        // Change the path of the desktop
        GenericAction action = Actions.getNewRootAction();
        // The forwarded event copies only the source, ID and command, so modifiers are not carried
        // over. It is dispatched after addDesktop, so the delegated action runs once the new
        // desktop already exists.
        ActionEvent newEvent = new ActionEvent(event.getSource(), event.getID(), event.getActionCommand());
        action.actionPerformed(newEvent);

    }

}
