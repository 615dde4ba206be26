/*
 * Sets up a table over ColorPreferencesTableModel. Its Color cells are edited with
 * ColorCellEditor, and it is drawn without grid lines or spacing between cells.
 */
package be.elranor.jdirsize.gui.table;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.table.AbstractTableModel;

public final class ColorPreferencesTable extends Table {
	public ColorPreferencesTable() {
		super(new ColorPreferencesTableModel());
		
		this.setDefaultEditor(Color.class,new ColorCellEditor());
		this.setShowGrid(false);
		// Zero spacing lets neighbouring colour cells touch.
		this.setIntercellSpacing(new Dimension(0,0));
	}
	
	//////////////////////////////////////////////////////////
	// AbstractTableModel and ColorPreferencesTableModel specific methods
	//////////////////////////////////////////////////////////
	public void refresh() {
		((AbstractTableModel)this.getModel()).fireTableDataChanged();
	}
}
