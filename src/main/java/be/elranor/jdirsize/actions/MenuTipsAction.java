package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Displays menu tips in the status bar and then toggles between being <code>selected</code> and <code>not
 * selected</code>, allowing to control the menu tips by means of the <b>View->Menu Tips</b> menu item.
 */
final class MenuTipsAction extends GenericAction
{
	public static final String ID       = "030084";
	public static final String ICON     = "action";
	public static final String HELPID   = "viewmenutips";
	
	MenuTipsAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.view.statusbar.menutips"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.statusbar.menutips.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		// Fall back to a default accelerator when none is configured
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.statusbar.menutips.accelerator")); 
		// KeyStroke.getKeyStroke also returns null for a malformed string, so a bad configured
		// value falls back to Ctrl+Shift+M as well.
		if (accel != null)
			putValue(Action.ACCELERATOR_KEY, accel);
		else
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
	}
	
	/**
	 * Toggles the Boolean parameter that indicates whether the menu tips should be displayed or not.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Boolean.parseBoolean yields false for a missing or non-"true" value, so an unset
		// property becomes "true" on the first toggle.
		Main.getProperties().setProperty("statusbar.menutips", String.valueOf(!Boolean.parseBoolean(Main.getProperties().getProperty("statusbar.menutips"))));
	}
}
