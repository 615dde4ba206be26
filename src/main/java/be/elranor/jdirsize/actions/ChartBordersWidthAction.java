/*
 * Refreshes the charts frame in every open desktop tab. Unlike the chart toggles, it reads and
 * stores no preference; each desktop that has a charts frame simply gets refresh called, and the
 * others are skipped. The default shortcut is Ctrl+Alt+W.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class ChartBordersWidthAction extends GenericAction {

    // Action attributes
    public static final String ID = "030069";
    public static final String ICON = "borderswidth";
    public static final String HELPID = "viewchartborderswidth";

    // Constructor
    public ChartBordersWidthAction() {

        // Set the action ID
        super(ID);

        // Set the action information
        putValue(Action.NAME, Util.getText("menu.view.chart.borders.width"));
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.chart.borders.width.tip"));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Get the accelerator keystroke
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.chart.borders.width.accelerator"));
        // When the accelerator property is missing or fails to parse, Ctrl+Alt+W is used.
        if (key != null)
            putValue(Action.ACCELERATOR_KEY, key);
        else
            putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK));

    }

    // Method executed on action
    public void actionPerformed(ActionEvent event) {

        // Browse all tabs; tabs without a charts frame are skipped
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++)
            if (Main.getFrame().getDesktopAt(i).getChartsFrame() != null)
                Main.getFrame().getDesktopAt(i).getChartsFrame().refresh();

    }

}
