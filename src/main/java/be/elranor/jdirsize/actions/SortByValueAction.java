/*
 * Registered action that flips the value sort order of the selected desktop's analysis, re-sorts
 * its four families by value, and repaints the selected chart. The constructor sets the text, help
 * topic, icons and an optional keyboard accelerator read from the application properties.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * The action for sorting the analysis families values by value.
 */
final class SortByValueAction extends GenericAction {

	/**
	 * Passed to the GenericAction constructor as this action's identifier.
	 */
	public static final String ID = "030162";
	public static final String ICON = "sort_value";
	/**
	 * Stored under LONG_DESCRIPTION, which here carries a help topic instead of text.
	 */
	public static final String HELPID = "viewsortvalue";
	private static final String KEY_NAME = "menu.view.sort.value";
	private static final String KEY_DSCR = "menu.view.sort.value.tip";

	public SortByValueAction() {
		super(ID);
		putValue(Action.NAME, Util.getText(KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		// KeyStroke.getKeyStroke returns null for a missing or malformed property value, so the
		// accelerator is set only when the property parses.
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.sort.value.accelerator"));
		if (accel != null)
			putValue(Action.ACCELERATOR_KEY, accel);
	}

	/**
	 * Toggles the value sort order of the analysis families and sorts them by value.
	 */
	public void actionPerformed(ActionEvent e) {
		DirectoryAnalysis analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		// Without an analysis in the selected desktop the action does nothing.
		if (analysis != null) {
			// Flips the value order flag before the large directory, file type, file size and file
			// date families are sorted.
			analysis.setValueSortOrder(!analysis.getValueSortOrder());
			analysis.sortLargeDirsByValue();
			analysis.sortFileTypesByValue();
			analysis.sortFileSizesByValue();
			analysis.sortFileDatesByValue();
			Main.getFrame().getSelectedDesktop().getChartsFrame().getSelectedChart().repaint();
		}
	}
}
