package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.util.Util;

/**
 * AnalysisMenu contains shortcut to toolbar buttons, plus some
 * extra actions, such as for canceling an analysis :
 * <ul>
 * <li>Reload</li>
 * <li>New Desktop</li>
 * <li>Close Desktop</li>
 * <li>Cancel Analysis</li>
 * </ul>
 * 
 *         Keywords : JComponent, JMenu, JDirSize, GUI, Swing, Menu
 * 
 */
final class AnalysisMenu extends Menu
{

	/**
	 * Key to retrieve the proper menu name in NLS file
	 */
	private static final String KEY_NAME = "menu.file.analysis";

	/**
	 * Key to retrieve the proper menuitem menuTip in the NLS file
	 */
	private static final String KEY_HINT = "menu.file.analysis.help";

	/**
	 * Constructs a new AnalysisMenu with all of its components
	 */
	AnalysisMenu()
	{
		// Sets text (taken from NLS file)
		this.setMenuText(Util.getText(KEY_NAME));

		// Sets menuTip (taken from NLS file)
		this.setHint(Util.getText(KEY_HINT));

		// Items form three groups split by separators: reloading, then creating and closing
		// desktops, then cancelling the running analysis. The order here is the order shown in the
		// menu.
		this.add(new MenuItem(Actions.getUpdateAction(),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.update.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.update.tooltip"))));
		this.addSeparator();
		this.add(new MenuItem(Actions.getAddAnalysisAction(),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.add.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.add.tooltip"))));
		this.add(new MenuItem(Actions.getCloseAnalysisAction(),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.close.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.close.tooltip"))));
		this.addSeparator();
		// Cancel stands alone after the last separator, apart from the other entries.
		this.add(new MenuItem(Actions.getCancelAnalysisAction(),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.cancel.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.cancel.tooltip"))));
	}

}
