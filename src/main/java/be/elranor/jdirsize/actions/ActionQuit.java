/*
 * Menu action that closes the main frame. Label and tooltip come from the text resources, and the
 * accelerator comes from the key bundle, with Ctrl+Q as the fallback.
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
import javax.swing.KeyStroke;

final class ActionQuit extends AbstractAction {
	private static final String KEY_NAME = "menu.file.quit";
	private static final String KEY_DSCR = "menu.file.quit.help";
	private static final String ICON = "quit";

	public ActionQuit() {
		super();
		putValue(Action.NAME, Util.getText(ActionQuit.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(ActionQuit.KEY_DSCR));
		// without an icon
		try {
			// getString throws MissingResourceException when the key bundle lacks this name, and
			// that selects the Ctrl+Q default below.
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(Main.getKeys().getString(ActionQuit.KEY_NAME)));
		} catch (final MissingResourceException e) {
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK));
		}
	}

	@Override
	public void actionPerformed(final ActionEvent ev) {
		Main.getFrame().close();
	}
}
