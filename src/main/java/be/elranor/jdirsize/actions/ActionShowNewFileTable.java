/*
 * Menu action that switches the selected desktop's table frame to the new files table. Its label,
 * tooltip and icon come from the resource bundles, and it has no accelerator.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

final class ActionShowNewFileTable extends AbstractAction {
	private static final String KEY_NAME = "menu.view.table.file.new";
	private static final String KEY_DSCR = "menu.view.table.file.new.help";
	private static final String ICON = "filedate";

	public ActionShowNewFileTable() {
		super();
		putValue(Action.NAME, Util.getText(ActionShowNewFileTable.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(ActionShowNewFileTable.KEY_DSCR));
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons16().getObject(ActionShowNewFileTable.ICON));
	}

	@Override
	public void actionPerformed(final ActionEvent ev) {
		// A desktop without a table frame makes the action a no-op instead of failing on null.
		if (Main.getFrame().getSelectedDesktop().getTableFrame() != null) {
			Main.getFrame().getSelectedDesktop().getTableFrame().showNewFilesTable();
		}
	}
}
