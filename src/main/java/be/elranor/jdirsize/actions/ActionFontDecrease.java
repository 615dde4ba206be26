package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

final class ActionFontDecrease extends AbstractAction {

    private final static String KEY_NAME = "menu.edit.pref.chart.fontsize.decrease";
    private final static String KEY_DSCR = "menu.edit.pref.chart.fontsize.decrease.help";
    private final static String ICON = "font_decrease";

    public ActionFontDecrease() {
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
        // The size never drops below 6, so 7 becomes 6 and 6 stays 6.
        Main.getProperties().setProperty("application.pref.chart.fontsize",
            String.valueOf(Math.max(6, Settings.getFontSize() - 1)));

        // The charts frame of every desktop tab is refreshed, so each tab is expected to have one.
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {
            Main.getFrame().getDesktopAt(i).getChartsFrame().refresh();
        }

    }

}
