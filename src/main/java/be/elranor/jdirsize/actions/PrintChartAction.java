/*
 * Prints the chart currently selected in the active desktop's charts frame through the standard
 * Java printing API, showing the print dialog first. Nothing happens when the selected desktop
 * holds no analysis, and a printer failure becomes status bar text instead of propagating.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Particularized <code>Action</code> implementation for the <b>File->Print</b> menu item.
 * The implementation only prints the selected chart from the currently selected desktop if any.
 */
final class PrintChartAction extends GenericAction
{
	public static final String ID       = "010150";
	public static final String ICON     = "print";
	public static final String HELPID   = "filechartprint";
	
	public PrintChartAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.file.chart.print"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.file.chart.print.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.file.chart.print.accelerator")); 
		if (accel != null)
			putValue(Action.ACCELERATOR_KEY, accel);
		else
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK));
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// A desktop without an analysis has no chart to print, so the action quietly does nothing.
		if (Main.getFrame().getSelectedDesktop().getAnalysis() != null)
		{
			PrinterJob job = PrinterJob.getPrinterJob();
			// The selected chart component must implement Printable for this cast to succeed; the
			// job calls back into it to render each page.
			job.setPrintable((Printable) Main.getFrame().getSelectedDesktop().getChartsFrame().getSelectedChart());
			// printDialog returns false when the user cancels, in which case no job is sent.
			if (job.printDialog())
			{
				try
				{
					job.print();
				} 
				catch (PrinterException exc)
				{
					// A printing error is shown in the status bar
					Main.getFrame().getStatusBar().showText(exc.getMessage());
				}
			}
		}
	}
}
