package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * The action for tiling the internal frames of a JDesktopPane.
 */
final class TileAction extends GenericAction {

	public static final String ID = "040050";
	public static final String ICON = "tile";
	public static final String HELPID = "windowtile";
	private static final String KEY_NAME = "menu.window.tile";
	private static final String KEY_DSCR = "menu.window.tile.tip";
	
	public TileAction() {
		super(ID);
		putValue(Action.NAME, Util.getText(KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		// The accelerator comes from the property named like the menu text key; a missing or
		// unparsable entry falls back to Ctrl+Alt+T.
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.window.tile.accelerator"));
		if (accel != null) {
			putValue(Action.ACCELERATOR_KEY, accel);
		} else {
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK | ActionEvent.ALT_MASK));
		}
	}

	/**
	 * Tiles the internal frames of the JDesktopPane window.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			// A vetoed frame change ends the tiling; the exception is caught and nothing is
			// reported to the user.
			Main.getFrame().getSelectedDesktop().tileFrames();
		}
		catch (PropertyVetoException v) {
		}
	}
}
