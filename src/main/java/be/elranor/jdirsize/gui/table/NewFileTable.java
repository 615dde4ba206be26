package be.elranor.jdirsize.gui.table;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A table that shows the most recently modified files in the scanned directory tree, with the
 * columns of the large files table. OldFileTable is the same table over the oldest files.
 * <p>
 * This table implements the {@code Exportable} interface so that the files can be exported to a
 * CSV file.
 * @see be.elranor.jdirsize.gui.table.FileTable
 * @see be.elranor.jdirsize.gui.table.FileTableModel
 * @see be.elranor.jdirsize.gui.table.Exportable
 */
public class NewFileTable extends Table implements Exportable {
	private static final String CSV_HEADER = "\"#\",\"FILE\",\"PATH\",\"BYTES\",\"SIZE\",\"MODIFIED\"";
	private static final String CSV_FORMAT = "\"{0}\",\"{1}\",\"{2}\",\"{3}\",\"{4}\",\"{5}\"";
	
	public NewFileTable() {
		this(FileTableModel.NEW_FILES,"Newest_Files");
	}
	
	/**
	 * Creates a table over the given file list of FileTableModel.
	 * @param files The list to show, as FileTableModel takes it.
	 * @param name The table's name, offered as file name on export.
	 */
	protected NewFileTable(int files,String name) {
		super(new FileTableModel(files));
		
		// Sizing reads the model, which super() has already attached.
		this.setInitialColumnSizes();
		this.setName(name);
	}
	
	//////////////////////////////////////////////////////////
	// AbstractTableModel and FileTableModel specific methods
	//////////////////////////////////////////////////////////
	public void refresh() {
		((AbstractTableModel)this.getModel()).fireTableDataChanged();
	}
	
	//////////////////////////////////////////////////////////
	// Specific methods
	//////////////////////////////////////////////////////////
	private void setInitialColumnSizes() {
		// Each column's preferred width is the larger of its header width and its sample value's
		// rendered width, as in FileTable.
		FileTableModel tm = (FileTableModel)this.getModel();
		TableColumn column = null;
		Object[] longValues = tm.getLongValues();
		TableCellRenderer renderer = this.getTableHeader().getDefaultRenderer();
		
		for(int i=0;i<tm.getColumnCount();i++) {
			column = this.getColumnModel().getColumn(i);
			column.setPreferredWidth(Math.max(renderer.getTableCellRendererComponent(null,column.getHeaderValue(),false,false,0,0).getPreferredSize().width,
					this.getDefaultRenderer(tm.getColumnClass(i)).getTableCellRendererComponent(this,longValues[i],false,false,0,i).getPreferredSize().width));
		}
	}
	
	//////////////////////////////////////////////////////////
	// Exportable interface implementation
	//////////////////////////////////////////////////////////
	public void exportToCSVFile(File file) {
		// Writes the header and then one line per row, with bytes, size and modified as displayed.
		// An IOException is only printed and never reaches the caller.
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			String line = null;
			
			writer.write(CSV_HEADER,0,CSV_HEADER.length());
			writer.newLine();
			for(int row=0;row<this.getRowCount();row++) {
				line = MessageFormat.format(CSV_FORMAT,this.getValueAt(row,0).toString(),this.getValueAt(row,1).toString(),
						this.getValueAt(row,2).toString(),((JLabel)this.getValueAt(row,3)).getText(),
						((JLabel)this.getValueAt(row,4)).getText(),((JLabel)this.getValueAt(row,5)).getText());
				writer.write(line,0,line.length());
				writer.newLine();
			}
			
			writer.close();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
