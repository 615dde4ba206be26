/*
 * Ends the application when triggered by delegating to the main frame's close method, so any
 * shutdown steps live there rather than in this action.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Particularized <code>Action</code> implementation for the <b>File->Exit</b> menu item.
 * The implementation calls the {@link JDirSizeFrame#close()} method.
 */
final class QuitAction extends GenericAction
{
	public static final String ID       = "010050";
	public static final String ICON     = "quit";
	public static final String HELPID   = "filequit";
	
	public QuitAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.file.quit"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.file.quit.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		// A configured accelerator overrides the default; when the property is absent or malformed
		// getKeyStroke yields null and Ctrl+Q is bound.
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.file.quit.accelerator")); 
		if (accel != null)
			putValue(Action.ACCELERATOR_KEY, accel);
		else
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK));
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Every trigger of this action reaches the same close call.
		Main.getFrame().close();
	}
}
