package be.elranor.jdirsize.gui.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The default cell renderer applied to a default table cell.
 * The rows in the table are drawn with alternating background colors.
 */
class DefaultTableCellRenderer extends JLabel implements TableCellRenderer {
	/**
	 * Border width in pixels. It is counted twice, once for each side, in the width that decides
	 * whether a tooltip is shown.
	 */
	protected static int borderWidth = 1;
	private static Color clr_EvenRow = null;
	private static Color clr_UnevenRow = null;
	
	static {
		borderWidth = 1;
		// Row 0 is white and row 1 grey. The field names count rows from one.
		clr_EvenRow = new Color(236,236,236);
		clr_UnevenRow = new Color(255,255,255);
	}
	
	DefaultTableCellRenderer() {
		super();
		
		// A JLabel paints its background only when opaque. Without this, the row colours would not
		// show.
		this.setOpaque(true);
	}
	
	public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column) {
		// For a null value nothing is updated, so the component keeps the text and colours of the
		// cell it last rendered.
		if(value != null) {
			this.setFont(table.getFont());
			this.setText(value.toString());
			
			if(isSelected) {
				this.setForeground(table.getSelectionForeground());
				this.setBackground(table.getSelectionBackground());
				this.setBorder(BorderFactory.createLineBorder(table.getSelectionBackground(),borderWidth));
			} else {
				this.setForeground(table.getForeground());
				
				// Draw rows with alternating background colors
				if((row % 2) == 0) {
					this.setBackground(clr_UnevenRow);
					this.setBorder(BorderFactory.createLineBorder(clr_UnevenRow,borderWidth));
				} else {
					this.setBackground(clr_EvenRow);
					this.setBorder(BorderFactory.createLineBorder(clr_EvenRow,borderWidth));
				}
			}
			this.setComponentToolTip(table,column);
		}
		return this;
	}
	
	/**
	 * Sets the tool tip on this component. The component's tool tip
	 * will be set to the cell's value, but only if the width of that
	 * value is too large to fit inside the cell.
	 * @param table The {@code JTable} containing the cell.
	 * @param column The column's index
	 */
	protected void setComponentToolTip(JTable table,int column) {
		// Example: text 120 px wide with no icon and a border of 1 gives 122. A column 122 px wide
		// then shows the tooltip, because the test is >=.
		int preferredWidth = 0;
		
		// Cleared first, so a reused renderer does not keep the previous cell's tooltip.
		this.setToolTipText(null);
		// Calculate the preferred width of the cell's value
		if(this.getText() != null) {
			if(this.getIcon() == null)
				preferredWidth = this.getFontMetrics(this.getFont()).stringWidth(this.getText())+borderWidth*2;
			else preferredWidth = this.getFontMetrics(this.getFont()).stringWidth(this.getText())+
				this.getIcon().getIconWidth()+this.getIconTextGap()+borderWidth*2;
			
			if(preferredWidth >= table.getColumnModel().getColumn(column).getWidth()) this.setToolTipText(this.getText());
		}
	}
}
