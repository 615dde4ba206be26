/*
 * Menu action that switches the selected desktop's charts frame to the file date histogram. Its
 * label, tooltip and icon come from the resource bundles, and it has no accelerator.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

final class ActionShowFileDateHistogram extends AbstractAction {
	private static final String KEY_NAME = "menu.view.charts.file.date";
	private static final String KEY_DSCR = "menu.view.charts.file.date.help";
	private static final String ICON = "filedate";

	public ActionShowFileDateHistogram() {
		super();
		putValue(Action.NAME, Util.getText(ActionShowFileDateHistogram.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(ActionShowFileDateHistogram.KEY_DSCR));
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons16().getObject(ActionShowFileDateHistogram.ICON));
	}

	@Override
	public void actionPerformed(final ActionEvent ev) {
		// A desktop without a charts frame makes the action a no-op instead of failing on null.
		if (Main.getFrame().getSelectedDesktop().getChartsFrame() != null) {
			Main.getFrame().getSelectedDesktop().getChartsFrame().showFileDateHistogram();
		}
	}
}
