/*
 * Builds the Window menu: three check-box items that toggle the browser, charts and table windows,
 * a separator, then tile and cascade items. Main's properties supply each item's icon and tooltip
 * flags and the toggles' initial check state. The getters return the items built here.
 */
package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.util.Util;

public final class WindowMenu extends Menu {
	private CheckBoxMenuItem browser = null;
	private CheckBoxMenuItem charts = null;
	private CheckBoxMenuItem table = null;
	private MenuItem tile = null;
	private MenuItem cascade = null;
	
	/**
	 * The constructor is package-private, so only code in this package can create the menu,
	 * although the type is public.
	 */
	WindowMenu() {
		super();
		
		this.setMenuText(Util.getText("menu.window"));
		this.setHint(Util.getText("menu.window.tip"));
		
		this.browser = new CheckBoxMenuItem(Actions.getToggleBrowserAction(),Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.browser.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.browser.tooltip")));
		this.charts = new CheckBoxMenuItem(Actions.getToggleChartsAction(),Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.charts.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.charts.tooltip")));
		this.table = new CheckBoxMenuItem(Actions.getToggleTableAction(),Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.table.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.table.tooltip")));
		// Tile and cascade reuse the same actions and property keys as WindowArrangeMenu, so both
		// menus trigger the same behaviour.
		this.tile = new MenuItem(Actions.getTileAction(),Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.tile.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.tile.tooltip")));
		this.cascade = new MenuItem(Actions.getCascadeAction(),Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.cascade.icon")),
				Boolean.parseBoolean(Main.getProperties().getProperty("menu.window.cascade.tooltip")));
		
		this.add(this.browser);
		this.add(this.charts);
		this.add(this.table);
		// Splits the window toggles from the arrange commands.
		this.addSeparator();
		this.add(this.tile);
		this.add(this.cascade);
		
		// Set properties
		this.browser.setSelected(Boolean.valueOf(Main.getProperties().getProperty("window.browser.visible")));
		// Only the three toggles get a check state. A missing window.*.visible key reads as false,
		// so that item starts unchecked.
		this.charts.setSelected(Boolean.valueOf(Main.getProperties().getProperty("window.charts.visible")));
		this.table.setSelected(Boolean.valueOf(Main.getProperties().getProperty("window.table.visible")));
	}
	
	public CheckBoxMenuItem getBrowserItem() {
		return this.browser;
	}
	
	public MenuItem getCascadeItem() {
		return this.cascade;
	}
	
	public CheckBoxMenuItem getChartsItem() {
		return this.charts;
	}
	
	public CheckBoxMenuItem getTableItem() {
		return this.table;
	}
	
	public MenuItem getTileItem() {
		return this.tile;
	}
}
