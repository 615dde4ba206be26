package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.util.Util;

/**
 * OptionsMenu contains a submenu to display options and a
 * shortcut to the Settings action. These two elements, plus
 * a separator between them, are the only members of this menu.
 * 
 * Keywords : JComponent, JMenu, JDirSize, GUI, Swing, Menu
 * 
 */
final class OptionsMenu extends Menu
{

	/**
	 * Key to retrieve the proper menu name in NLS file
	 */
	private static final String KEY_NAME = "menu.options";

	/**
	 * Key to retrieve the proper menuitem menuTip in the NLS file
	 */
	private static final String KEY_HINT = "menu.options.help";

	/**
	 * Constructs a new OptionsMenu with all of its components
	 */
	OptionsMenu()
	{
		// Sets text (taken from NLS file)
		this.setMenuText(Util.getText(OptionsMenu.KEY_NAME));

		// Sets menuTip (taken from NLS file)
		this.setHint(Util.getText(OptionsMenu.KEY_HINT));

		// The display submenu comes first and Settings last, with a separator between them. A Menu
		// nests as a submenu because it is a JMenu.
		this.add(new OptionsDisplayMenu());
		this.addSeparator();
		this.add(new MenuItem(Actions.getPreferencesAction(),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.edit.preferences.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.edit.preferences.tooltip"))));

	}

}
