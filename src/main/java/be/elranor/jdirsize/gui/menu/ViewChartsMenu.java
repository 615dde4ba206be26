package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.util.Util;

/**
 * ViewChartsMenu is the toggling menu which lets the user select
 * what parts of a chart he wants displayed/hidden. It can also be
 * used to choose whether a chart will use absolute or relative
 * values (and thus, a fixed dataset scale or not).
 * 
 * Keywords : JComponent, JMenu, JDirSize, GUI, Menu
 * 
 */
public final class ViewChartsMenu extends Menu
{
    /**
     * Menu item to scale relatively the dataset to the current root or not
     * (meaning that the 'total' value is either set at the desktop's one, or
     * relatively to the current level's root 'size')
     */
    private CheckBoxMenuItem scale = null;

    /**
     * Menu item to display/hide the plot's border
     */
    private CheckBoxMenuItem borders = null;

    /**
     * Menu item to display/hide the plot's footer
     */
    private CheckBoxMenuItem footer = null;
    
    /**
     * Menu item to display/hide the plot's title
     */
    private CheckBoxMenuItem title = null;

    /**
     * Menu item to display/hide the plot's labels
     */
    private CheckBoxMenuItem labels = null;

    /**
     * Menu item to display/hide the plot's values
     */
    private CheckBoxMenuItem values = null;
    
    /**
     * Menu item to display/hide shadows on elements of the plot
     */
    private CheckBoxMenuItem shadows = null;

    /**
     * Construct a new ViewChartsMenu, populated by the following
     * elements:
     * <ul>
     * <li>Relative scale (on/off)</li>
     * <li>Sort by label / by value</li>
     * <li>Font smaller / larger</li>
     * <li>Title (display/hide)</li>
     * <li>Label (display/hide)</li>
     * <li>Value (display/hide)</li>
     * <li>Footer (display/hide)</li>
     * <li>Borders (display/hide)</li>
     * <li>Shadows (display/hide)</li>
     * </ul>
     */
    public ViewChartsMenu()
    {
        // Sets the menu text
        this.setMenuText(Util.getText("menu.view.charts"));

        // Sets the menu menutip
        this.setHint(Util.getText("menu.view.charts.tip"));

        // Two sets of settings drive each toggle. The "menu.view.chart.*" keys only show or hide
        // the icon and tooltip. The "application.pref.chart.*" keys, read at the end of the
        // constructor, give the initial check state. The scale toggle is kept in a field for that
        // step and for getScaleItem. It sits alone above the first separator.
        this.scale = new CheckBoxMenuItem(Actions.getScaleRelativeAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.scalerelative.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.scalerelative.tooltip")));
        this.add(this.scale);
        this.addSeparator();

        // Sort and font items are plain actions with no stored on/off state, so they are added
        // directly and not kept in fields.
        this.add(new MenuItem(Actions.getSortByLabelAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.sort.label.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.sort.label.tooltip"))));
        this.add(new MenuItem(Actions.getSortByValueAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.sort.value.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.sort.value.tooltip"))));

        this.addSeparator();

        this.add(new MenuItem(Actions.getFontSmallerAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.font.smaller.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.font.smaller.tooltip"))));
        this.add(new MenuItem(Actions.getFontLargerAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.font.larger.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.font.larger.tooltip"))));

        this.addSeparator();

        // The six chart toggles are all built before any is added. They are then added in a fixed
        // order: title, labels, values, footer, borders, shadows. That order, not the order of
        // construction, is what the menu shows.
        this.title = new CheckBoxMenuItem(Actions.getChartTitleAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.title.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.title.tooltip")));

        this.labels = new CheckBoxMenuItem(Actions.getChartLabelsAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.labels.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.labels.tooltip")));

        this.values = new CheckBoxMenuItem(Actions.getChartValuesAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.values.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.values.tooltip")));

        this.footer = new CheckBoxMenuItem(Actions.getChartFooterAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.footer.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.footer.tooltip")));

        this.borders = new CheckBoxMenuItem(Actions.getChartBordersAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.borders.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.borders.tooltip")));

        this.shadows = new CheckBoxMenuItem(Actions.getChartShadowsAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.shadows.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.chart.shadows.tooltip")));

        // Adding of the chart properties
        this.add(this.title);
        // Each toggle flips its own check state on every SettingEvent it receives. It only stays
        // in step with the stored setting if it gets exactly one event per change.
        this.add(this.labels);
        this.add(this.values);
        this.add(this.footer);
        this.add(this.borders);
        this.add(this.shadows);

        // Initializes the chart properties thanks to
        // the information stored in the settings file
        this.scale.setSelected(Boolean.valueOf(Main.getProperties().getProperty("application.pref.chart.scale.relative")));
        // Boolean.valueOf is true only for "true", ignoring case. A missing key or any other value
        // leaves the item unchecked. These calls come after every item exists, so no field is null
        // here.
        this.borders.setSelected(Boolean.valueOf(Main.getProperties().getProperty("application.pref.chart.borders")));
        this.title.setSelected(Boolean.valueOf(Main.getProperties().getProperty("application.pref.chart.title")));
        this.labels.setSelected(Boolean.valueOf(Main.getProperties().getProperty("application.pref.chart.labels")));
        this.values.setSelected(Boolean.valueOf(Main.getProperties().getProperty("application.pref.chart.values")));
        this.footer.setSelected(Boolean.valueOf(Main.getProperties().getProperty("application.pref.chart.footer")));
        this.shadows.setSelected(Boolean.valueOf(Main.getProperties().getProperty("application.pref.chart.shadows")));
    }

    /**
     * Returns a reference to the menu item managing the chart border
     * display/hide feature.
     * 
     * @return the Chart Border Menu Item of the View Chart Menu
     */
    public CheckBoxMenuItem getBordersItem()
    {
        // The getters return the same instances added to the menu, so changing their state changes
        // what the menu shows. None is null once the constructor has run.
        return this.borders;
    }

    /**
     * Returns a reference to the menu item managing the chart footer
     * display/hide feature.
     * 
     * @return the Chart Footer Menu Item of the View Chart Menu
     */
    public CheckBoxMenuItem getFooterItem()
    {
        return this.footer;
    }

    /**
     * Returns a reference to the menu item managing the chart title
     * display/hide feature.
     * 
     * @return the Chart Title Menu Item of the View Chart Menu
     */
    public CheckBoxMenuItem getTitleItem()
    {
        return this.title;
    }
    
    /**
     * Returns a reference to the labels menu item
     * 
     * @return The menu item that toggles labels display
     */
    public CheckBoxMenuItem getLabelsItem()
    {
        return this.labels;
    }

    /**
     * Returns a reference to the values menu item
     * 
     * @return The menu item that toggles values display
     */
    public CheckBoxMenuItem getValuesItem()
    {
        return this.values;
    }

    /**
     * Returns a reference to the shadows menu item
     * 
     * @return The menu item that toggles shadows display
     */
    public CheckBoxMenuItem getShadowsItem()
    {
        return this.shadows;
    }

    /**
     * Returns a reference to the scale menu item
     * 
     * @return The menu item that toggles scaling
     */
    public CheckBoxMenuItem getScaleItem()
    {
        return this.scale;
    }

}
