/*
 * Menu action that opens the preferences frame. Label and icon come from resources, and the
 * accelerator is read from the key bundle, or Ctrl+S when the entry is missing.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

final class ActionSettings extends AbstractAction {
	private static final String KEY_NAME = "menu.options.settings";
	private static final String KEY_DSCR = "menu.options.settings.help";
	private static final String ICON = "settings";

	public ActionSettings() {
		super();
		putValue(Action.NAME, Util.getText(ActionSettings.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(ActionSettings.KEY_DSCR));
		// The icon bundle must hold an ImageIcon under this name, or the cast throws.
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons22().getObject(ActionSettings.ICON));
		try {
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(Main.getKeys().getString(ActionSettings.KEY_NAME)));
		} catch (final MissingResourceException e) {
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		}
	}

	@Override
	public void actionPerformed(final ActionEvent ev) {
		// The frame decides how the preferences window is shown; this action only forwards the
		// request.
		Main.getFrame().showPreferencesFrame();
	}
}
