package be.elranor.jdirsize.gui.graph;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import javax.swing.JPanel;

/**
 * The superclass for all Chart classes provides some chart-specific functionality.
 *
 */
public abstract class Chart extends JPanel {
	
	
	/**
	 * Caps both the number of directories drawn as separate slices and the indexes that get their
	 * own colour; getPaintForIndex gives every other index the "other" colour.
	 */
	protected static final int MAX_ITEMS = 30;
	
	protected static final float LABEL_PADDING = 5;
	protected static final float TEXT_PADDING  = 5;
	
	protected static final int NORTHWEST =  1; /* Title alignment */
	protected static final int NORTH     =  2;
	protected static final int NORTHEAST =  3;
	protected static final int SOUTHWEST =  4; /* Footer alignment */
	protected static final int SOUTH     =  5;
	protected static final int SOUTHEAST =  6;
	
	
	protected DirectoryAnalysis analysis = null;
	
	/**
	 * Subclasses set these before each draw. On screen they come from the panel size, when
	 * printing from the page's imageable area.
	 */
	protected int   chartWidth;  // set before drawing, from the panel or the printable area
	protected int   chartHeight;
	protected int   graphWidth;
	protected int   graphHeight;
	protected int   graphSize;   // Value for pie charts
	/**
	 * Shared and overwritten by each paint method, so callers must fetch it again after calling
	 * paintTitle, paintFooter or paintBar.
	 */
	protected FontMetrics fm = null;
	
	private   Font  fntTitle   = new Font("SansSerif", Font.BOLD, 12);
	private   Font  fntLabel   = new Font("SansSerif", Font.PLAIN, 12);
	private   Font  fntText    = new Font("SansSerif", Font.PLAIN, 12);
	private   Font  fntFooter  = new Font("SansSerif", Font.PLAIN, 10);
	
	
	
	/**
	 * Returns the available drawing space for the chart.
	 *
	 * @return 80% of the panel height.
	 */
	protected int getGraphHeight() {
		// Example: a 300 px high panel gives 240. This uses the panel, so print code computes its
		// own value from the page instead.
		return (int) (getHeight() * .8);
	}
	
	
	/**
	 * Returns the available drawing space for the chart.
	 *
	 * @return 80% of the panel width.
	 */
	protected int getGraphWidth() {
		return (int) (getWidth() * .8);
	}
	
	
	/**
	 * Returns the background paint of all charts.
	 */
	public Paint getBackgroundPaint() {
		return Settings.getColor(Settings.CLR_CHARTBCKGR);
	}
	
	
	/**
	 * Returns the border paint of all charts
	 */
	public Paint getBorderPaint() {
		return Settings.getColor(Settings.CLR_CHARTBORDER);
	}
	
	
	/* To make a difference between multiple objects in a chart. */
	private Color getColorForIndex(int n) {
		// The hue steps by 0.1, and HSB hue keeps only the fractional part. Each further group of
		// ten is shifted by 1/MAX_ITEMS, so indexes 3, 13 and 23 get 0.3, 0.333 and 0.367.
		return Color.getHSBColor(n/10f + (n/10)/(float) MAX_ITEMS, Settings.getColorSaturation(), Settings.getColorBrightness());
	}
	
	
	/**
	 * Returns the font that should be used to draw the chart footer.
	 */
	public Font getFooterFont() {
		return fntFooter;
	}
	
	
	/**
	 * Returns the paint that should be used to draw the chart footer.
	 */
	public Paint getFooterPaint() {
		return Settings.getColor("application.pref.color.chart.footer");
	}
	
	
	/**
	 * Returns the font that should be used to draw labels (read: specific chart label).
	 */
	public Font getLabelFont() {
		// Label and text fonts follow the font size setting, while the title and footer fonts stay
		// fixed at 12 and 10.
		return fntLabel.deriveFont((float) Settings.getFontSize());
	}
	
	
	/**
	 * Returns the paint that should be used to draw labels.
	 */
	public Paint getLabelPaint() {
		return Settings.getColor(Settings.CLR_CHARTLABEL);
	}
	
	
	/**
	 * Returns the paint that should be used to fill labels.
	 */
	public Paint getLabelBackgroundPaint() {
		return Settings.getColor(Settings.CLR_CHARTLABELBCKGR);
	}
	
	
	/**
	 * Returns the paint that should be used to draw label borders.
	 */
	public Paint getLabelBorderPaint() {
		return Settings.getColor(Settings.CLR_CHARTLABELBORDER);
	}
	
	
	/**
	 * Returns the paint that should be used to draw graphic elements.
	 *
	 * @param n      The index of the element (starting at 0); indexes outside
	 *               0..MAX_ITEMS-1 get the "other" colour.
	 */
	public Paint getPaintForIndex(int n) {
		// Negative indexes, such as -1, also fall through to the "other" colour.
		if (n >= 0 && n < MAX_ITEMS)
			return getColorForIndex(n);
		return Settings.getColor(Settings.CLR_CHARTOTHER);
	}
	
	
	/**
	 * Returns the paint to be used for drawing shadows.
	 */
	public Paint getShadowPaint() {
		return Settings.getColor(Settings.CLR_CHARTSHADOW);
	}
	
	
	/**
	 * Returns the font to be used to draw text (i.e. the percentages and values on
	 * the slices and bars).
	 */
	public Font getTextFont() {
		return fntText.deriveFont((float) Settings.getFontSize());
	}
	
	
	/**
	 * Returns the font to be used to draw the title.
	 */
	public Font getTitleFont() {
		return fntTitle;
	}
	
	
	/**
	 * Returns the paint to be used to draw text (i.e. the percentages and values on
	 * the slices and bars).
	 */
	public Paint getTextPaint() {
		return Settings.getColor(Settings.CLR_CHARTTEXT);
	}
	
	
	/**
	 * Returns the paint to be used to draw the title.
	 */
	public Paint getTitlePaint() {
		return Settings.getColor(Settings.CLR_CHARTTITLE);
	}
	
	
	/**
	 * Paints the background.
	 */
	public void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		// Subclasses call this first, so the antialiasing hint also applies to everything they
		// draw afterwards on the same Graphics.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setPaint(getBackgroundPaint());
		g2d.fill(new Rectangle(0, 0, getWidth(), getHeight()));
	}
	
	
	/**
	 * Paints the footer with the application name, version and the date of the analysis.
	 */
	protected void paintFooter(Graphics g, int w, int h) {
		
		fm = getFontMetrics(getFooterFont());
		
		// Reads the date from the selected desktop's analysis, not from the analysis field. Entry
		// 1 of the details must hold a Date, or the cast fails.
		Date d = (Date) Main.getFrame().getSelectedDesktop().getAnalysis().getDetails()[1].getValue();
		// The pattern receives {0} name, {1} version, {2} date and {3} time.
		String footer = new MessageFormat(Util.getText("frame.charts.footer")).format(new Object[] {
			Main.APP_NAME,
			Main.APP_VERSION,
			DateFormat.getDateInstance(DateFormat.MEDIUM).format(d),
			DateFormat.getTimeInstance(DateFormat.SHORT).format(d)
		});
		
		Graphics2D g2d = (Graphics2D) g;
		g2d.setFont(getFooterFont());
		g2d.setPaint(getFooterPaint());
		// Centred horizontally, with the baseline one font height above the bottom edge.
		g2d.drawString(footer, (w - fm.stringWidth(footer)) / 2f, h - fm.getHeight());
		
	}
	
	
	/**
	 * Draws the title.
	 *
	 * @param g The destination graphics.
	 * @param a The alignment of the title (NORTHEAST, NORTH, NORTHWEST, SOUTHEAST, SOUTH or SOUTHWEST).
	 */
	protected void paintTitle(Graphics g, String title, int w, int h, int a) {
		
		fm = getFontMetrics(getTitleFont());
		
		Graphics2D g2d = (Graphics2D) g;
		g2d.setFont(getTitleFont());
		g2d.setPaint(getTitlePaint());
		// Any alignment value outside the six constants draws no title.
		switch(a) {
			case NORTHWEST:
				g2d.drawString(title, 0, fm.getHeight());
				break;
			case NORTH:
				g2d.drawString(title, (w - fm.stringWidth(title)) / 2f, fm.getHeight());
				break;
			case NORTHEAST:
				g2d.drawString(title, w - fm.stringWidth(title), fm.getHeight());
				break;
			case SOUTHWEST:
				g2d.drawString(title, 0, h - fm.getHeight());
				break;
			case SOUTH:
				g2d.drawString(title, (w - fm.stringWidth(title)) / 2f, h - fm.getHeight());
				break;
			case SOUTHEAST:
				g2d.drawString(title, w - fm.stringWidth(title), h - fm.getHeight());
				break;
			default: {}
		}
		
	}
	
	
}
