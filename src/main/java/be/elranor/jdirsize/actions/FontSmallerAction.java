/*
 * Lowers the chart font size preference by one, never going below Settings.MIN_FONTSIZE, and
 * redraws the charts of every open tab. The constructor fills the Swing action values from the
 * localized text keys and the two icon sets, and it sets an accelerator only when the property
 * parses. actionPerformed stores the clamped size in the shared properties before it refreshes any
 * charts frame.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class FontSmallerAction extends GenericAction {

    public final static String ID = "030170";
    public final static String ICON = "font_decrease";
    public final static String HELPID = "viewfontsmaller";
    private final static String KEY_NAME = "menu.view.font.smaller";
    private final static String KEY_DSCR = "menu.view.font.smaller.tip";

    public FontSmallerAction() {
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

        // There is no fallback key here, so a null result leaves the action without an
        // accelerator.
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.font.smaller.accelerator"));
        if (key != null)
            putValue(Action.ACCELERATOR_KEY, key);

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Math.max clamps the new size. A size of 10 becomes "9", but a size already at
        // MIN_FONTSIZE stays the same and the charts are still refreshed.
        Main.getProperties().setProperty("application.pref.chart.fontsize",
            String.valueOf(Math.max(Settings.MIN_FONTSIZE, Settings.getFontSize() - 1)));

        // The charts frame of every desktop tab is refreshed; tabs without one are skipped.
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {
            if (Main.getFrame().getDesktopAt(i).getChartsFrame() != null)
                Main.getFrame().getDesktopAt(i).getChartsFrame().refresh();
        }

    }

}
