/*
 * Menu action that opens a new analysis tab and then runs the new-root action, so the user picks a
 * directory for it straight away. Label, tooltip and icon come from resource lookups, and the
 * accelerator comes from the key bundle, with Ctrl+T as the fallback.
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

final class ActionNewDesktop extends AbstractAction {
	private static final String KEY_NAME = "menu.file.analysis.new";
	private static final String KEY_DSCR = "menu.file.analysis.new.help";
	private static final String ICON = "tab_add";

	public ActionNewDesktop() {
		super();
		putValue(Action.NAME, Util.getText(ActionNewDesktop.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(ActionNewDesktop.KEY_DSCR));
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons22().getObject(ActionNewDesktop.ICON));
		try {
			// Only a missing key reaches the catch. An entry that is present is passed to
			// KeyStroke.getKeyStroke as written.
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(Main.getKeys().getString(ActionNewDesktop.KEY_NAME)));
		} catch (final MissingResourceException e) {
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK));
		}
	}

	@Override
	public void actionPerformed(final ActionEvent event) {
		Main.getFrame().addDesktop();
		// A fresh event with the same source, id and command is handed on, so the chooser works on
		// whichever desktop is selected after addDesktop returns.
		Actions.getNewRootAction().actionPerformed(new ActionEvent(event.getSource(), event.getID(), event.getActionCommand()));
	}
}
