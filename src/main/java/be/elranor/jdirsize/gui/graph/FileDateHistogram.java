/*
 * Draws a horizontal bar chart of file counts per date bucket, on screen through paintComponent or
 * on paper through print. Both set the analysis and the shared size fields before calling
 * drawChart, whose paintBar, paintTitle and paintFooter calls read them.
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
 * A bar chart that shows how many files were created at different periods given in a DirectoryAnalysis.
 */
public final class FileDateHistogram extends Histogram implements Printable {
	
	
	private static final String KEY_TITLE      = "frame.charts.filedatehistogram.title";
	private static final String KEY_LBL_FILES  = "component.label.files";
	
	
	public FileDateHistogram() {
		// paintBar measures this string to size the label column left of the bars, so it must be
		// set before the first paint.
		longLabel = "Meer dan 10 jaar"; // used by Histogram#paintBar
	}
	
	
	/* All statements to draw the chart for both ways to call this chart */
	private void drawChart(Graphics g, boolean print) {
		
		long[]   histogram = analysis.getFileDateHistogram();
		long      fileCount  = analysis.getFileCount();
		String[] labels    = analysis.getFileDateLabels();
		
		try {
			long   max   = Util.getMax(histogram);
			String value = "";
			float  ratio = 0;
			
			
			for (int i = 0; i < histogram.length; i++) {
				// Relative scaling divides by all files, otherwise by the largest bucket; counts
				// {2, 8} with 20 files give 0.1 and 0.4, or 0.25 and 1.0.
				ratio = (float) histogram[i] / (Settings.isScaleRelative() ? (float) fileCount : (float) max);
				// Empty buckets keep an empty value so no count is written beside them.
				value = "";
				if (histogram[i] != 0)
					value = histogram[i] + " " + Util.getText(KEY_LBL_FILES);
				paintBar(g, i, histogram.length, chartWidth, chartHeight, graphWidth, graphHeight, ratio,
				                                                                  labels[i], value);
			}
		
			if (Settings.showChartTitle())
				paintTitle(g, Util.getText(KEY_TITLE) + analysis.getRoot().getPath(),
					chartWidth, chartHeight, NORTH);
			// A printed page always gets the footer; on screen the setting decides.
			if (print || Settings.showChartFooter())
				paintFooter(g, chartWidth, chartHeight);
		
		} catch (IllegalArgumentException iae) {
			// Any IllegalArgumentException above skips the remaining drawing and is only printed
			// to standard output.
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

		// Everything fits on page 0, so any later page index ends the job.
		if (page > 0)
			return Printable.NO_SUCH_PAGE;
		
		analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		if (analysis == null)
			return(Printable.NO_SUCH_PAGE);

		chartWidth  = (int) pf.getImageableWidth();
		chartHeight = (int) pf.getImageableHeight();
		graphWidth  = (int) (chartWidth  * .8f);
		graphHeight = (int) (chartHeight * .8f);
		
		((Graphics2D) g).translate(pf.getImageableX(), pf.getImageableY());
		// After the translate, drawChart's coordinates start at the imageable origin and stay
		// inside the page margins.
		drawChart(g, true);
		
		return Printable.PAGE_EXISTS;
		
	}
	
	
}
