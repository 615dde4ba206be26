/*
 * Paints one etched line along a single side of a component, made of a darker stroke beside a
 * brighter one, both derived from the component's background colour. The side is fixed at
 * construction and picks the drawing branch in paintBorder.
 */
package be.elranor.jdirsize.gui.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class EtchedBorder extends AbstractBorder {

    public static final int TOP = 0;
    public static final int LEFT = 1;
    public static final int BOTTOM = 2;
    public static final int RIGHT = 3;

    private int position = 0;

    public EtchedBorder(int side) {

        switch (side) {
            case TOP:
            case LEFT:
            case BOTTOM:
            case RIGHT:
                position = side;
                break;
            // Any value outside 0 to 3 falls back to BOTTOM, so an unknown side such as 7 still
            // draws a bottom line.
            default:
                position = BOTTOM;
                break;
        }

    }

    public Insets getBorderInsets(Component c) {
        // Reserves 2 pixels on every side, whichever side is painted.
        return new Insets(2, 2, 2, 2);
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {

        Graphics2D g2 = (Graphics2D) g;
        Color bg = c.getBackground();

        // The x, y, width and height arguments are ignored and coordinates come from the
        // component's own size; for a 100x40 component the BOTTOM branch draws the dark line at y
        // 37 and the bright line at y 38, from x 1 to 98.
        switch (position) {

            case BOTTOM:

                g2.setPaint(bg.darker());
                g2.drawLine(1, c.getHeight() - 3, c.getWidth() - 2, c.getHeight() - 3);

                g2.setPaint(bg.brighter());
                g2.drawLine(1, c.getHeight() - 2, c.getWidth() - 2, c.getHeight() - 2);
                break;

            case TOP:

                g2.setPaint(bg.darker());
                g2.drawLine(1, 1, c.getWidth() - 2, 1);

                g2.setPaint(bg.brighter());
                g2.drawLine(1, 2, c.getWidth() - 2, 2);
                break;

            case LEFT:

                g2.setPaint(bg.darker());
                g2.drawLine(1, 1, 1, c.getHeight() - 2);

                g2.setPaint(bg.brighter());
                g2.drawLine(2, 1, 2, c.getHeight() - 2);
                break;

            case RIGHT:

                g2.setPaint(bg.darker());
                g2.drawLine(c.getWidth() - 3, 1, c.getWidth() - 3, c.getHeight() - 2);

                g2.setPaint(bg.brighter());
                g2.drawLine(c.getWidth() - 2, 1, c.getWidth() - 2, c.getHeight() - 2);
                break;

        }

    }

}
