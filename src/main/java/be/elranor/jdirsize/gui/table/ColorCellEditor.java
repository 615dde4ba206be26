package be.elranor.jdirsize.gui.table;

import be.elranor.jdirsize.util.Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * An editor for cells holding a {@code Color}. A click on the cell opens a colour chooser; the
 * chosen colour becomes the cell's value, and cancelling the chooser leaves it unchanged.
 * @see be.elranor.jdirsize.gui.table.ColorPreferencesTable
 * @see be.elranor.jdirsize.gui.table.DefaultColorCellRenderer
 */
class ColorCellEditor extends AbstractCellEditor implements TableCellEditor,ActionListener {
	private static final String KEY_TITLE = "table.colorpref.editor.title";
	
	/**
	 * The editing component. The click that starts editing reaches it, so the chooser opens at once.
	 */
	private JButton button = null;
	private Color color = null;
	
	ColorCellEditor() {
		super();
		
		this.button = new JButton();
		this.button.setBorderPainted(false);
		this.button.addActionListener(this);
	}
	
	//////////////////////////////////////////////////////////
	// TableCellEditor interface implementation
	//////////////////////////////////////////////////////////
	public Object getCellEditorValue() {
		return this.color;
	}
	
	public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column) {
		this.color = (Color)value;
		this.button.setBackground(this.color);
		return this.button;
	}
	
	//////////////////////////////////////////////////////////
	// ActionListener interface implementation
	//////////////////////////////////////////////////////////
	public void actionPerformed(ActionEvent e) {
		Color chosen = JColorChooser.showDialog(this.button,Util.getText(KEY_TITLE),this.color);
		
		if(chosen != null) {
			this.color = chosen;
			this.fireEditingStopped();
		} else this.fireEditingCanceled();
	}
}
