package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.ChartsFrame;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Redraws the charts of every tab after the Preferences slider has stored the colour brightness.
 */
final class ColorBrightnessAction extends GenericAction {

    // Action attributes
    public static final String ID = "030074";
    public static final String ICON = "brightness";
    public static final String HELPID = "viewcolorbrightness";

    // Constructor
    public ColorBrightnessAction() {

        // Set the action ID
        super(ID);

        // Set the action information
        putValue(Action.NAME, Util.getText("menu.view.color.brightness"));
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.color.brightness.tip"));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Get the accelerator keystroke
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.color.brightness.accelerator"));
        // There is no fallback keystroke: without the property this action has no accelerator.
        if (key != null)
            putValue(Action.ACCELERATOR_KEY, key);

    }

    // Method executed on action
    public void actionPerformed(ActionEvent event) {

        // Browse all tabs; tabs without a charts frame are skipped
        for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {
            ChartsFrame frame = Main.getFrame().getDesktopAt(i).getChartsFrame();
            if (frame != null)
                frame.refresh();
        }

    }

}
