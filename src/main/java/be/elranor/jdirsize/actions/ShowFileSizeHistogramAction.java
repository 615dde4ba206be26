package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Particularized <code>Action</code> implementation for the <b>View->Charts->File->Size...</b>
 * menu item which notifies the associated chart panel that the histogram related to the size of the
 * files of the current analysis should be displayed the next time the charts frame is repainted.
 */
final class ShowFileSizeHistogramAction extends GenericAction
{
	public static final String ID       = "030304";
	public static final String ICON     = "filesize";
	public static final String HELPID   = "viewchartfilesize";
	
	public ShowFileSizeHistogramAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.view.charts.file.size"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.charts.file.size.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.charts.file.size.accelerator")); 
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
			Main.getFrame().getSelectedDesktop().getChartsFrame().showFileSizeHistogram();
	}
}
