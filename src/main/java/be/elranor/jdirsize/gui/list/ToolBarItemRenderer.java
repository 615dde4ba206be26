package be.elranor.jdirsize.gui.list;

import be.elranor.jdirsize.gui.toolbar.ToolBarItem;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a ToolBarItem in a list with its icon and text. Used by ActionsList and ToolsList.
 */
class ToolBarItemRenderer extends DefaultListCellRenderer {
	/**
	 * The base call sets the text to the value's toString(); for a ToolBarItem the icon and text
	 * are then taken from the item itself.
	 */
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if(value instanceof ToolBarItem) {
			this.setIcon(((ToolBarItem)value).getItemIcon());
			this.setText(((ToolBarItem)value).getItemText());
			this.setToolTipText(((ToolBarItem)value).getItemToolTipText());
		}
		return this;
	}
}
