package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Toggle the graph frame of the currently selected JDesktopPane
 */
final class ToggleChartsAction extends GenericAction {

	public static final String ID = "040012";
	public static final String ICON = "graph";
	public static final String HELPID = "windowcharts";

	private static final String KEY_NAME = "menu.window.charts";
	private static final String KEY_DSCR = "menu.window.charts.tip";

	public ToggleChartsAction() {
		super(ID);
		putValue(Action.NAME, Util.getText(KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.window.charts.accelerator"));
		if (accel != null) {
			putValue(Action.ACCELERATOR_KEY, accel);
		} else {
			// A missing or unparsable accelerator property falls back to F3 with no modifier.
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
		}
	}

	/**
	 * Toggles whether the graph frame is visible or not.
	 */
	public void actionPerformed(ActionEvent e) {
		// The frame of the selected desktop tells the state, as the property is shared by all
		// tabs and a frame closed in one tab leaves it at "false".
		boolean graphVisible = Main.getFrame().getSelectedDesktop().getChartsFrame() != null;
		// The stored flag is flipped before the frame is closed or added, so it already holds the
		// new state.
		Main.getProperties().setProperty("window.charts.visible", String.valueOf(!graphVisible));
		if (graphVisible) {
			Main.getFrame().getSelectedDesktop().getChartsFrame().doDefaultCloseAction();
		} else {
			Main.getFrame().getSelectedDesktop().addChartsFrame();
		}
	}
}
