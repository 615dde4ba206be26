package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Particularized <code>Action</code> implementation for the <b>View->Charts->File->Type...</b>
 * menu item which notifies the associated chart panel that the histogram related to the types of the
 * files of the current analysis should be displayed the next time the charts frame is repainted.
 */
final class ShowFileTypeHistogramAction extends GenericAction
{
	public static final String ID       = "030306";
	public static final String ICON     = "filetype";
	public static final String HELPID   = "viewchartfiletype";
	
	public ShowFileTypeHistogramAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.view.charts.file.type"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.charts.file.type.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.charts.file.type.accelerator")); 
		// There is no default accelerator; without the property the action has no shortcut.
		if (accel != null)
			putValue(Action.ACCELERATOR_KEY, accel);
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Does nothing when the selected desktop has no charts frame; only that desktop's charts
		// change.
		if (Main.getFrame().getSelectedDesktop().getChartsFrame() != null)
			Main.getFrame().getSelectedDesktop().getChartsFrame().showFileTypeHistogram();
	}
}
