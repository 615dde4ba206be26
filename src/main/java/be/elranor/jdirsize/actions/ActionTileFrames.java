package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * The action for tiling the internal frames of a JDesktopPane.
 */
final class ActionTileFrames extends AbstractAction {

	private static final String KEY_NAME = "menu.window.arrange.tile";
	private static final String KEY_DSCR = "menu.window.arrange.tile.help";
	private static final String ICON = "tile";
	
	public ActionTileFrames() {
		super();
		putValue(Action.NAME, Util.getNLS(KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getNLS(KEY_DSCR));
		try {
			// The accelerator comes from the key bindings entry named like the menu text key; a
			// missing entry falls back to Ctrl+Alt+T. An entry KeyStroke cannot parse gives null,
			// so no accelerator.
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(Main.getKeys().getString(KEY_NAME)));
		} catch (MissingResourceException ex) {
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
