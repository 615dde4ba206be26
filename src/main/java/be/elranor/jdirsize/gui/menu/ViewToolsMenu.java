/*
 * Builds the toolbar sub-menu. It has five check-box items, each bound to an action from Actions:
 * four toolbar toggles, a separator, then the large-buttons toggle. The constructor reads from
 * Main's properties whether each item shows an icon and tooltip and whether it starts checked. The
 * getters return the same item instances so their check state can be read or changed later.
 */
package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.util.Util;

/**
 * A sub-menu that's part of the "View" menu. This sub-menu holds view-options that apply to the
 * application's toolbars.
 * 
 * @see be.elranor.jdirsize.gui.menu.ViewMenu
 */
public final class ViewToolsMenu extends Menu {
	/**
	 * There is one item per toolbar option. The constructor assigns all five once and nothing
	 * replaces them, so after construction the getters never return null.
	 */
	private CheckBoxMenuItem main = null;
	private CheckBoxMenuItem browser = null;
	private CheckBoxMenuItem charts = null;
	private CheckBoxMenuItem tables = null;
	private CheckBoxMenuItem large = null;
	
	public ViewToolsMenu() {
		super();
		
		this.setMenuText(Util.getText("menu.view.tools"));
		this.setHint(Util.getText("menu.view.tools.tip"));
		// Boolean.parseBoolean is true only for the text "true" in any letter case, so a missing
		// property leaves the icon or tooltip off.
		this.main = new CheckBoxMenuItem(Actions.getToolBarAction(),Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.toolbar.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.toolbar.tooltip")));
		this.browser = new CheckBoxMenuItem(Actions.getBrowserToolBarAction(),Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.browser.toolbar.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.browser.toolbar.tooltip")));
		this.charts = new CheckBoxMenuItem(Actions.getChartsToolBarAction(),Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.charts.toolbar.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.charts.toolbar.tooltip")));
		this.tables = new CheckBoxMenuItem(Actions.getTablesToolBarAction(),Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.tables.toolbar.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.tables.toolbar.tooltip")));
		this.large = new CheckBoxMenuItem(Actions.getLargeToolButtonsAction(),Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.toolbar.largebuttons.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.toolbar.largebuttons.tooltip")));
		this.add(this.main);
		this.add(this.browser);
		this.add(this.charts);
		this.add(this.tables);
		// Separates the four show/hide toolbar toggles from the button-size option.
		this.addSeparator();
		this.add(this.large);
		
		// Set properties
		this.main.setSelected(Boolean.valueOf(Main.getProperties().getProperty("toolbar.visible")));
		// Items are checked only after being added. Boolean.valueOf returns false for a missing
		// key, so an unset property starts its item unchecked.
		this.browser.setSelected(Boolean.valueOf(Main.getProperties().getProperty("toolbar.browser.visible")));
		this.charts.setSelected(Boolean.valueOf(Main.getProperties().getProperty("toolbar.charts.visible")));
		this.tables.setSelected(Boolean.valueOf(Main.getProperties().getProperty("toolbar.tables.visible")));
		this.large.setSelected(Boolean.valueOf(Main.getProperties().getProperty("toolbar.buttons.large")));
	}
	
	public CheckBoxMenuItem getBrowserItem() {
		return this.browser;
	}
	
	public CheckBoxMenuItem getChartsItem() {
		return this.charts;
	}
	
	public CheckBoxMenuItem getLargeButtonsItem() {
		return this.large;
	}
	
	public CheckBoxMenuItem getMainItem() {
		return this.main;
	}
	
	public CheckBoxMenuItem getTablesItem() {
		return this.tables;
	}
}
