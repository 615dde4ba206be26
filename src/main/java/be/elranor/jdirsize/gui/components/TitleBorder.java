/*
 * Draws a bold title at the top left of a component, followed by a horizontal rule running to its
 * right edge, using separate colours for the title and the rule.
 */
package be.elranor.jdirsize.gui.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

public class TitleBorder extends AbstractBorder {

    private static final int HGAP = 2;

    private String title = null;
    private Color clr_Border = null;
    private Color clr_Title = null;

    public TitleBorder(String strTitle, Color clr_Border, Color clr_Title) {
        this.title = strTitle;
        this.clr_Border = clr_Border;
        this.clr_Title = clr_Title;
    }

    public Insets getBorderInsets(Component c) {

        FontMetrics fm = c.getFontMetrics(c.getFont().deriveFont(Font.BOLD));
        // Only a top inset is reserved, one bold line high, so content starts below the title;
        // this bold font must match the one paintBorder uses.
        return new Insets(fm.getHeight(), 0, 0, 0);

    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {

        Font labelFont = c.getFont().deriveFont(Font.BOLD);
        FontMetrics fm = c.getFontMetrics(labelFont);
        Graphics2D g2 = (Graphics2D) g;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g2.setFont(labelFont);
        g2.setPaint(clr_Title);
        g2.drawString(title, 0, fm.getAscent());

        g2.setPaint(clr_Border);
        // The rule starts HGAP pixels after the title text and sits at half the ascent plus one,
        // so with an ascent of 12 it is drawn at y 7.
        g2.drawLine(fm.stringWidth(title) + HGAP, fm.getAscent() / 2 + 1, c.getWidth(), fm.getAscent() / 2 + 1);

    }

}
