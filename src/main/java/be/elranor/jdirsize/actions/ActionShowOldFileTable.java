/*
 * Menu action that switches the selected desktop's table frame to the old files table. Its label,
 * tooltip and icon come from the resource bundles, and it has no accelerator.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

final class ActionShowOldFileTable extends AbstractAction {
	private static final String KEY_NAME = "menu.view.table.file.old";
	private static final String KEY_DSCR = "menu.view.table.file.old.help";
	private static final String ICON = "filedate";

	public ActionShowOldFileTable() {
		super();
		putValue(Action.NAME, Util.getText(ActionShowOldFileTable.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(ActionShowOldFileTable.KEY_DSCR));
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons16().getObject(ActionShowOldFileTable.ICON));
	}

	@Override
	public void actionPerformed(final ActionEvent ev) {
		// A desktop without a table frame makes the action a no-op instead of failing on null.
		if (Main.getFrame().getSelectedDesktop().getTableFrame() != null) {
			Main.getFrame().getSelectedDesktop().getTableFrame().showOldFilesTable();
		}
	}
}
