/*
 * A status-bar widget that shows one line of text in a left-aligned label with no gaps. It accepts
 * plain text and menu hints, but progress requests have no effect on it.
 */
package be.elranor.jdirsize.gui.widgets;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MessageWidget extends JPanel implements Widget
{
    private static final String NAME = "MESSAGE_WIDGET";
    
    // Widget components
    private JLabel lblText;
    private FontMetrics fm;
    
    /**
     * Constructor
     */
    public MessageWidget()
    {
        // Main components
        lblText = new JLabel();
        fm = lblText.getFontMetrics(lblText.getFont());
        
        // Main settings
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // Zero preferred width; the height is one text line in the label's font, so the panel
        // keeps that height even while the label is empty.
        setPreferredSize(new Dimension(0, fm.getHeight()));
        
        // Add the components
        add(lblText);
    }
    
    /**
     * Overriding the Widget methods
     */
    public boolean canShowMenuHints() { return true; }
    
    public boolean canShowProgress() { return false; }
    
    public boolean canShowText() { return true; }
    
    public String getName() { return NAME; }
    
    public void setText(final String strText)
    {
        if (lblText != null)
            lblText.setText(strText);
    }
    
    /**
     * Intentionally empty, matching canShowProgress returning false.
     */
    public void showProgress(boolean bShow) {}
}
