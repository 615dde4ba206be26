/*
 * Prints the chart shown in the selected desktop's charts frame through the standard print dialog,
 * reporting print failures in the status bar.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

final class ActionPrintChart extends AbstractAction {
	private static final String KEY_NAME = "menu.file.print.chart";
	private static final String KEY_DSCR = "menu.file.print.chart.help";
	private static final String ICON = "print";

	public ActionPrintChart() {
		super();
		putValue(Action.NAME, Util.getText(ActionPrintChart.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(ActionPrintChart.KEY_DSCR));
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons16().getObject(ActionPrintChart.ICON));
		// no short cut key
	}

	@Override
	public void actionPerformed(final ActionEvent ev) {
		// Without an analysis there is no chart to print, so the action does nothing.
		if (Main.getFrame().getSelectedDesktop().getAnalysis() != null) {
			final PrinterJob pj = PrinterJob.getPrinterJob();
			// The selected chart must implement Printable, or the cast throws.
			pj.setPrintable((Printable) Main.getFrame().getSelectedDesktop().getChartsFrame().getSelectedChart());
			// printDialog returns false when the user cancels, and then nothing is printed.
			if (pj.printDialog()) {
				try {
					pj.print();
				} catch (final PrinterException e) {
					Main.getFrame().getStatusBar().showText(e.getMessage());
				}
			}
		}
	}
}
