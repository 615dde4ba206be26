/*
 * Swing menu action that flips the chart values preference in the shared application properties
 * and then refreshes the charts frame of every desktop tab. Its name, tooltip and icon come from
 * resources by key.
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
 * The action for enabling or disabling values on the charts.
 */
final class ActionToggleChartValues extends AbstractAction {

	private static final String KEY_NAME = "menu.edit.pref.chart.values";
	private static final String KEY_DSCR = "menu.edit.pref.chart.values.help";
	private static final String ICON = "chart_values";

	public ActionToggleChartValues() {
		super();
		putValue(Action.NAME, Util.getText(KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons16().getObject(ICON));
	}

	/**
	 * Toggles whether values should be displayed on the charts.
	 */
	public void actionPerformed(ActionEvent e) {
		// Writes the opposite of the current setting back as "true" or "false".
		Main.getProperties().setProperty("application.pref.chart.values", String.valueOf(!Settings.showChartValues()));
		// Every tab is refreshed because the property is shared by all desktops.
		for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++) {
			Main.getFrame().getDesktopAt(i).getChartsFrame().refresh();
		}
	}
}
