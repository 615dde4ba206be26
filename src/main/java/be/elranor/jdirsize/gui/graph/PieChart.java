package be.elranor.jdirsize.gui.graph;

import be.elranor.jdirsize.util.Settings;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * A superclass for all pie charts.
 */
abstract class PieChart extends Chart {
	
	
	protected float minimumAngle = 5f; // Slices with a smaller angle (in degrees) go into the "other" slice.
	
	
	/**
	 * Paints a slice of the pie. Angles start at the top of the pie and run clockwise.
	 *
	 * @param g             The destination graphics.
	 * @param index         The number of the slice, used for its colour (-1 for the "other" slice).
	 * @param start         The angle (in degrees) where the slice starts.
	 * @param arc           The angle (in degrees) the slice takes.
	 * @param w             The width of the chart.
	 * @param h             The height of the chart.
	 * @param size          The diameter of the pie.
	 * @param label         The title to display for this slice (outside the pie).
	 * @param text          The value to display for this slice (on the slice).
	 */
	protected void paintSlice(Graphics g, int index, float start, float arc, int w, int h, int size,
	                                                                                     String label, String text) {
		Graphics2D g2d = (Graphics2D) g;
		// The pie is centred on the chart.
		float x        = (w - size) / 2f;
		float y        = (h - size) / 2f;
		float radius   = size / 2f;
		// Middle of the slice, converted from "clockwise from the top" to the usual maths angle.
		double middle  = Math.toRadians(90d - (start + (arc / 2d)));
		
		// The first slice painted draws the shadow of the whole pie, so later slices cover it
		// instead of a slice shadow covering the slice before it.
		if (Settings.showChartShadows() && start == 0f) { // shadow
			g2d.setPaint(getShadowPaint());
			g2d.setStroke(new BasicStroke());
			g2d.fill(new Ellipse2D.Float(x + Settings.getChartShadowsWidth(), y + Settings.getChartShadowsWidth(),
			                                                                                     size, size));
		}
		
		// Arc2D angles run counterclockwise from three o'clock.
		Arc2D slice = new Arc2D.Float(x, y, size, size, 90f - start, -arc, Arc2D.PIE);
		g2d.setPaint(getPaintForIndex(index)); // fill
		g2d.setStroke(new BasicStroke());
		g2d.fill(slice);
		if (Settings.showChartBorders()) { // border
			g2d.setPaint(getBorderPaint());
			g2d.setStroke(new BasicStroke(Settings.getChartBordersWidth(), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			g2d.draw(slice);
		}
		
		if (Settings.showChartLabels()) { // Slice label, in a box just outside the pie
			fm = getFontMetrics(getLabelFont());
			float boxWidth  = fm.stringWidth(label) + (2 * LABEL_PADDING);
			float boxHeight = fm.getHeight();
			float boxX = (float) (x + radius + ((radius + LABEL_PADDING) * Math.cos(middle)));
			float boxY = (float) (y + radius - ((radius + LABEL_PADDING) * Math.sin(middle)));
			// Labels on the left half end at the pie, those on the right half start at it.
			if (Math.cos(middle) < 0)
				boxX -= boxWidth;
			// Moves the box up above the top half and down below the bottom half.
			boxY -= (boxHeight / 2f) * (1f + (float) Math.sin(middle));
			paintLabelBox(g2d, boxX, boxY, boxWidth, boxHeight);
			g2d.setFont(getLabelFont());
			g2d.setPaint(getLabelPaint());
			g2d.drawString(label, boxX + LABEL_PADDING, boxY + fm.getAscent());
		}
		
		if (Settings.showChartValues()) { // Value on the slice, at two thirds of the radius
			fm = getFontMetrics(getTextFont());
			g2d.setFont(getTextFont());
			g2d.setPaint(getTextPaint());
			float textX = (float) (x + radius + ((radius * 2f / 3f) * Math.cos(middle)));
			float textY = (float) (y + radius - ((radius * 2f / 3f) * Math.sin(middle)));
			g2d.drawString(text, textX - (fm.stringWidth(text) / 2f), textY + (fm.getMaxDescent() / 2f));
		}
		
	}
	
	
	/**
	 * Paints a label in the middle of the pie, with the value under it.
	 *
	 * @param g             The destination graphics.
	 * @param w             The width of the chart.
	 * @param h             The height of the chart.
	 * @param label         The title to display (e.g. "Total").
	 * @param text          The value to display under the title.
	 */
	protected void paintCenterLabel(Graphics g, int w, int h, String label, String text) {
		Graphics2D g2d        = (Graphics2D) g;
		fm                    = getFontMetrics(getLabelFont());
		float labelWidth      = fm.stringWidth(label);
		float labelHeight     = fm.getHeight();
		float labelAscent     = fm.getAscent();
		float textWidth       = 0;
		float textHeight      = 0;
		if (Settings.showChartValues()) {
			fm         = getFontMetrics(getTextFont());
			textWidth  = fm.stringWidth(text);
			textHeight = fm.getHeight();
		}
		
		float boxWidth  = Math.max(labelWidth, textWidth) + (2 * LABEL_PADDING);
		float boxHeight = labelHeight + textHeight;
		float boxX      = (w - boxWidth) / 2f;
		float boxY      = (h - boxHeight) / 2f;
		paintLabelBox(g2d, boxX, boxY, boxWidth, boxHeight);
		
		g2d.setFont(getLabelFont());
		g2d.setPaint(getLabelPaint());
		g2d.drawString(label, (w - labelWidth) / 2f, boxY + labelAscent);
		
		if (Settings.showChartValues()) {
			// fm still holds the text font metrics here.
			g2d.setFont(getTextFont());
			g2d.setPaint(getTextPaint());
			g2d.drawString(text, (w - textWidth) / 2f, boxY + labelHeight + fm.getAscent());
		}
		
	}
	
	
	/* Fills a label box with the label background and draws its border. */
	private void paintLabelBox(Graphics2D g2d, float x, float y, float width, float height) {
		Rectangle2D box = new Rectangle2D.Float(x, y, width, height);
		g2d.setPaint(getLabelBackgroundPaint());
		g2d.setStroke(new BasicStroke());
		g2d.fill(box);
		g2d.setPaint(getLabelBorderPaint());
		g2d.draw(box);
	}
	
	
}
