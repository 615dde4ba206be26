package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.util.Util;

/**
 * EditMenu contains all actions allowing the user to
 * modify certain parts of the application :
 * <ul>
 * <li>Preferences (dialog box)</li>
 * </ul>
 * 
 * Keywords : JComponent, JMenu, JDirSize, GUI, Menu, JMenuBar
 * 
 */
final class EditMenu extends Menu
{

    /**
     * Constructs a new EditMenu with all of its
     * components : a single MenuItem now, which
     * is the Preference dialog.
     */
    EditMenu()
    {
        // Sets the menu text
        this.setMenuText(Util.getText("menu.edit"));

        // Sets the menu menutip
        this.setHint(Util.getText("menu.edit.tip"));

        // Adds the menu items
        this.add(new MenuItem(Actions.getPreferencesAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.edit.preferences.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.edit.preferences.tooltip"))));
    }
}
