/*
 * Swing menu action that flips the chart labels preference in the shared application properties
 * and then refreshes the charts frame of every open desktop tab. The constructor takes its name,
 * tooltip and icon from resources by key.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * The action for enabling or disabling labels on the charts.
 */
final class ActionToggleChartLabels extends AbstractAction {

	private static final String KEY_NAME = "menu.edit.pref.chart.labels";
	private static final String KEY_DSCR = "menu.edit.pref.chart.labels.help";
	private static final String ICON = "chart_labels";

	public ActionToggleChartLabels() {
		super();
		putValue(Action.NAME, Util.getText(KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons16().getObject(ICON));
	}

	/**
	 * Toggles whether labels should be displayed on the charts.
	 */
	public void actionPerformed(ActionEvent e) {
		// Stores the negation of the current setting as the string "true" or "false".
		Main.getProperties().setProperty("application.pref.chart.labels", String.valueOf(!Settings.showChartLabels()));
		// The preference is global, so each tab's charts frame is refreshed, not only the selected
		// one.
		for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {
			Main.getFrame().getDesktopAt(i).getChartsFrame().refresh();
		}
	}
}
