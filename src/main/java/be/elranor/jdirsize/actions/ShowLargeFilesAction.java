/*
 * Brings up the large files table in the selected desktop's table frame. The action holds only its
 * menu label, tooltip, help id, icons and an optional accelerator, and forwards the request when
 * triggered.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Particularized <code>Action</code> implementation for the <b>View->Tables->File->Large Files...</b>
 * menu item which displays the table related to large files in the current analysis.
 */
final class ShowLargeFilesAction extends GenericAction
{
	public static final String ID       = "030330";
	public static final String ICON     = "filesize";
	public static final String HELPID   = "viewtablesfilesize";
	
	public ShowLargeFilesAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.view.tables.file.large"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.tables.file.large.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		// No default key is bound here: the accelerator is set only when the property parses to a
		// KeyStroke.
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.tables.file.large.accelerator")); 
		if (accel != null)
			putValue(Action.ACCELERATOR_KEY, accel);
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The selected desktop may have no table frame, in which case the request is dropped.
		if (Main.getFrame().getSelectedDesktop().getTableFrame() != null)
			Main.getFrame().getSelectedDesktop().getTableFrame().showLargeFilesTable();
	}
}
