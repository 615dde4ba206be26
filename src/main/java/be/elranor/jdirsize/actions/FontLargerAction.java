/*
 * Raises the chart font size preference by one and redraws the charts of every open tab. The
 * constructor fills the Swing action values from the localized text keys and the two icon sets,
 * and it sets an accelerator only when a matching property exists. actionPerformed first stores
 * the new size in the shared application properties and only then refreshes each charts frame.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class FontLargerAction extends GenericAction {

    public final static String ID = "030172";
    public final static String ICON = "font_increase";
    public final static String HELPID = "viewfontlarger";
    private final static String KEY_NAME = "menu.view.font.larger";
    private final static String KEY_DSCR = "menu.view.font.larger.tip";

    public FontLargerAction() {
        super(ID);

        // Set name
        putValue(Action.NAME, Util.getText(KEY_NAME));

        // Set tooltip
        putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));

        // Set online help id
        putValue(Action.LONG_DESCRIPTION, HELPID);

        // Set icon
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // There is no fallback key here, so a missing or unparsable property gives null and the
        // action has no accelerator.
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.font.larger.accelerator"));
        if (key != null)
            putValue(Action.ACCELERATOR_KEY, key);

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // No upper bound is applied. A current size of 10 is stored as the string "11".
        Main.getProperties().setProperty("application.pref.chart.fontsize", String.valueOf(Settings.getFontSize() + 1));

        // Every desktop's charts frame is refreshed; tabs without one are skipped.
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {
            if (Main.getFrame().getDesktopAt(i).getChartsFrame() != null)
                Main.getFrame().getDesktopAt(i).getChartsFrame().refresh();
        }

    }

}
