package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

final class ActionFontIncrease extends AbstractAction {

    private final static String KEY_NAME = "menu.edit.pref.chart.fontsize.increase";
    private final static String KEY_DSCR = "menu.edit.pref.chart.fontsize.increase.help";
    private final static String ICON = "font_increase";

    public ActionFontIncrease() {
        super();

        // Set name
        putValue(Action.NAME, Util.getText(KEY_NAME));

        // Set tooltip
        putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));

        // Set icon
        putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons16().getObject(ICON));

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Raises the size by one per call without a limit here, so 12 becomes 13.
        Main.getProperties().setProperty("application.pref.chart.fontsize", String.valueOf(Settings.getFontSize() + 1));

        // Every desktop's charts frame is refreshed, which needs each tab to have one.
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {
            Main.getFrame().getDesktopAt(i).getChartsFrame().refresh();
        }

    }

}
