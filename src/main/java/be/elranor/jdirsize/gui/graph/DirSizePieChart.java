package be.elranor.jdirsize.gui.graph;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryTreeNode;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;

/**
 * A pie chart that shows how much space is allocated by the different
 * directories found within the specified directory.
 */
public final class DirSizePieChart extends PieChart implements Printable {
	
	
	private static final String KEY_TITLE   = "frame.charts.dirsizepiechart.title";
	private static final String KEY_TOTAL   = "frame.charts.piechart.label.total";
	private static final String KEY_OTHER   = "frame.charts.piechart.label.other";
	
	
	/* All statements to draw the chart for both ways to call this chart */
	public void drawChart(Graphics g, boolean print) {
		
		ArrayList list       = analysis.getLargeDirectories();
		long rootSize        = analysis.getRoot().getSize();
		float angleFrom      = 0;    // starting angle of the first slice
		float angleUsed      = 0;    // total angle used by slices
		long sizeAll         = 0;    // space used by all slices
		int  count           = 0;    // used to assign slice colours
		float angle          = 0;    // angle of the current slice (~size)
		DirectoryTreeNode dtn = null;
		
		for (int i = 0; i < list.size() && i < MAX_ITEMS; i++) {
			
			dtn   = (DirectoryTreeNode) list.get(i);
			// The float cast makes this a float division. Example: 25 MB of a 100 MB root gives 90
			// degrees.
			angle = 360f * ((float) dtn.getSize() / rootSize);
			
			// A slice below minimumAngle is not drawn, and its angle and size go into the "other"
			// slice.
			if (angle >= minimumAngle) {
				// count only advances for drawn slices, so the colours stay consecutive. -1 is
				// outside the range that gets its own colour.
				paintSlice(g, count++, angleFrom + angleUsed, angle,
					chartWidth, chartHeight, graphSize, dtn.getName(),
					Util.formatByteValue(dtn.getSize(), Settings.getDecimals()));
				angleUsed += angle;
				sizeAll   += dtn.getSize();
			}
			
		}
		
		/* The remaining angle becomes an "other" slice. Always appears at the end. */
		if (360f - (angleFrom + angleUsed) > 0) {
			paintSlice(g, -1, angleFrom + angleUsed, 360f - (angleFrom + angleUsed),
				chartWidth, chartHeight, graphSize, Util.getText(KEY_OTHER),
					Util.formatByteValue(rootSize - sizeAll, Settings.getDecimals()));
		}
		
		if (Settings.showChartLabels())
			paintCenterLabel(g, chartWidth, chartHeight, Util.getText(KEY_TOTAL),
				Util.formatByteValue(rootSize, Settings.getDecimals()));
		if (Settings.showChartTitle())
			paintTitle(g, Util.getText(KEY_TITLE) + analysis.getRoot().getPath(),
				chartWidth, chartHeight, NORTH);
		// A printout always has a footer. On screen it depends on the setting.
		if (print || Settings.showChartFooter())
			paintFooter(g, chartWidth, chartHeight);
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
			// Takes the smaller side so the pie fits. Example: 500x300 gives min(400, 240) = 240.
			graphSize = Math.min(getGraphWidth(), getGraphHeight());
			drawChart(g, false);
		}
	}
	
	
	/**
	 * Prints this chart.
	 */
	public int print(Graphics g, PageFormat pf, int page) {
		
		// The chart is a single page, and only page 0 exists.
		if (page > 0)
			return Printable.NO_SUCH_PAGE;
		
		analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		if (analysis == null)
			return(Printable.NO_SUCH_PAGE);
		
		chartWidth  = (int) pf.getImageableWidth();
		chartHeight = (int) pf.getImageableHeight();
		graphSize = (int) (Math.min(chartWidth, chartHeight) * .8f);
		((Graphics2D) g).translate(pf.getImageableX(), pf.getImageableY());
		
		drawChart(g, true);
		return Printable.PAGE_EXISTS;
		
	}
	
	
}
