/*
 * Builds a fixed main-frame toolbar of five action buttons without reading properties. The groups
 * are new root and update, then add and close analysis, then preferences, with separators between
 * them.
 */
package be.elranor.jdirsize.gui.toolbar;

import be.elranor.jdirsize.actions.Actions;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * The toolbar of the main frame.
 *
 */
public final class MainFrameToolBar extends JToolBar {

	public MainFrameToolBar() {
		super();

		JButton newRootButton = new JButton(Actions.getNewRootAction());
		// Clearing the text set from the Action leaves an icon-only button when the action
		// provides an icon. These buttons stay focusable.
		newRootButton.setText(null);

		JButton updateButton = new JButton(Actions.getUpdateAction());
		updateButton.setText(null);

		JButton addAnalysisButton = new JButton(Actions.getAddAnalysisAction());
		addAnalysisButton.setText(null);

		JButton closeAnalysisButton = new JButton(Actions.getCloseAnalysisAction());
		closeAnalysisButton.setText(null);

		JButton settingsButton = new JButton(Actions.getPreferencesAction());
		settingsButton.setText(null);

		add(newRootButton);
		add(updateButton);
		addSeparator();
		add(addAnalysisButton);
		add(closeAnalysisButton);
		addSeparator();
		add(settingsButton);
	}

}
