package be.elranor.jdirsize.gui.widgets;

/**
 * Interface describing some basic methods
 * every widget should have.
 */
public interface Widget
{
    // This widget can handle text issued by the parent frame
    public boolean canShowText();
    
    // Widgets where text is also applicable
    public boolean canShowMenuHints();
    
    // This widget can show a progressbar
    public boolean canShowProgress();
    
    // Name of the widget
    public String getName();
    
    // Set displayed text
    public void setText(final String strText);
    
    // Show/hide progressbar, if available
    public void showProgress(boolean bShowProgress);
    
}
