package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.util.Util;

/**
 * HelpMenu is where users will find useful information
 * about the application. So far, content is limited to :
 * <ul>
 * <li>Contents (the help viewer)</li>
 * <li>About (the about dialog)</li>
 * </ul>
 * 
 * Keywords : JComponent, JMenu, JDirSize, GUI, Menu, JMenuBar, Help, About
 * 
 */
final class HelpMenu extends Menu
{

    /**
     * Constructs a new HelpMenu with all of its components.
     */
    HelpMenu()
    {
        // Sets the menu text
        this.setMenuText(Util.getText("menu.help"));

        // Sets the menu menutip
        this.setHint(Util.getText("menu.help.tip"));

        // Adds the menu items
        this.add(new MenuItem(Actions.getHelpAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.help.content.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.help.content.tooltip"))));
        // Like Contents, About shows its icon and tooltip only when its "menu.help.about.*"
        // setting is "true", ignoring case. A missing key hides them.
        this.add(new MenuItem(Actions.getAboutAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.help.about.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.help.about.tooltip"))));
    }

}
