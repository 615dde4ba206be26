/*
 * Draws a horizontal bar chart of bytes used per file type, on screen through paintComponent or on
 * paper through print. Each path stores the analysis and sizes in inherited fields before
 * drawChart, which feeds them with each bar's ratio, category label and formatted value to
 * paintBar, then adds title and footer.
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
 * A bar chart that shows how much space is used by the different file types given in the specified DirectoryAnalysis.
 */
public final class FileTypeHistogram extends Histogram implements Printable {
	
	
	private static final String KEY_TITLE = "frame.charts.typehistogram.title";
	
	
	public FileTypeHistogram() {
		// paintBar measures this text to place the bars to its right; it must be set before
		// painting.
		longLabel = "Other types"; // used by Histogram#paintBar
	}
	
	
	/* All statements to draw the chart for both ways to call this chart */
	private void drawChart(Graphics g, boolean print) {
		
		long[] histogram     = analysis.getFileTypeHistogram();
		long rootSize        = analysis.getRoot().getSize();
		
		try {
			long max   = Util.getMax(histogram);
			String value = "";
			float ratio  = 0;
			
			
			for (int i = 0; i < histogram.length; i++) {
				// A bar's ratio is its type's bytes over the root size when relative scaling is
				// on, otherwise over the largest type; {3, 6} bytes under 12 give 0.25 and 0.5, or
				// 0.5 and 1.0.
				ratio = (float) histogram[i] / (Settings.isScaleRelative() ? (float) rootSize : (float) max);
				value = "";
				if (histogram[i] != 0)
					value = Util.formatByteValue(histogram[i], Settings.getDecimals());
				// Labels come from the category array by the same index, so it needs at least as
				// many entries as the histogram.
				paintBar(g, i, histogram.length, chartWidth, chartHeight, graphWidth, graphHeight,
				                                                ratio, analysis.getFileTypeCategories()[i], value);
			}
		
			if (Settings.showChartTitle())
				paintTitle(g, Util.getText(KEY_TITLE) + analysis.getRoot().getPath(),
					chartWidth, chartHeight, NORTH);
			// Printing forces the footer regardless of the setting.
			if (print || Settings.showChartFooter())
				paintFooter(g, chartWidth, chartHeight);
		
		} catch (IllegalArgumentException iae) {
			// An IllegalArgumentException here ends drawing early and is only written to standard
			// output.
			System.out.println(iae.toString());
		}
		
	}
	
	
	/**
	 * Draws the chart.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// The analysis is fetched on every paint; when none is selected only the background is
		// drawn.
		analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		if (analysis != null) {
			chartWidth  = getWidth();
			chartHeight = getHeight();
			graphWidth  = getGraphWidth();
			graphHeight = getGraphHeight();
			drawChart(g, false);
		}
	}
	
	
	/**
	 * Prints this chart.
	 */
	public int print(Graphics g, PageFormat pf, int page) {
		
		// A single page holds the whole chart.
		if (page > 0)
			return Printable.NO_SUCH_PAGE;
		
		analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		if (analysis == null)
			return Printable.NO_SUCH_PAGE;
		
		chartWidth  = (int) pf.getImageableWidth();
		chartHeight = (int) pf.getImageableHeight();
		graphWidth  = (int) (chartWidth  * .8f);
		graphHeight = (int) (chartHeight * .8f);
		((Graphics2D) g).translate(pf.getImageableX(), pf.getImageableY());
		drawChart(g, true);
		
		return Printable.PAGE_EXISTS;
		
	}
	
	
}
