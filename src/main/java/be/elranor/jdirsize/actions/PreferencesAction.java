/*
 * Opens the preferences internal frame when triggered, delegating all the work to the main frame.
 * The action itself only carries the label, tooltip, help id, icons and key binding set up at
 * construction.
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
 * Particularized <code>Action</code> implementation for the <b>Edit->Preferences...</b> menu item.
 * The implementation triggers display of the preferences internal frame.
 */
final class PreferencesAction extends GenericAction
{
	public static final String ID       = "020050";
	public static final String ICON     = "preferences";
	public static final String HELPID   = "editpreferences";
	private static final String KEY_NAME = "menu.edit.settings";
	private static final String KEY_DSCR = "menu.edit.settings.tip";
	
	public PreferencesAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.edit.preferences"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.edit.preferences.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		// Label, tooltip and accelerator come from the menu.edit.preferences keys; a missing or
		// unparseable accelerator property makes getKeyStroke return null, so Ctrl+Alt+P is bound
		// instead.
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.edit.preferences.accelerator")); 
		if (accel != null)
			putValue(Action.ACCELERATOR_KEY, accel);
		else
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK | InputEvent.ALT_MASK));
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Every trigger of this action, whether menu item or key binding, ends in this single call
		// on the main frame.
		Main.getFrame().showPreferencesFrame();
	}
}
