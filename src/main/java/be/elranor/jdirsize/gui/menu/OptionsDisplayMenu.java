package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.util.Util;

/**
 * OptionsDisplayMenu can be used to adjust the display
 * of the application.
 * 
 * <ul>
 * <li>Increase Decimals Count</li>
 * <li>Decrease Decimals Count</li>
 * </ul>
 * 
 * Keywords : JComponent, JMenu, JDirSize, GUI, Swing, Menu
 * 
 */
final class OptionsDisplayMenu extends Menu
{
	/**
	 * Key to retrieve the proper menu name in NLS file
	 */
	private static final String KEY_NAME = "menu.options.display";

	/**
	 * Key to retrieve the proper menuitem menuTip in the NLS file
	 */
	private static final String KEY_HINT = "menu.options.display.help";

	/**
	 * Constructs a new OptionsDisplayMenu with all of its components
	 */
	OptionsDisplayMenu()
	{
		// Sets text (taken from NLS file)
		this.setMenuText(Util.getText(OptionsDisplayMenu.KEY_NAME));

		// Sets menuTip (taken from NLS file)
		this.setHint(Util.getText(OptionsDisplayMenu.KEY_HINT));

		// Increase comes before decrease. The menu's own text passes through setMenuText, so a '~'
		// in the NLS value picks this submenu's mnemonic.
		this.add(new MenuItem(Actions.getMoreDecimalsAction(),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.decimals.more.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.decimals.more.tooltip"))));
		this.add(new MenuItem(Actions.getLessDecimalsAction(),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.decimals.less.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.decimals.less.tooltip"))));
	}
}
