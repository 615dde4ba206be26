package be.elranor.jdirsize.gui.table;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.analyzer.DirectoryTreeNode;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * This class defines how the cells are positioned in the file tables, the header and how the
 * values are stored. One model shows one of the analysis' file lists: the largest, the newest or
 * the oldest files.
 * 
 * @see javax.swing.table.AbstractTableModel
 * @see be.elranor.jdirsize.gui.table.FileTable
 */
public final class FileTableModel extends AbstractTableModel {
	/**
	 * The file lists a model can show, as passed to the constructor.
	 */
	public static final int LARGE_FILES = 0;
	public static final int NEW_FILES = 1;
	public static final int OLD_FILES = 2;
	
	private static final String KEY_COL_RANK = "table.file.col.rank";
	private static final String KEY_COL_FILE = "table.file.col.file";
	private static final String KEY_COL_PATH = "table.file.col.path";
	private static final String KEY_COL_BYTES = "table.file.col.bytes";
	private static final String KEY_COL_SIZE = "table.file.col.size";
	private static final String KEY_COL_MODIFIED = "table.file.col.modified";
	
	private static final int NUM_COLS = 6;
	private static String[] columnName;
	
	static {
		columnName = new String[NUM_COLS];
		columnName[0] = Util.getText(KEY_COL_RANK);
		columnName[1] = Util.getText(KEY_COL_FILE);
		columnName[2] = Util.getText(KEY_COL_PATH);
		columnName[3] = Util.getText(KEY_COL_BYTES);
		columnName[4] = Util.getText(KEY_COL_SIZE);
		columnName[5] = Util.getText(KEY_COL_MODIFIED);
	}
	
	private static Object[] longValues;
	
	static {
		longValues = new Object[NUM_COLS];
		// Sample values for column sizing. The empty strings leave those columns at header width.
		longValues[0] = "";
		longValues[1] = "This is a long filename.txt";
		longValues[2] = "This is a long pathname of a directory";
		longValues[3] = "";
		longValues[4] = "";
		longValues[5] = "";
	}
	
	/**
	 * One of LARGE_FILES, NEW_FILES or OLD_FILES.
	 */
	private int files;
	private DateFormat df = null;
	
	/**
	 * Creates a model over the given file list.
	 * @param files One of LARGE_FILES, NEW_FILES or OLD_FILES.
	 */
	public FileTableModel(int files) {
		super();
		
		this.files = files;
		this.df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.SHORT);
	}
	
	/**
	 * Returns the shared static array rather than a copy, so changes made through it affect every
	 * model.
	 */
	public Object[] getLongValues() {
		return longValues;
	}
	
	/**
	 * Returns the list this model shows from the given analysis.
	 */
	private ArrayList getFiles(DirectoryAnalysis analysis) {
		switch(this.files) {
			case NEW_FILES:
				return analysis.getNewFiles();
			case OLD_FILES:
				return analysis.getOldFiles();
		}
		return analysis.getLargeFiles();
	}
	
	/**
	 * The row count follows the selected desktop's analysis on every call, and is zero when there
	 * is no analysis.
	 */
	public int getRowCount() {
		int count = 0;
		DirectoryAnalysis analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		
		if(analysis != null) count = this.getFiles(analysis).size();
		return count;
	}
	
	public int getColumnCount() {
		return NUM_COLS;
	}
	
	public String getColumnName(int column) {
		return columnName[column];
	}
	
	public Class getColumnClass(int columnIndex) {
		if(this.getValueAt(0,columnIndex) != null)
			return this.getValueAt(0,columnIndex).getClass();
		return Object.class;
	}
	
	public Object getValueAt(int rowIndex,int columnIndex) {
		DirectoryAnalysis analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
		
		if(analysis != null) {
			ArrayList fileList = this.getFiles(analysis);
			
			// An empty list returns null before any indexing, which keeps getColumnClass's row-0
			// lookup from failing.
			if(fileList.size() > 0) {
				DirectoryTreeNode node = (DirectoryTreeNode)fileList.get(rowIndex);
				
				switch(columnIndex) {
					case 0:
						// Rank is one-based.
						return String.valueOf(rowIndex+1);
					case 1:
						return node.getName();
					case 2:
						// The directory holding the file.
						return node.getParent();
					case 3:
						// As in DirectoryTableModel, these are right-aligned JLabels that the CSV
						// export reads as displayed.
						return new JLabel(String.valueOf(node.getSize()),SwingConstants.RIGHT);
					case 4:
						return new JLabel(Util.formatByteValue(node.getSize(),Settings.getDecimals()),SwingConstants.RIGHT);
					case 5:
						return new JLabel(this.df.format(new Date(node.lastModified())),SwingConstants.RIGHT);
				}
			} else return null;
		} else return null;
		// Reached only for a column index outside 0–5.
		return "";
	}
}
