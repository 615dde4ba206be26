package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Toggle the browser frame of the currently selected JDesktopPane
 */
final class ToggleBrowserAction extends GenericAction {

	public static final String ID = "040010";
	public static final String ICON = "directory";
	public static final String HELPID = "windowbrowser";

	private static final String KEY_NAME = "menu.window.browser";
	private static final String KEY_DSCR = "menu.window.browser.tip";

	public ToggleBrowserAction() {
		super(ID);
		putValue(Action.NAME, Util.getText(KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.window.browser.accelerator"));
		if (accel != null) {
			putValue(Action.ACCELERATOR_KEY, accel);
		} else {
			// A missing or unparsable accelerator property falls back to F2 with no modifier.
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
		}
	}

	/**
	 * Toggles whether the browser frame is visible or not.
	 */
	public void actionPerformed(ActionEvent e) {
		// The frame of the selected desktop tells the state, as the property is shared by all
		// tabs and a frame closed in one tab leaves it at "false".
		boolean browserVisible = Main.getFrame().getSelectedDesktop().getBrowserFrame() != null;
		// The stored flag is flipped before the frame is closed or added, so it already holds the
		// new state.
		Main.getProperties().setProperty("window.browser.visible", String.valueOf(!browserVisible));
		if (browserVisible) {
			Main.getFrame().getSelectedDesktop().getBrowserFrame().doDefaultCloseAction();
		} else {
			Main.getFrame().getSelectedDesktop().addBrowserFrame();
		}
	}
}
