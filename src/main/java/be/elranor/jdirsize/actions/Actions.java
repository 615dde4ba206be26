package be.elranor.jdirsize.actions;

import java.util.Collection;
import java.util.Hashtable;

/**
 * Container class for managing the application's menu actions.
 */
public abstract class Actions {

	/**
	 * Actions map.
	 */
	private static Hashtable<String,GenericAction> actions = null;
	
	// Actions singleton.
	private static GenericAction about = null;
	private static GenericAction addAnalysis = null;
	private static GenericAction browserToolbar = null;
	private static GenericAction cascade = null;
	private static GenericAction cancel = null;
	private static GenericAction chartBordersWidth = null;
	private static GenericAction chartShadowsWidth = null;
	private static GenericAction chartsToolbar = null;
	private static GenericAction closeAnalysis = null;
	private static GenericAction closeAll = null;
	private static GenericAction colorBrightness = null;
	private static GenericAction colorSaturation = null;
	private static GenericAction exportTable = null;
	private static GenericAction fileDateHistogram = null;
	private static GenericAction fileSizeHistogram = null;
	private static GenericAction fileTypeHistogram = null;
	private static GenericAction fontSmaller = null;
	private static GenericAction fontLarger = null;
	private static GenericAction footer = null;
	private static GenericAction help = null;
	private static GenericAction largeButtons = null;
	private static GenericAction largeFiles = null;
	private static GenericAction lessDecimals = null;
	private static GenericAction levelDown = null;
	private static GenericAction levelUp = null;
	private static GenericAction menuTips = null;
	private static GenericAction moreDecimals = null;
	private static GenericAction newFiles = null;
	private static GenericAction newRoot = null;
	private static GenericAction oldFiles = null;
	private static GenericAction preferences = null;
	private static GenericAction printChart = null;
	private static GenericAction quit = null;
	private static GenericAction scaleRelative = null;
	private static GenericAction sortByLabel = null;
	private static GenericAction sortByValue = null;
	private static GenericAction tablesToolbar = null;
	private static GenericAction tile = null;
	private static GenericAction toggleBrowser = null;
	private static GenericAction toggleCharts = null;
	private static GenericAction toggleChartBorders = null;
	private static GenericAction toggleChartShadows = null;
	private static GenericAction toggleChartLabels = null;
	private static GenericAction toggleChartTitle = null;
	private static GenericAction toggleChartValues = null;
	private static GenericAction toggleTable = null;
	private static GenericAction toggleToolbar = null;
	private static GenericAction update = null;

	static {
		// Every action is built once, when the class is first used, and no field is reassigned
		// afterwards in this class. Each getter therefore always hands out the same instance. If
		// any constructor throws, class initialization fails and every later use of Actions throws
		// NoClassDefFoundError.
		about = new AboutAction();
		addAnalysis = new AddAnalysisAction();
		browserToolbar = new BrowserToolBarAction();
		chartsToolbar = new ChartsToolBarAction();
		chartBordersWidth = new ChartBordersWidthAction();
		chartShadowsWidth = new ChartShadowsWidthAction();
		cascade = new CascadeAction();
		cancel = new CancelAnalysisAction();
		closeAnalysis = new CloseAnalysisAction();
		closeAll = new CloseAllAction();
		colorBrightness = new ColorBrightnessAction();
		colorSaturation = new ColorSaturationAction();
		exportTable = new ExportTableAction();
		fileDateHistogram = new ShowFileDateHistogramAction();
		fileSizeHistogram = new ShowFileSizeHistogramAction();
		fileTypeHistogram = new ShowFileTypeHistogramAction();
		fontSmaller = new FontSmallerAction();
		fontLarger = new FontLargerAction();
		footer = new ChartFooterAction(); 
		help = new HelpAction();
		largeButtons = new LargeToolButtonsAction();
		largeFiles = new ShowLargeFilesAction();
		lessDecimals = new LessDecimalsAction();
		levelDown = new LevelDownAction();
		levelUp = new LevelUpAction();
		menuTips = new MenuTipsAction();
		moreDecimals = new MoreDecimalsAction();
		newFiles = new ShowNewFilesAction();
		newRoot = new NewRootAction();
		preferences = new PreferencesAction();
		oldFiles = new ShowOldFilesAction();
		printChart = new PrintChartAction();
		quit = new QuitAction();
		scaleRelative = new ScaleRelativeAction();
		sortByLabel = new SortByLabelAction();
		sortByValue = new SortByValueAction();
		tablesToolbar = new TablesToolBarAction();
		tile = new TileAction();
		toggleToolbar = new ToolBarAction();
		toggleBrowser = new ToggleBrowserAction();
		toggleCharts = new ToggleChartsAction();
		toggleTable = new ToggleTableAction();
		toggleChartBorders = new ChartBordersAction();
		toggleChartShadows = new ChartShadowsAction();
		toggleChartLabels = new ChartLabelsAction();
		toggleChartTitle = new ChartTitleAction();
		toggleChartValues = new ChartValuesAction();
		update = new UpdateAction();
		// The map is filled only after every field is assigned. Hashtable rejects null keys and
		// values, so a null field or a null getID() would throw here and fail class
		// initialization.
		actions = new Hashtable<String,GenericAction>();
		// Entries are keyed by each action's own getID(). Two actions returning the same ID leave
		// only the later one in the map, while both stay reachable through their getters.
		actions.put(about.getID(), about);
		actions.put(addAnalysis.getID(), addAnalysis);
		actions.put(browserToolbar.getID(), browserToolbar);
		actions.put(cascade.getID(), cascade);
		actions.put(cancel.getID(), cancel);
		actions.put(chartsToolbar.getID(), chartsToolbar);
		actions.put(closeAnalysis.getID(), closeAnalysis);
		actions.put(closeAll.getID(), closeAll);
		actions.put(exportTable.getID(), exportTable);
		actions.put(fileDateHistogram.getID(), fileDateHistogram);
		actions.put(fileSizeHistogram.getID(), fileSizeHistogram);
		actions.put(fileTypeHistogram.getID(), fileTypeHistogram);
		actions.put(fontSmaller.getID(), fontSmaller);
		actions.put(fontLarger.getID(), fontLarger);
		actions.put(footer.getID(), footer);
		actions.put(help.getID(), help);
		actions.put(largeButtons.getID(), largeButtons);
		actions.put(largeFiles.getID(), largeFiles);
		actions.put(lessDecimals.getID(), lessDecimals);
		actions.put(levelDown.getID(), levelDown);
		actions.put(levelUp.getID(), levelUp);
		actions.put(menuTips.getID(), menuTips);
		actions.put(moreDecimals.getID(), moreDecimals);
		actions.put(newFiles.getID(), newFiles);
		actions.put(newRoot.getID(), newRoot);
		actions.put(oldFiles.getID(), oldFiles);		
		actions.put(preferences.getID(), preferences);
		actions.put(printChart.getID(), printChart);
		actions.put(quit.getID(), quit);
		actions.put(scaleRelative.getID(), scaleRelative);
		actions.put(sortByLabel.getID(), sortByLabel);
		actions.put(sortByValue.getID(), sortByValue);
		actions.put(tablesToolbar.getID(), tablesToolbar);
		actions.put(tile.getID(), tile);
		actions.put(toggleBrowser.getID(), toggleBrowser);
		actions.put(toggleCharts.getID(), toggleCharts);
		actions.put(toggleChartBorders.getID(), toggleChartBorders);
		actions.put(toggleChartShadows.getID(), toggleChartShadows);
		actions.put(toggleChartLabels.getID(), toggleChartLabels);
		actions.put(toggleChartTitle.getID(), toggleChartTitle);
		actions.put(toggleChartValues.getID(), toggleChartValues);
		actions.put(toggleTable.getID(), toggleTable);
		actions.put(toggleToolbar.getID(), toggleToolbar);
		actions.put(update.getID(), update);
	}
	
	/**
	 * Get an action by name
	 * 
	 * @param id the action to find
	 * @return the action with the specified key
	 */
	public static GenericAction getAction(String id) {
		// Returns null for an ID that was never put in the map. A null id throws
		// NullPointerException, because Hashtable allows no null keys.
		return actions.get(id);
	}
	
	/**
	 * Return the actions as a collection
	 * 
	 * @return the actions contained in this class
	 */
	public static Collection getActions() {
		// The returned collection is a live view backed by the map, not a copy; removing from it
		// removes the action from the map. Hashtable gives no defined iteration order.
		return actions.values();
	}

	/**
	 * Get the "About" action.
	 * 
	 * @return the one displaying the about dialog
	 */
	public static GenericAction getAboutAction() {
		// Map entries and getters share the same instance, so state changed through one is seen
		// through the other.
		return about;
	}

	/**
	 * Get the "Add Analysis" action.
	 * 
	 * @return the one for making a new analysis
	 */
	public static GenericAction getAddAnalysisAction() {
		return addAnalysis;
	}

	/**
	 * Get the "Browser toolbar" action.
	 * 
	 * @return the one showing the browser tool bar
	 */
	public static GenericAction getBrowserToolBarAction() {
		return browserToolbar;
	}

	/**
	 * Get the "Chart toolbar" action.
	 * 
	 * @return the one showing the charts tool bar
	 */
	public static GenericAction getChartsToolBarAction() {
		return chartsToolbar;
	}

	/**
	 * Get the "Cancel analysis" action.
	 * 
	 * @return the one for stopping an analysis
	 */
	public static GenericAction getCancelAnalysisAction() {
		// Returned from the field named cancel, built as CancelAnalysisAction in the static block.
		return cancel;
	}

	/**
	 * Get the "Cascade" action.
	 * 
	 * @return the one for cascading the frames
	 */
	public static GenericAction getCascadeAction() {
		return cascade;
	}

	/**
	 * Get the "Chart borders" action.
	 * 
	 * @return the one for toggling the borders on the charts
	 */
	public static GenericAction getChartBordersAction() {
		// Backed by the toggleChartBorders field, not chartBordersWidth, which has its own getter.
		return toggleChartBorders;
	}

	/**
	 * Get the "Chart borders width" action.
	 * 
	 * @return the one for changing the size of the borders on the charts
	 */
	public static GenericAction getChartBordersWidthAction() {
		return chartBordersWidth;
	}

	/**
	 * Get the "Chart footer" action.
	 * 
	 * @return the one for toggling the footer on the charts
	 */
	public static GenericAction getChartFooterAction() {
		// Backed by the field named footer, built as ChartFooterAction.
		return footer;
	}

	/**
	 * Get the "Chart shadows" action.
	 * 
	 * @return the one for toggling the shadows on the charts
	 */
	public static GenericAction getChartShadowsAction() {
		// Backed by the toggleChartShadows field, not chartShadowsWidth, which has its own getter.
		return toggleChartShadows;
	}

	/**
	 * Get the "Chart shadows width" action.
	 * 
	 * @return the one for changing the size of the shadows on the charts
	 */
	public static GenericAction getChartShadowsWidthAction() {
		return chartShadowsWidth;
	}

	/**
	 * Get the "Chart labels" action.
	 * 
	 * @return the one for toggling the labels on the charts
	 */
	public static GenericAction getChartLabelsAction() {
		// Backed by the toggleChartLabels field, built as ChartLabelsAction.
		return toggleChartLabels;
	}

	/**
	 * Get the "Chart title" action.
	 * 
	 * @return the one for toggling the title on the charts
	 */
	public static GenericAction getChartTitleAction() {
		return toggleChartTitle;
	}

	/**
	 * Get the "Chart values" action.
	 * 
	 * @return the one for toggling the values on the charts
	 */
	public static GenericAction getChartValuesAction() {
		// Backed by the toggleChartValues field, built as ChartValuesAction.
		return toggleChartValues;
	}

	/**
	 * Get the "Close analysis" action.
	 * 
	 * @return the one for closing the frame of an analysis
	 */
	public static GenericAction getCloseAnalysisAction() {
		return closeAnalysis;
	}

	/**
	 * Get the "Close all" action.
	 * 
	 * @return the one for closing all analysis frames
	 */
	public static GenericAction getCloseAllAction() {
		return closeAll;
	}

	/**
	 * Get the "Color brightness" action.
	 * 
	 * @return the one for setting the brightness level of the colors
	 */
	public static GenericAction getColorBrightnessAction() {
		return colorBrightness;
	}
	
	/**
	 * Get the "Color saturation" action.
	 * 
	 * @return the one for setting the saturation level of the colors
	 */
	public static GenericAction getColorSaturationAction() {
		return colorSaturation;
	}
	
	/**
	 * Get the "Export table" action.
	 * 
	 * @return the one for saving the table to a file with the specified file format.
	 */
	public static GenericAction getExportTableAction() {
		return exportTable;
	}
	
	/**
	 * Get the "Font smaller" action.
	 * 
	 * @return the one for decrease the font size of the user interface
	 */
	public static GenericAction getFontSmallerAction() {
		return fontSmaller;
	}
	
	/**
	 * Get the "Font larger" action.
	 * 
	 * @return the one for increase the font size of the user interface
	 */
	public static GenericAction getFontLargerAction() {
		return fontLarger;
	}
	
	/**
	 * Get the "Help" action.
	 * 
	 * @return the one for display HTML help contents
	 */
	public static GenericAction getHelpAction() {
		return help;
	}
	
	/**
	 * Get the "Large tool buttons" action.
	 * 
	 * @return the one for toggling between small and large icons
	 */
	public static GenericAction getLargeToolButtonsAction() {
		return largeButtons;
	}

	/**
	 * Get the "Level down" action.
	 * 
	 * @return the one for hide one level in the directory tree
	 */
	public static GenericAction getLevelDownAction() {
		return levelDown;
	}
	
	/**
	 * Get the "Level up" action.
	 * 
	 * @return the one for show one level in the directory tree
	 */
	public static GenericAction getLevelUpAction() {
		return levelUp;
	}
	
	/**
	 * Get the "Less decimals" action.
	 * 
	 * @return the one for reduce the number of decimal places to print in the browser
	 */
	public static GenericAction getLessDecimalsAction() {
		return lessDecimals;
	}
	
	/**
	 * Get the "Menu tips" action.
	 * 
	 * @return the one for toggling small info windows appearing over menu items
	 */
	public static GenericAction getMenuTipsAction() {
		return menuTips;
	}
	
	/**
	 * Get the "More decimals" action.
	 * 
	 * @return the one for increase the number of decimal places to print in the browser
	 */
	public static GenericAction getMoreDecimalsAction() {
		return moreDecimals;
	}

	/**
	 * Get the "Preferences" action.
	 * 
	 * @return the one for modifying the application's preferences
	 */
	public static GenericAction getPreferencesAction() {
		return preferences;
	}
	
	/**
	 * Get the "New root" action.
	 * 
	 * @return the one for setting the directory tree's root to the selected directory
	 */
	public static GenericAction getNewRootAction() {
		return newRoot;
	}
	
	/**
	 * Get the "Print chart" action.
	 * 
	 * @return the one for print the currently selected chart
	 */
	public static GenericAction getPrintChartAction() {
		return printChart;
	}
	
	/**
	 * Get the "Quit" action.
	 * 
	 * @return the one for quitting the application
	 */
	public static GenericAction getQuitAction() {
		return quit;
	}
	
	/**
	 * Get the "Scale relative" action.
	 * 
	 * @return the one for defining the scale of the first chart as 100%
	 */
	public static GenericAction getScaleRelativeAction() {
		return scaleRelative;
	}
	
	/**
	 * Get the "Sort by label" action.
	 * 
	 * @return the one for sorting the chart families by label
	 */
	public static GenericAction getSortByLabelAction() {
		return sortByLabel;
	}
	
	/**
	 * Get the "Sort by value" action.
	 * 
	 * @return the one for sorting the chart families by value
	 */
	public static GenericAction getSortByValueAction() {
		return sortByValue;
	}
	
	/**
	 * Get the "Show large files" action.
	 * 
	 * @return the one for showing the largest files of an analysis
	 */
	public static GenericAction getShowLargeFilesAction() {
		return largeFiles;
	}
	
	/**
	 * Get the "Show new files" action.
	 * 
	 * @return the one for showing the newest files of an analysis
	 */
	public static GenericAction getShowNewFilesAction() {
		return newFiles;
	}

	/**
	 * Get the "Show old files" action.
	 * 
	 * @return the one for showing the oldest files of an analysis
	 */
	public static GenericAction getShowOldFilesAction() {
		return oldFiles;
	}

	/**
	 * Get the "Show file date histogram" action.
	 * 
	 * @return the one for showing the file dates of an analysis
	 */
	public static GenericAction getShowFileDateHistogramAction() {
		return fileDateHistogram;
	}
	
	/**
	 * Get the "Show file size histogram" action.
	 * 
	 * @return the one for showing the file sizes of an analysis
	 */
	public static GenericAction getShowFileSizeHistogramAction() {
		return fileSizeHistogram;
	}
	
	/**
	 * Get the "Show file type histogram" action.
	 * 
	 * @return the one for showing the file types of an analysis
	 */
	public static GenericAction getShowFileTypeHistogramAction() {
		return fileTypeHistogram;
	}
	
	/**
	 * Get the "Tables toolbar" action.
	 * 
	 * @return the one showing the tables tool bar
	 */
	public static GenericAction getTablesToolBarAction() {
		return tablesToolbar;
	}

	/**
	 * Get the "Tile" action.
	 * 
	 * @return the one for tiling the frames
	 */
	public static GenericAction getTileAction() {
		return tile;
	}
	
	/**
	 * Get the "Toggle browser" action.
	 * 
	 * @return the one for showing the browser frame
	 */
	public static GenericAction getToggleBrowserAction() {
		return toggleBrowser;
	}
	
	/**
	 * Get the "Toggle charts" action.
	 * 
	 * @return the one for showing the graph frame
	 */
	public static GenericAction getToggleChartsAction() {
		// Backed by the toggleCharts field, built as ToggleChartsAction.
		return toggleCharts;
	}
	
	/**
	 * Get the "Toggle table" action.
	 * 
	 * @return the one for showing the table frame
	 */
	public static GenericAction getToggleTableAction() {
		return toggleTable;
	}
	
	/**
	 * Get the "Toggle tool bar" action.
	 * 
	 * @return the one for showing the tool bar
	 */
	public static GenericAction getToolBarAction() {
		// Backed by the toggleToolbar field, built as ToolBarAction; the browser, charts and
		// tables tool bars each have their own action.
		return toggleToolbar;
	}
	
	/**
	 * Get the "Update" action.
	 * 
	 * @return the one for checking for a software update
	 */
	public static GenericAction getUpdateAction() {
		return update;
	}
}
