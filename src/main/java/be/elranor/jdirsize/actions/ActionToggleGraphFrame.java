package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Toggle the graph frame of the currently selected JDesktopPane
 */
final class ActionToggleGraphFrame extends AbstractAction {

	private static final String KEY_NAME = "menu.window.graph";
	private static final String KEY_DSCR = "menu.window.graph.help";
	private static final String ICON = "graph";

	public ActionToggleGraphFrame() {
		super();
		putValue(Action.NAME, Util.getNLS(KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getNLS(KEY_DSCR));
		try {
			// A missing key bindings entry falls back to F3 with no modifier.
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(Main.getKeys().getString(KEY_NAME)));
		} catch (MissingResourceException ex) {
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
		}
	}

	/**
	 * Toggles whether the graph frame is visible or not.
	 */
	public void actionPerformed(ActionEvent e) {
		// Boolean.valueOf reads a missing or non-"true" property as false, so an unset property
		// makes the first click add the frame.
		boolean graphVisible = Boolean.valueOf(Main.getProperties().getProperty("application.frame.graph.visibility")).booleanValue();
		// The stored flag is flipped before the frame is closed or added, so it already holds the
		// new state.
		Main.getProperties().setProperty("application.frame.graph.visibility", String.valueOf(!graphVisible));
		if (graphVisible) {
			Main.getFrame().getSelectedDesktop().getGraphFrame().doDefaultCloseAction();
		} else {
			Main.getFrame().getSelectedDesktop().addGraphFrame();
		}
	}
}
