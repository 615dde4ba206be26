package be.elranor.jdirsize.gui.menu;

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
		this.setMenuText(Util.getNLS(KEY_NAME));

		// Sets menuTip (taken from NLS file)
		this.setHint(Util.getNLS(KEY_HINT));

		// Items form three groups split by separators: reloading, then creating and closing
		// desktops, then cancelling the running analysis. The order here is the order shown in the
		// menu.
		this.add(new MenuItem(Actions.getReload()));
		this.addSeparator();
		this.add(new MenuItem(Actions.getNewDesktop()));
		this.add(new MenuItem(Actions.getCloseDesktop()));
		this.addSeparator();
		// Cancel stands alone after the last separator, apart from the other entries.
		this.add(new MenuItem(Actions.getCancelAnalysis()));
	}

}
