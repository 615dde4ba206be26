package be.elranor.jdirsize.gui.toolbar;

import javax.swing.ImageIcon;

/**
 * Interface describing the necessary methods
 * for toolbar buttons and separators.
 */
public interface ToolBarItem
{
    // Returns the ID of an item
    public String getItemID();
    
    /**
     * Getters may return null when the item has no action or no ID.
     */
    public String getItemText();
    
    public String getItemToolTipText();
    
    public ImageIcon getItemIcon();
    
    // Is the item icon or text displayed?
    public boolean isItemIconDisplayed();
    /**
     * Report the flags given at construction or by the setters below.
     */
    public boolean isItemTextDisplayed();
    
    // Set item visible
    public void setItemIconDisplayed(boolean bShow);
    public void setItemTextDisplayed(boolean bShow);
}
