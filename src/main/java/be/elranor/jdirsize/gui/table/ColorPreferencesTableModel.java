/*
 * Shows the colour preferences held by Settings as two columns, name and colour. It reads the
 * array from Settings on every call instead of keeping a copy, so edits go straight into those
 * entries.
 */
package be.elranor.jdirsize.gui.table;

import be.elranor.jdirsize.util.ColorPreference;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.Color;

import javax.swing.table.AbstractTableModel;

public final class ColorPreferencesTableModel extends AbstractTableModel {
	private static final int NUM_COLS = 2;
	private static String[] columnName = new String[NUM_COLS];
	
	static {
		columnName[0] = Util.getText("table.colorpref.col.item");
		columnName[1] = Util.getText("table.colorpref.col.color");
	}
	
	public ColorPreferencesTableModel() {
		super();
	}
	
	public int getRowCount() {
		return Settings.getColors().length;
	}
	
	public int getColumnCount() {
		return NUM_COLS;
	}
	
	public String getColumnName(int column) {
		return columnName[column];
	}
	
	/**
	 * The class is taken from row 0's value: String for column 0 and Color for column 1. Color is
	 * what makes the table use its Color editor.
	 */
	public Class getColumnClass(int columnIndex) {
		if(this.getValueAt(0,columnIndex) != null)
			return this.getValueAt(0,columnIndex).getClass();
		return Object.class;
	}
	
	public Object getValueAt(int rowIndex,int columnIndex) {
		ColorPreference preference = Settings.getColors()[rowIndex];
		switch(columnIndex) {
			case 0:
				return preference.getName();
			case 1:
				return preference.getColor();
		}
		return null;
	}
	
	/**
	 * Only the colour column is editable; names stay fixed.
	 */
	public boolean isCellEditable(int rowIndex,int columnIndex) {
		return (columnIndex == 1) ? true : false;
	}
	
	public void setValueAt(Object aValue,int rowIndex,int columnIndex) {
		Settings.getColors()[rowIndex].setColor((Color)aValue);
		this.fireTableCellUpdated(rowIndex,columnIndex);
	}
}
