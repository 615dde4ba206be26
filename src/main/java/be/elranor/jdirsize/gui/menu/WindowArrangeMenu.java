/*
 * Builds a package-private sub-menu with two plain items, tile and cascade. Its label and hint
 * come from the text keys below, and each item's icon and tooltip flags come from Main's
 * properties.
 */
package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.util.Util;

final class WindowArrangeMenu extends Menu {
	private static final String KEY_NAME = "menu.window.arrange";
	private static final String KEY_HINT = "menu.window.arrange.help";
	
	WindowArrangeMenu() {
		super();
		
		this.setMenuText(Util.getText(KEY_NAME));
		this.setHint(Util.getText(KEY_HINT));
		// Items appear in the order they are added: tile first, then cascade.
		this.add(new MenuItem(Actions.getTileAction(),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.tile.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.tile.tooltip"))));
		this.add(new MenuItem(Actions.getCascadeAction(),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.cascade.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.cascade.tooltip"))));
	}
}
