/*
 * Flips the application.pref.chart.title preference and then calls refresh on the charts frame of
 * every open desktop. The preference is written before the loop, so each frame is refreshed after
 * the new value is stored. Desktops without a charts frame are skipped. The default shortcut is
 * Ctrl+Alt+T.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class ChartTitleAction extends GenericAction {

    // Action attributes
    public static final String ID = "030062";
    public static final String ICON = "title";
    public static final String HELPID = "viewcharttitle";

    // Constructor
    public ChartTitleAction() {

        // Set the action ID
        super(ID);

        // Set the action information
        putValue(Action.NAME, Util.getText("menu.view.chart.title"));
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.chart.title.tip"));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Get the accelerator keystroke
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.chart.titles.accelerator"));
        // The accelerator is read from the menu.view.chart.titles.accelerator key; a null result
        // falls back to Ctrl+Alt+T.
        if (key != null)
            putValue(Action.ACCELERATOR_KEY, key);
        else
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_T, KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK));

    }

    // Method executed on action
    public void actionPerformed(ActionEvent event) {

        // Get the title state
        boolean curState = Boolean.valueOf(Main.getProperties().getProperty("application.pref.chart.title")).booleanValue();
        // Boolean.valueOf yields true only for "true" in any letter case, so a missing value reads
        // as false and the first toggle stores "true", while "true" becomes "false".
        Main.getProperties().setProperty("application.pref.chart.title", String.valueOf(! curState));

        // Browse all tabs; tabs without a charts frame are skipped
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++)
            if (Main.getFrame().getDesktopAt(i).getChartsFrame() != null)
                Main.getFrame().getDesktopAt(i).getChartsFrame().refresh();

    }

}
