/*
 * Wraps an Action in a rollover button with the text placed under the icon, then uses flags and
 * properties to switch icon, text and tooltip off. Through ToolBarItem it reports the action's ID,
 * text, tooltip and small icon. It also keeps the two display flags in fields, where callers can
 * read and change them.
 */
package be.elranor.jdirsize.gui.toolbar;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.GenericAction;
import be.elranor.jdirsize.gui.components.RolloverButton;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ToolBarButton extends RolloverButton implements ToolBarItem
{
    // Show or hide icon and/or item text
    private boolean bShowIcon;
    private boolean bShowText;
    
    /**
     * Constructor
     */
    public ToolBarButton(
        final Action a, 
        boolean bShowIcon, 
        boolean bShowText, 
        boolean bShowToolTips)
    {
        // The superclass sets up the button from the action first; every later call overrides what
        // it set.
        super(a);
        
        // Default settings
        setVerticalTextPosition(JButton.BOTTOM);
        setHorizontalTextPosition(JButton.CENTER);
            
        // Do we show icon?
        this.bShowIcon = bShowIcon;
        this.bShowText = bShowText;
        
        // With icons on and "toolbar.buttons.large" not "true", the small icon replaces the
        // superclass's icon. Otherwise that icon stays as set.
        if (bShowIcon)
        {
            // Small or large icon?
            if (!Boolean.parseBoolean(Main.getProperties().getProperty(
                "toolbar.buttons.large")))
                setIcon((ImageIcon) a.getValue(Action.SMALL_ICON));
        }
        else
            setIcon(null);
            
        // Do we show the text?
        if (bShowText)
            setButtonText((String) a.getValue(Action.NAME));
        else
            setText(null);
            
        // Do we show the tool-tip?
        if (!bShowToolTips)
            setToolTipText(null);
    }
    
    /**
     * Sets the button text, stripping any
     * '~'-mnemonics from it.
     */
    public void setButtonText(final String strText)
    {
        // A null name leaves the current text unchanged; "~Export" becomes "Export".
        if (strText != null)
            setText(strText.replaceAll("~", ""));
    }
    
    /**
     * Implementing the ToolBarItem Interface
     */
    public String getItemID()
    {
        String strID = null;
        
        // Returns null for actions that are not GenericAction.
        if (getAction() != null && getAction() instanceof GenericAction)
            strID = ((GenericAction) getAction()).getID();
        
        return strID;
    }
    
    public String getItemText()
    {
        String strText = null;
        
        if (getAction() != null)
            strText = ((String) getAction().getValue(Action.NAME)).replaceAll("~", "");
        
        return strText;
    }
    
    public String getItemToolTipText()
    {
        String strToolTip = null;
        
        if (getAction() != null)
            strToolTip = (String) getAction().getValue(Action.SHORT_DESCRIPTION);
        
        return strToolTip;
    }
    
    public ImageIcon getItemIcon()
    {
        if (getAction() != null)
            return (ImageIcon) getAction().getValue(Action.SMALL_ICON);
        
        return null;
    }
    
    public boolean isItemIconDisplayed() { return bShowIcon; }
    
    public boolean isItemTextDisplayed() { return bShowText; }
    
    /**
     * These setters only change the flags; the icon and text already shown stay as they are.
     */
    public void setItemIconDisplayed(boolean b) { bShowIcon = b; }
    
    public void setItemTextDisplayed(boolean b) { bShowText = b; }
}
