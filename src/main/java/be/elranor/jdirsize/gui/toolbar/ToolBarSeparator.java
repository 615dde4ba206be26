package be.elranor.jdirsize.gui.toolbar;

import be.elranor.jdirsize.util.Util;

import javax.swing.ImageIcon;
import javax.swing.JToolBar;

/**
 * Toolbar separator reported through ToolBarItem, so that the toolbar editor can list it beside
 * the buttons. It has no ID, no icon and no tooltip; its text is only shown in the editor.
 */
public class ToolBarSeparator extends JToolBar.Separator implements ToolBarItem {

	public String getItemID() { return null; }

	public String getItemText() { return Util.getText("frame.preferences.toolbar.separator"); }

	public String getItemToolTipText() { return null; }

	public ImageIcon getItemIcon() { return null; }

	/**
	 * A separator shows neither icon nor text; the setters are ignored.
	 */
	public boolean isItemIconDisplayed() { return false; }

	public boolean isItemTextDisplayed() { return false; }

	public void setItemIconDisplayed(boolean b) {}

	public void setItemTextDisplayed(boolean b) {}
}
