/*
 * Builds the File menu shown in the menu bar. The constructor first sets the menu's localized text
 * and status-bar hint through the Menu base class, then appends one MenuItem per action in display
 * order, with separators between groups. Each item reads two properties that decide whether its
 * icon and tooltip are kept. Boolean.parseBoolean returns true only for "true" in any case, so a
 * missing or misspelled key hides that icon or tooltip.
 */
package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.util.Util;

/**
 * FileMenu, whose content is detailed below :
 * 
 * <ul>
 * <li>New Root</li>
 * <li>Update</li>
 * <li>Level Down</li>
 * <li>Level Up</li>
 * <li>Add Analysis</li>
 * <li>Close Analysis</li>
 * <li>Close All</li>
 * <li>Cancel Analysis</li>
 * <li>Export Table</li>
 * <li>Print Chart</li>
 * <li>Quit</li>
 * </ul>
 * 
 * Keywords : JComponent, JMenu, JDirSize, GUI, Menu, JMenuBar
 * 
 */
final class FileMenu extends Menu
{
    /**
     * Constructs a new FileMenu with all of its components.
     */
    FileMenu()
    {
        // Sets the menu text
        this.setMenuText(Util.getText("menu.file"));

        // Sets the menu menutip
        this.setHint(Util.getText("menu.file.tip"));

        // Adds the menu items
        this.add(new MenuItem(Actions.getNewRootAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.newroot.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.newroot.tooltip"))));
        // Uses the same property keys as the update entry in AnalysisMenu, so both menus show or
        // hide this icon and tooltip together.
        this.add(new MenuItem(Actions.getUpdateAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.update.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.update.tooltip"))));
        // Separators only group items visually; moving them does not change which actions run.
        this.addSeparator();
        // Level down and level up form their own group, placed between the refresh group and the
        // analysis group.
        this.add(new MenuItem(Actions.getLevelDownAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.level.down.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.level.down.tooltip"))));
        this.add(new MenuItem(Actions.getLevelUpAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.level.up.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.level.up.tooltip"))));
        this.addSeparator();
        // Add and close use the same "menu.file.add" and "menu.file.close" keys as AnalysisMenu,
        // so one setting controls both menus.
        this.add(new MenuItem(Actions.getAddAnalysisAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.add.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.add.tooltip"))));
        this.add(new MenuItem(Actions.getCloseAnalysisAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.close.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.close.tooltip"))));
        this.add(new MenuItem(Actions.getCloseAllAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.closeall.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.closeall.tooltip"))));
        // Unlike AnalysisMenu, which sets cancel apart with a separator, cancel sits here in the
        // same group as add, close and close all.
        this.add(new MenuItem(Actions.getCancelAnalysisAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.cancel.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.cancel.tooltip"))));
        this.addSeparator();
        // Export and print form the output group, just above quit.
        this.add(new MenuItem(Actions.getExportTableAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.export.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.export.tooltip"))));
        this.add(new MenuItem(Actions.getPrintChartAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.chart.print.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.chart.print.tooltip"))));
        this.addSeparator();
        // Quit is added last, after its own separator, so it stays at the bottom of the menu.
        this.add(new MenuItem(Actions.getQuitAction(),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.quit.icon")),
                Boolean.parseBoolean(Main.getProperties().getProperty("menu.file.quit.tooltip"))));
    }

}
