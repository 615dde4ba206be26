package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.ChartsFrame;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Redraws the charts of every tab after the Preferences slider has stored the colour saturation.
 */
final class ColorSaturationAction extends GenericAction {

    // Action attributes
    public static final String ID = "030076";
    public static final String ICON = "saturation";
    public static final String HELPID = "viewcolorsaturation";

    // Constructor
    public ColorSaturationAction() {

        // Set the action ID
        super(ID);

        // Set the action information
        putValue(Action.NAME, Util.getText("menu.view.color.saturation"));
        putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.color.saturation.tip"));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));

        // Get the accelerator keystroke
        KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.color.saturation.accelerator"));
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
