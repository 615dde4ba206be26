package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.util.Util;

/**
 * ViewMenu is the menu which lets the user customize views.
 * 
 * Keywords : JComponent, JMenu, JDirSize, GUI, Menu, Views
 * 
 */
public final class ViewMenu extends Menu
{
    /**
     * Menu item to control the way charts are displayed
     */
    private ViewChartsMenu mnuViewCharts = null;

    /**
     * Menu item to control the way the tools are displayed
     */
    private ViewToolsMenu mnuViewTools = null;

    /**
     * Construct a new ViewMenu, populated by the following
     * elements:
     * <ul>
     * <li>Decimals (more)</li>
     * <li>Decimals (less)</li>
     * <li>----------------</li>
     * <li>Chart properties menu</li>
     * <li>Tools view menu</li>
     * </ul>
     */
    ViewMenu()
    {
        // Sets the menu text
        this.setMenuText(Util.getText("menu.view"));

        // Sets the menu menutip
        this.setHint(Util.getText("menu.view.tip"));

        // The decimals items come first, then, after a separator, the charts and tools submenus.
        this.add(new MenuItem(Actions.getMoreDecimalsAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.decimals.more.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.decimals.more.tooltip"))));
        this.add(new MenuItem(Actions.getLessDecimalsAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.decimals.less.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.view.decimals.less.tooltip"))));

        this.addSeparator();

        // Both submenus are kept in fields so getChartsMenu and getToolsMenu can hand them out.
        // ViewChartsMenu reads its initial check states from the settings while it is built, so
        // the properties must be loaded before this line.
        this.mnuViewCharts = new ViewChartsMenu();
        this.add(this.mnuViewCharts);

        this.mnuViewTools = new ViewToolsMenu();
        this.add(this.mnuViewTools);
    }

    /**
     * Returns a reference to the view menu managing the charts' properties.
     * 
     * @return The charts' View menu
     */
    public ViewChartsMenu getChartsMenu()
    {
        return this.mnuViewCharts;
    }

    /**
     * Returns a reference to the view menu managing the tools' properties.
     * 
     * @return The tools' View menu
     */
    public ViewToolsMenu getToolsMenu()
    {
        return this.mnuViewTools;
    }
}
