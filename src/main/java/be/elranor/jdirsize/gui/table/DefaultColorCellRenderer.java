/*
 * Draws a colour cell as a swatch. The base renderer first sets the font and colours. This
 * renderer then fills the background with the cell's Color, drops the text and adds an RGB
 * tooltip.
 */
package be.elranor.jdirsize.gui.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;

/**
 * A default cell renderer applied to colored cells.
 * @see be.elranor.jdirsize.gui.table.ColorCellEditor
 * @see be.elranor.jdirsize.gui.table.ColorPreferencesTable
 * @see be.elranor.jdirsize.gui.table.ColorPreferencesTableModel
 */
class DefaultColorCellRenderer extends DefaultTableCellRenderer {
	public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column) {
		super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
		if(value != null) {
			Color color = (Color)value;
			this.setBackground(color);
			this.setText(null);
			// For example, Color(255,128,0) gives the tooltip "RGB : 255, 128, 0".
			this.setToolTipText("RGB : "+color.getRed()+", "+color.getGreen()+", "+color.getBlue());
		}
		if(hasFocus) {
			// A 2-pixel border replaces the base one: a darker selection colour when focused, the
			// table background otherwise.
			this.setBorder(BorderFactory.createLineBorder(table.getSelectionBackground().darker(),2));
		} else {
			this.setBorder(BorderFactory.createLineBorder(table.getBackground(),2));
		}
		return this;
	}
}
