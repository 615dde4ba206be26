package be.elranor.jdirsize.etc;

import java.util.Properties;

/**
 * The default settings of the application, used where the user's settings file holds no value:
 * the main tool bar and the tool bars of the frames shown with icons, texts and tool tips, the
 * table, charts and browser frames opened in each tab, menu icons, tool tips and menu tips on.
 */
public class DefaultProperties extends Properties
{
	/**
	 * Menu items shown with their icon and their tool tip ("<key>.icon", "<key>.tooltip").
	 */
	private static final String[] MENU_ITEMS = {
		"menu.file.newroot", "menu.file.update", "menu.file.level.down", "menu.file.level.up",
		"menu.file.add", "menu.file.close", "menu.file.closeall", "menu.file.cancel",
		"menu.file.export", "menu.file.chart.print", "menu.file.quit",
		"menu.edit.preferences",
		"menu.view.decimals.more", "menu.view.decimals.less",
		"menu.view.chart.scalerelative", "menu.view.sort.label", "menu.view.sort.value",
		"menu.view.font.smaller", "menu.view.font.larger", "menu.view.chart.title",
		"menu.view.chart.labels", "menu.view.chart.values", "menu.view.chart.footer",
		"menu.view.chart.borders", "menu.view.chart.shadows",
		"menu.view.toolbar", "menu.view.browser.toolbar", "menu.view.charts.toolbar",
		"menu.view.tables.toolbar", "menu.view.toolbar.largebuttons",
		"menu.window.browser", "menu.window.charts", "menu.window.table", "menu.window.tile",
		"menu.window.cascade",
		"menu.help.content", "menu.help.about"
	};

	/**
	 * IDs of the actions on the default tool bars, shown with icon and text
	 * ("toolbar.button.icon.<ID>", "toolbar.button.text.<ID>").
	 */
	private static final String[] TOOLBAR_BUTTONS = {
		// Main tool bar: New Root, Update, Add Analysis, Close Analysis
		"010010", "010012", "010020", "010022",
		// Browser frame: Level Up, Level Down
		"010014", "010013",
		// Charts frame: Print Chart, Larger Font, Smaller Font, Sort by Label, Sort by Value
		"010150", "030172", "030170", "030160", "030162",
		// Table frame: Export Table
		"010140",
		// Files part of the charts frame: File Size, File Type, File Date histograms
		"030304", "030306", "030302",
		// Files tab of the table frame: Largest, Newest, Oldest files
		"030330", "030332", "030334"
	};

	public DefaultProperties()
	{
		super();
		// Tool bars
		setProperty("toolbar.visible", "true");
		setProperty("toolbar.browser.visible", "true");
		setProperty("toolbar.charts.visible", "true");
		setProperty("toolbar.tables.visible", "true");
		setProperty("toolbar.buttons.tooltip", "true");
		setProperty("toolbar.buttons.large", "false");
		for (int i = 0; i < TOOLBAR_BUTTONS.length; i++)
		{
			setProperty("toolbar.button.icon." + TOOLBAR_BUTTONS[i], "true");
			setProperty("toolbar.button.text." + TOOLBAR_BUTTONS[i], "true");
		}
		// Frames of each tab
		setProperty("window.table.visible", "true");
		setProperty("window.charts.visible", "true");
		setProperty("window.browser.visible", "true");
		// Menus
		setProperty("statusbar.menutips", "true");
		for (int i = 0; i < MENU_ITEMS.length; i++)
		{
			setProperty(MENU_ITEMS[i] + ".icon", "true");
			setProperty(MENU_ITEMS[i] + ".tooltip", "true");
		}
		// Charts and sizes
		setProperty("application.pref.decimals", "1");
		setProperty("application.pref.chart.title", "true");
		setProperty("application.pref.chart.labels", "true");
		setProperty("application.pref.chart.values", "true");
		setProperty("application.pref.chart.borders", "true");
		setProperty("application.pref.chart.footer", "false");
		setProperty("application.pref.chart.shadows", "false");
		setProperty("application.pref.chart.scale.relative", "false");
		setProperty("application.pref.chart.borders.width", "1");
		setProperty("application.pref.chart.shadows.width", "2");
		setProperty("application.pref.chart.fontsize", "10");
		setProperty("application.pref.color.brightness", "0.75");
		setProperty("application.pref.color.saturation", "0.75");
	}
}
