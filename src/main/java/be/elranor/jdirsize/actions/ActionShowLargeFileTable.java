/*
 * Menu action that switches the selected desktop's table frame to the large files table. Its
 * label, tooltip and icon come from the resource bundles, and it has no accelerator.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

final class ActionShowLargeFileTable extends AbstractAction {
	private static final String KEY_NAME = "menu.view.table.file.large";
	private static final String KEY_DSCR = "menu.view.table.file.large.help";
	private static final String ICON = "filesize";

	public ActionShowLargeFileTable() {
		super();
		putValue(Action.NAME, Util.getText(ActionShowLargeFileTable.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(ActionShowLargeFileTable.KEY_DSCR));
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons16().getObject(ActionShowLargeFileTable.ICON));
	}

	@Override
	public void actionPerformed(final ActionEvent ev) {
		// A desktop without a table frame makes the action a no-op instead of failing on null.
		if (Main.getFrame().getSelectedDesktop().getTableFrame() != null) {
			Main.getFrame().getSelectedDesktop().getTableFrame().showLargeFilesTable();
		}
	}
}
