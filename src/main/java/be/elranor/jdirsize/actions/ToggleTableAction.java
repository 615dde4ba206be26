package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Toggle the table frame of the currently selected JDesktopPane
 */
final class ToggleTableAction extends GenericAction {

	public static final String ID = "040014";
	public static final String ICON = "statistics";
	public static final String HELPID = "windowtable";

	private static final String KEY_NAME = "menu.window.table";
	private static final String KEY_DSCR = "menu.window.table.tip";
	
	public ToggleTableAction() {
		super(ID);
		putValue(Action.NAME, Util.getText(KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.window.table.accelerator"));
		if (accel != null) {
			putValue(Action.ACCELERATOR_KEY, accel);
		} else {
			// A missing or unparsable accelerator property falls back to F4 with no modifier.
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0));
		}
	}

	/**
	 * Toggles whether the table frame is visible or not.
	 */
	public void actionPerformed(ActionEvent e) {
		// The frame of the selected desktop tells the state, as the property is shared by all
		// tabs and a frame closed in one tab leaves it at "false".
		boolean tableVisible = Main.getFrame().getSelectedDesktop().getTableFrame() != null;
		// The stored flag is flipped before the frame is closed or added, so it already holds the
		// new state.
		Main.getProperties().setProperty("window.table.visible", String.valueOf(!tableVisible));
		if (tableVisible) {
			Main.getFrame().getSelectedDesktop().getTableFrame().doDefaultCloseAction();
		} else {
			Main.getFrame().getSelectedDesktop().addTableFrame();
		}
	}
}
