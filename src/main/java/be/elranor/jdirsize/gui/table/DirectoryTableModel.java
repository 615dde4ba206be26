/*
 * Supplies the large-directories table. Each row is one node from the analysis of the currently
 * selected desktop, fetched afresh on every call, so a table refresh after the desktop changes
 * shows the new data. Rank and path are strings. The five numeric columns are right-aligned
 * JLabels.
 */
package be.elranor.jdirsize.gui.table;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.analyzer.DirectoryTreeNode;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.text.NumberFormat;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * This class defines how the cells are positioned in the table, the width of
 * the columns, the header and how the values are stored.
 * 
 * @see javax.swing.table.AbstractTableModel
 */
public final class DirectoryTableModel extends AbstractTableModel {
	private static final String KEY_COL_RANK = "table.dir.col.rank";
	private static final String KEY_COL_PATH = "table.dir.col.path";
	private static final String KEY_COL_FILES = "table.dir.col.files";
	private static final String KEY_COL_DIRS = "table.dir.col.dirs";
	private static final String KEY_COL_BYTES = "table.dir.col.bytes";
	private static final String KEY_COL_SIZE = "table.dir.col.size";
	private static final String KEY_COL_PERCENT = "table.dir.col.percent";
	
	private static final int NUM_COLS = 7;
	/**
	 * The percent formatter's fraction digits are reset from Settings on each getValueAt call, so
	 * a changed decimals setting shows at the next repaint.
	 */
	private NumberFormat pf = null;
	private static String[] columnName;
	
	static {
		columnName = new String[NUM_COLS];
		columnName[0] = Util.getText(KEY_COL_RANK);
		columnName[1] = Util.getText(KEY_COL_PATH);
		columnName[2] = Util.getText(KEY_COL_FILES);
		columnName[3] = Util.getText(KEY_COL_DIRS);
		columnName[4] = Util.getText(KEY_COL_BYTES);
		columnName[5] = Util.getText(KEY_COL_SIZE);
		columnName[6] = Util.getText(KEY_COL_PERCENT);
	}
	
	/**
	 * Sample values used to size the columns. Only the path column has a wide sample; the empty
	 * samples leave the width to the header text.
	 */
	private static Object[] longValues;
	
	static {
		longValues = new Object[NUM_COLS];
		longValues[0] = "";
		longValues[1] = "This is a long pathname of a directory";
		longValues[2] = "";
		longValues[3] = "";
		longValues[4] = "";
		longValues[5] = "";
		longValues[6] = "";
	}
	
	public DirectoryTableModel() {
		super();
		
		this.pf = NumberFormat.getPercentInstance();
	}
	
	public Object[] getLongValues() {
		return longValues;
	}
	
	public int getRowCount() {
		int count = 0;
		DirectoryAnalysis analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		
		// With no analysis the table has zero rows.
		if(analysis != null) count = analysis.getLargeDirectories().size();
		return count;
	}
	
	public int getColumnCount() {
		return NUM_COLS;
	}
	
	public String getColumnName(int column) {
		return columnName[column];
	}
	
	/**
	 * With no analysis or an empty list, row 0 gives null, so every column reports Object.
	 * Otherwise columns 0 and 1 report String and the rest JLabel.
	 */
	public Class getColumnClass(int columnIndex) {
		if(this.getValueAt(0,columnIndex) != null)
			return this.getValueAt(0,columnIndex).getClass();
		return Object.class;
	}
	
	public Object getValueAt(int rowIndex,int columnIndex) {
		DirectoryAnalysis analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		
		if(analysis != null) {
			ArrayList largeDirectories = analysis.getLargeDirectories();
			
			// The emptiness check comes before get(rowIndex), so sampling row 0 of an empty list
			// returns null.
			if(largeDirectories.size() > 0) {
				DirectoryTreeNode node = (DirectoryTreeNode)largeDirectories.get(rowIndex);
				
				this.pf.setMinimumFractionDigits(Settings.getDecimals());
				this.pf.setMaximumFractionDigits(Settings.getDecimals());
				switch(columnIndex) {
					case 0:
						return String.valueOf(rowIndex+1);
					case 1:
						return node.getPath();
					case 2:
						return new JLabel(String.valueOf(node.getFileCount()),SwingConstants.RIGHT);
					case 3:
						return new JLabel(String.valueOf(node.getDirCount()),SwingConstants.RIGHT);
					// Column 4 holds the raw byte count. Column 5 shows the same size formatted by
					// Util with the configured decimals.
					case 4:
						return new JLabel(String.valueOf(node.getSize()),SwingConstants.RIGHT);
					case 5:
						return new JLabel(Util.formatByteValue(node.getSize(),Settings.getDecimals()),SwingConstants.RIGHT);
					case 6:
						// For example, size 250 under a root of 1000 with 1 decimal gives 0.25,
						// printed as 25.0% in an English locale.
						return new JLabel(this.pf.format((double)node.getSize()/(double)analysis.getRoot().getSize()),SwingConstants.RIGHT);
				}
			} else return null;
		} else return null;
		// Reached only for a column index outside 0 to 6.
		return "";
	}
}
