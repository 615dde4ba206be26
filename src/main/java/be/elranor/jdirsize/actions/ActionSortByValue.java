package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * The action for sorting the analysis families values by value.
 */
final class ActionSortByValue extends AbstractAction {

	private static final String KEY_NAME = "menu.edit.pref.chart.sort.value";
	private static final String KEY_DSCR = "menu.edit.pref.chart.sort.value.help";
	private static final String ICON = "sort_value";

	public ActionSortByValue() {
		super();
		putValue(Action.NAME, Util.getText(KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons16().getObject(ICON));
	}

	/**
	 * Toggles the value sort order of the analysis families and sorts them by value.
	 */
	public void actionPerformed(ActionEvent e) {
		// Only the selected desktop's analysis is sorted; with no analysis yet, nothing is flipped
		// or sorted.
		DirectoryAnalysis analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		if (analysis != null) {
			// The order is flipped before sorting, so each click reverses the previous value order
			// of all four families together.
			analysis.setValueSortOrder(!analysis.getValueSortOrder());
			analysis.sortLargeDirsByValue();
			analysis.sortFileTypesByValue();
			analysis.sortFileSizesByValue();
			analysis.sortFileDatesByValue();
			// Only the chart currently selected in the charts frame is repainted after the sort.
			Main.getFrame().getSelectedDesktop().getChartsFrame().getSelectedChart().repaint();
		}
	}
}
