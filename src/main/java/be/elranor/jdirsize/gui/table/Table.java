package be.elranor.jdirsize.gui.table;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The base of all tables in jDirSize. It registers the package's renderers, so cells are drawn
 * with alternating row colours, JLabel values keep their alignment and Color values show as a
 * coloured cell.
 * @see be.elranor.jdirsize.gui.table.DefaultTableCellRenderer
 * @see be.elranor.jdirsize.gui.table.DefaultLabelCellRenderer
 * @see be.elranor.jdirsize.gui.table.DefaultColorCellRenderer
 */
public class Table extends JTable {
	public Table(TableModel model) {
		super(model);
		
		// Object.class also serves String and every other class without its own renderer.
		this.setDefaultRenderer(Object.class,new DefaultTableCellRenderer());
		this.setDefaultRenderer(JLabel.class,new DefaultLabelCellRenderer());
		this.setDefaultRenderer(Color.class,new DefaultColorCellRenderer());
	}
}
