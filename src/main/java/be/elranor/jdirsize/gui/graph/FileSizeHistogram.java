/*
 * Draws a horizontal bar chart of bytes used per file-size range, on screen through paintComponent
 * or on paper through print. Each entry point stores the analysis and chart and graph sizes in
 * inherited fields first, because drawChart and the inherited paintBar, paintTitle and paintFooter
 * read them.
 */
package be.elranor.jdirsize.gui.graph;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * A bar chart that shows how much space is used by the files in the different ranges of file length.
 */
public final class FileSizeHistogram extends Histogram implements Printable {
	
	private static final String KEY_TITLE = "frame.charts.filesizehistogram.title";
	
	
	public FileSizeHistogram() {
		// paintBar reserves this string's width as the label column, so bars start right of it.
		longLabel = "64Kb - 256Kb"; // The longest bar label
	}
	
	
	/* All statements to draw the chart for both ways to call this chart */
	private void drawChart(Graphics g, boolean print) {
		
		long[] histogram = analysis.getFileSizeHistogram();
		long rootSize    = analysis.getRoot().getSize();
		String[] labels  = analysis.getFileSizeLabels();
		
		try {
			long  max   = Util.getMax(histogram);
			String value = "";
			float ratio  = 0;
			
			for (int i = 0; i < histogram.length; i++) {
				// Relative scaling measures each range against the root size, otherwise against
				// the largest range; ranges {1 MB, 4 MB} under a 10 MB root give 0.1 and 0.4, or
				// 0.25 and 1.0.
				ratio = (float) histogram[i] / (Settings.isScaleRelative() ? (float) rootSize : (float) max);
				value = "";
				// Zero ranges stay blank so no value text appears for them.
				if (histogram[i] != 0)
					value = Util.formatByteValue(histogram[i], Settings.getDecimals());
				paintBar(g, i, histogram.length, chartWidth, chartHeight, graphWidth, graphHeight, ratio,
				                                                                  labels[i], value);
			}
			
			// Title and footer are drawn after the bars, on top of them.
			if (Settings.showChartTitle())
				paintTitle(g, Util.getText(KEY_TITLE) + analysis.getRoot().getPath(),
					chartWidth, chartHeight, NORTH);
			if (print || Settings.showChartFooter())
				paintFooter(g, chartWidth, chartHeight);
		
		} catch (IllegalArgumentException iae) {
			// An IllegalArgumentException from this block stops further drawing and is printed to
			// standard output.
			System.out.println(iae.toString());
		}
		
	}
	
	
	/**
	 * Draws the chart.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		if (analysis != null) {
			chartWidth  = getWidth();
			chartHeight = getHeight();
			graphWidth  = (int) (chartWidth *.8f);
			graphHeight = (int) (chartHeight *.8f);
			drawChart(g, false);
		}
	}
	
	
	/**
	 * Prints this chart.
	 */
	public int print(Graphics g, PageFormat pf, int page) {
		
		
		// Only one page is produced.
		if (page > 0)
			return Printable.NO_SUCH_PAGE;
		
		analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		if (analysis == null)
			return Printable.NO_SUCH_PAGE;
		
		// Printing sizes the chart from the imageable area, and the graph takes 80% of it, e.g.
		// 468 wide gives 374.
		chartWidth  = (int) pf.getImageableWidth();
		chartHeight = (int) pf.getImageableHeight();
		graphWidth  = (int) (chartWidth  * .8f);
		graphHeight = (int) (chartHeight * .8f);
		((Graphics2D) g).translate(pf.getImageableX(), pf.getImageableY());
		drawChart(g, true);
		
		return Printable.PAGE_EXISTS;
		
	}
	
	
}
