/*
 * A status-bar widget holding a progress bar that starts hidden and has no border. showProgress
 * shows the bar and turns indeterminate mode on in one step, and hides it and turns that mode off
 * in the other. setText reads its argument as the bar's numeric value.
 */
package be.elranor.jdirsize.gui.widgets;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressWidget extends JPanel implements Widget
{
    private static final String NAME = "PROGRESS_WIDGET";
    
    // Widget components
    private JProgressBar pb;
    
    /**
     * Constructor
     */
    public ProgressWidget()
    {
        // Main components
        pb = new JProgressBar();
        pb.setVisible(false);
        pb.setBorderPainted(false);
        
        // Main settings
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        
        // Add the components
        add(pb);
    }
    
    /**
     * Overriding the Widget methods
     */
    public boolean canShowMenuHints() { return false; }
    
    public boolean canShowProgress() { return true; }
    
    public boolean canShowText() { return false; }
    
    public String getName() { return NAME; }
    
    public void setText(final String strText)
    {
        if (pb != null)
        {
            try
            {
                // "42" sets the value to 42; non-numeric text such as "abc" is ignored and the old
                // value stays.
                pb.setValue(Integer.valueOf(strText));
            }
            catch (NumberFormatException ex) {}
        }
    }
    
    public void showProgress(boolean bShow)
    {
        if (pb != null)
        {
            pb.setVisible(bShow);
            // Visibility and indeterminate mode always change together.
            pb.setIndeterminate(bShow);
        }
    }
}
