/*
 * Builds a fixed graphs-frame toolbar from actions alone, without reading properties. Print and
 * the two font-size buttons show no text, the two sort buttons show no icon, and separators split
 * the three groups.
 */
package be.elranor.jdirsize.gui.toolbar;

import be.elranor.jdirsize.actions.Actions;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * The toolbar of the "graphs" frame.
 *
 */
public final class GraphFrameToolBar extends JToolBar {

	public GraphFrameToolBar() {
		super();

		JButton print = new JButton(Actions.getPrintChartAction());
		// Not focusable, so clicking the button does not move keyboard focus onto it.
		print.setFocusable(false);
		print.setText(null);

		JButton fontUp = new JButton(Actions.getFontLargerAction());
		fontUp.setFocusable(false);
		fontUp.setText(null);

		JButton fontDown = new JButton(Actions.getFontSmallerAction());
		fontDown.setFocusable(false);
		fontDown.setText(null);

		JButton sortByLabel = new JButton(Actions.getSortByLabelAction());
		sortByLabel.setFocusable(false);
		// Clearing the icon after the Action configured the button leaves a text-only sort button.
		sortByLabel.setIcon(null);

		JButton sortByValue = new JButton(Actions.getSortByValueAction());
		sortByValue.setFocusable(false);
		sortByValue.setIcon(null);

		add(print);
		addSeparator();

		add(fontUp);
		add(fontDown);
		addSeparator();

		add(sortByLabel);
		add(sortByValue);
	}

}
