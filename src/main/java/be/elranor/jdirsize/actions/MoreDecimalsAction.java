/*
 * Raises by one the number of decimals used for sizes in text mode, stored in the shared
 * application properties, then asks every desktop tab to refresh its internal frames so the new
 * precision shows at once.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Displays 1 more decimal when displaying sizes in text mode.
 */
final class MoreDecimalsAction extends GenericAction
{
	public static final String ID       = "030050";
	public static final String ICON     = "moredecimals";
	public static final String HELPID   = "viewmoredecimals";
	
	public MoreDecimalsAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.view.decimals.more"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.decimals.more.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		// KeyStroke.getKeyStroke returns null for a missing or malformed property value, which
		// selects the Ctrl+Alt+keypad-plus default below.
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.decimals.more.accelerator")); 
		if (accel != null)
			putValue(Action.ACCELERATOR_KEY, accel);
		else
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_ADD, InputEvent.CTRL_MASK | InputEvent.ALT_MASK));
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// At most 6 decimals are displayed
		Main.getProperties().setProperty("application.pref.decimals", String.valueOf(Math.min(Settings.MAX_DECIMALS, Settings.getDecimals() + 1)));
		// Every tab is refreshed, not only the selected one, because the setting is global; when
		// the value is already at the maximum, Math.min keeps it there and the refresh still runs.
		for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++)
			Main.getFrame().getDesktopAt(i).refreshFrames();
	}
}
