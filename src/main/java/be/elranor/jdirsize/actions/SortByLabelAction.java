package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Particularized <code>Action</code> implementation for the <b>View->Sort->Label</b>
 * menu item which instructs the associated analysis to set or toggle the sort order for all lists. Also
 * requests the selected chart to update itself.
 */
final class SortByLabelAction extends GenericAction
{
	public static final String ID       = "030160";
	public static final String ICON     = "sort_label";
	public static final String HELPID   = "viewsortlabel";
	
	public SortByLabelAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.view.sort.label"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.view.sort.label.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		// A missing or malformed accelerator falls back to Ctrl+L.
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.view.sort.label.accelerator")); 
		if (accel != null)
			putValue(Action.ACCELERATOR_KEY, accel);
		else
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		DirectoryAnalysis analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
	    // Without an analysis, the sort order is left unchanged.
	    if (analysis != null)
	    {
			// Toggle the sort order for all lists and update the charts
			analysis.setLabelSortOrder(!analysis.getLabelSortOrder());        
			// Each sort uses the order just set, so the toggle must stay before these calls.
			analysis.sortLargeDirsByLabel();        
			analysis.sortFileTypesByLabel();
			analysis.sortFileSizesByLabel();
			analysis.sortFileDatesByLabel();
	        // Only the selected chart is repainted; the charts frame and its selected chart are
	        // assumed non-null whenever an analysis exists.
	        Main.getFrame().getSelectedDesktop().getChartsFrame().getSelectedChart().repaint();
	    }
	}
}
