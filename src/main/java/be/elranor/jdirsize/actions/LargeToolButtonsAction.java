package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.BrowserFrame;
import be.elranor.jdirsize.gui.ChartsFrame;
import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.gui.TableFrame;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Switches the toolbar buttons between small and large icons, stores the choice as one global
 * preference and rebuilds the toolbars, as the buttons pick their icon when they are built.
 */
final class LargeToolButtonsAction extends GenericAction {

    // Action attributes
    public static final String ID = "030210";
    public static final String ICON = "largebuttons";
    public static final String HELPID = "viewlargebuttons";

    // Constructor
    LargeToolButtonsAction() {

        // Set the action ID
        super(ID);

        // Set the action information
        putValue(Action.NAME, Util.getText("menu.view.toolbar.largebuttons"));
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.toolbar.largebuttons.tip"));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Set the accelerator keystroke
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.toolbar.largebuttons.accelerator"));
        // There is no fallback keystroke: without the property this action has no accelerator.
        if (key != null) {
            putValue(Action.ACCELERATOR_KEY, key);
        }

    }

    // ---------------------
    // ACTION
    // ---------------------
    public void actionPerformed(ActionEvent event) {

        // Get the large state; the new value is stored before any toolbar is rebuilt
        boolean isLarge = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.buttons.large"));
        Main.getProperties().setProperty("toolbar.buttons.large", String.valueOf(!isLarge));

        // Rebuild the main toolbar
        Main.getFrame().resetToolBar();

        // Browse all tabs; a frame toolbar is rebuilt only where it was built, and keeps its
        // visible state
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {

            Desktop desktop = Main.getFrame().getDesktopAt(i);

            TableFrame tables = desktop.getTableFrame();
            if (tables != null && tables.getToolBar() != null) {
                boolean isVisible = tables.getToolBar().isVisible();
                tables.getToolBar().getParent().remove(tables.getToolBar());
                tables.addToolBar();
                tables.getToolBar().setVisible(isVisible);
                tables.validate();
            }

            ChartsFrame charts = desktop.getChartsFrame();
            if (charts != null && charts.getToolBar() != null) {
                boolean isVisible = charts.getToolBar().isVisible();
                charts.getToolBar().getParent().remove(charts.getToolBar());
                charts.addToolBar();
                charts.getToolBar().setVisible(isVisible);
                charts.validate();
            }

            BrowserFrame browser = desktop.getBrowserFrame();
            if (browser != null && browser.getToolBar() != null) {
                boolean isVisible = browser.getToolBar().isVisible();
                browser.getToolBar().getParent().remove(browser.getToolBar());
                browser.addToolBar();
                browser.getToolBar().setVisible(isVisible);
                browser.validate();
            }

        }

    }

}
