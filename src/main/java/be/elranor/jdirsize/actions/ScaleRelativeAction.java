/*
 * Switches charts between relative and absolute scaling by flipping a boolean stored in the
 * application properties, then refreshes the charts frame of each open desktop so all tabs redraw
 * with the new scale.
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
 * Defines if relative chart should be displayed.
 */
final class ScaleRelativeAction extends GenericAction
{
	public static final String ID       = "030060";
	public static final String ICON     = "scale";
	public static final String HELPID   = "viewscalerelative";
	
	public ScaleRelativeAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.view.chart.scalerelative"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.chart.scalerelative.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		// Ctrl+Alt+R is the fallback when the accelerator property is missing or cannot be parsed.
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.chart.scalerelative.accelerator")); 
		if (accel != null)
			putValue(Action.ACCELERATOR_KEY, accel);
		else
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK | InputEvent.ALT_MASK));
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Boolean.valueOf treats a missing property or any text other than true, ignoring case, as
		// false, so the first toggle on a fresh configuration writes "true" and turns relative
		// scaling on.
		boolean isRelative = Boolean.valueOf(Main.getProperties().getProperty("application.pref.chart.scale.relative"));
		Main.getProperties().setProperty("application.pref.chart.scale.relative", String.valueOf(!isRelative));
		// The setting is global, so the charts frame of every desktop is refreshed; desktops
		// without one are skipped.
		for (int i = 0; i < Main.getFrame().getDesktops().getTabCount(); i++)
			if (Main.getFrame().getDesktopAt(i).getChartsFrame() != null)
				Main.getFrame().getDesktopAt(i).getChartsFrame().refresh();
	}
}
