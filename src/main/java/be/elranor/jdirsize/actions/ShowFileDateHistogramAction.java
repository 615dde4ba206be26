package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Particularized <code>Action</code> implementation for the <b>View->Charts->File->Modification Date...</b>
 * menu item which notifies the associated chart panel that the histogram related to the file modification dates
 * of the current analysis should be displayed the next time the charts frame is repainted.
 */
final class ShowFileDateHistogramAction extends GenericAction
{
	public static final String ID       = "030302";
	public static final String ICON     = "filedate";
	public static final String HELPID   = "viewchartfiledate";
	
	public ShowFileDateHistogramAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.view.charts.file.date"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.charts.file.date.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.charts.file.date.accelerator")); 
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
			Main.getFrame().getSelectedDesktop().getChartsFrame().showFileDateHistogram();
	}
}
