package be.elranor.jdirsize.gui.graph;

import be.elranor.jdirsize.util.Settings;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A superclass for all histograms.
 */
abstract class Histogram extends Chart {
	
	
	protected String longLabel = null; // The label taking the most space.
	
	
	/**
	 * Paints a bar with the specified relative size.
	 *
	 * @param g             The destination graphics.
	 * @param i             The number of the bar to be painted (and the number of bars painted before this bar).
	 * @param count         The total number of bars to be painted on the chart.
	 * @param ox            The width of the chart.
	 * @param oy            The height of the chart.
	 * @param width         The width of the graph area.
	 * @param height        The height of the graph area.
	 * @param ratio         The proportions of the bar relative to the total chart size or the biggest bar
	 *                      (depending of the chart.relativescale property).
	 * @param label         The title to display for this bar (on its left side).
	 * @param text          The value to display for this bar (on or after the bar).
	 */
	protected void paintBar(Graphics g, int i, int count, int ox, int oy, int width, int height, float ratio, 
	                                                                                     String label, String text) {
		Graphics2D g2d = (Graphics2D) g;
		fm             = getFontMetrics(getLabelFont());
		// The bars share only width minus this label column.
		int longLabelW = fm.stringWidth(longLabel); // for rightalignment
		// Each bar slot is height/count, split 80% bar and 20% gap. Example: height 400 with 10
		// bars gives 32 px bars and 8 px gaps.
		float barHeight = 0.8f*height / (float) count;
		float spaceHeight = 0.2f*height / (float) count;
		float barWidth  = (width - longLabelW) * ratio;
		// Centres the bar area horizontally. Example: ox 500, width 400 and a label width of 100
		// leave a 300 px bar area starting at x = 100.
		float x         = ((ox - (width - longLabelW)) / 2f); // left edge of the bars, labels are aligned against it
		// Bars stack upwards from the bottom of the graph area at (oy+height)/2. Example: oy 500
		// and height 400 put the bottom at 450, so bar 0 starts at y = 418.
		float y         = ((oy + height) / 2f) - ((i+1) * barHeight) - ((float) i * spaceHeight);
		
		if (Settings.showChartShadows()) { // shadow
			g2d.setPaint(getShadowPaint());
			g2d.setStroke(new BasicStroke());
			// The shadow is drawn first so the bar covers it, offset by the shadow width in both
			// directions.
			g2d.fill(new Rectangle2D.Float(x + Settings.getChartShadowsWidth(), y + Settings.getChartShadowsWidth(),
			                                                                             barWidth, barHeight));
		}

		g2d.setPaint(getPaintForIndex(i)); // fill
		// Resets any border stroke left from the previous bar.
		g2d.setStroke(new BasicStroke());
		g2d.fill(new Rectangle2D.Float(x, y, barWidth, barHeight));
		if (Settings.showChartBorders()) { // border
			g2d.setPaint(getBorderPaint());
			g2d.setStroke(new BasicStroke(Settings.getChartBordersWidth(), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			g2d.draw(new Rectangle2D.Float(x, y, barWidth, barHeight));
		}
		
		if (Settings.showChartLabels()) { // Bars label
			g2d.setFont(getLabelFont());
			g2d.setPaint(getLabelPaint());
			// fm must still hold label font metrics here, because the value block below switches
			// it to the text font. Swapping the two blocks would measure labels with the wrong
			// font.
			g2d.drawString(label, x - fm.stringWidth(label) - LABEL_PADDING, y + (barHeight / 2f) + (fm.getMaxDescent()/2f));
		}
		
		if (Settings.showChartValues()) { // Value on the bar
			fm = getFontMetrics(getTextFont());
			g2d.setFont(getTextFont());
			g2d.setPaint(getTextPaint());
			
			float textY = y + (barHeight / 2f) + fm.getMaxDescent();
			float textX = 0f;
			// If bar is too small to contain the value
			if (barWidth < fm.stringWidth(text) + TEXT_PADDING)
				textX = x + barWidth + TEXT_PADDING;
			else // Centres text on bar
				textX = x + ((barWidth - fm.stringWidth(text))/2f);
			g2d.drawString(text, textX, textY);
		}
		
	}
	
	
}
