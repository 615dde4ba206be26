package be.elranor.jdirsize.gui.table;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * A default cell renderer applied to cells that need a {@code JLabel} for their graphical representation.
 * @see be.elranor.jdirsize.gui.table.DefaultTableCellRenderer
 * @see be.elranor.jdirsize.gui.table.DirectoryTable
 * @see be.elranor.jdirsize.gui.table.DirectoryTableModel
 * @see be.elranor.jdirsize.gui.table.FileTable
 * @see be.elranor.jdirsize.gui.table.FileTableModel
 */
class DefaultLabelCellRenderer extends DefaultTableCellRenderer {
	/**
	 * The base call sets the text to the label's toString(). For JLabel values, alignment, icon
	 * and text are then copied from the label itself. The tooltip is recomputed because the text
	 * width has changed.
	 */
	public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column) {
		super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
		if(value != null && value instanceof JLabel) {
			this.setHorizontalAlignment(((JLabel)value).getHorizontalAlignment());
			this.setIcon(((JLabel)value).getIcon());
			this.setText(((JLabel)value).getText());
			this.setComponentToolTip(table,column);
		}
		return this;
	}
}
