/*
 * Swing menu action that flips the label sort order of the analysis in the selected desktop,
 * re-sorts its large directory, file type, file size and file date families by label, and repaints
 * the selected chart. The constructor takes the action's name, tooltip and icon from text and icon
 * resources looked up by key.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * The action for sorting the analysis families values by label.
 */
final class ActionSortByLabel extends AbstractAction {

	private static final String KEY_NAME = "menu.edit.pref.chart.sort.label";
	private static final String KEY_DSCR = "menu.edit.pref.chart.sort.label.help";
	private static final String ICON = "sort_label";

	public ActionSortByLabel() {
		super();
		putValue(Action.NAME, Util.getText(KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons16().getObject(ICON));
	}

	/**
	 * Toggles the label sort order of the analysis families and sorts them by label.
	 */
	public void actionPerformed(ActionEvent e) {
		DirectoryAnalysis analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		// A desktop may hold no analysis, and then the action does nothing.
		if (analysis != null) {
			// The order flag is flipped before the four sort calls below, not after them.
			analysis.setLabelSortOrder(!analysis.getLabelSortOrder());
			analysis.sortLargeDirsByLabel();
			analysis.sortFileTypesByLabel();
			analysis.sortFileSizesByLabel();
			analysis.sortFileDatesByLabel();
			// Only the currently selected chart of this desktop is repainted.
			Main.getFrame().getSelectedDesktop().getChartsFrame().getSelectedChart().repaint();
		}
	}
}
