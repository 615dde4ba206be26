package be.elranor.jdirsize.gui.table;

import be.elranor.jdirsize.Main;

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
 * A table that shows simple usage statistics for the largest files
 * in the scanned directory tree.
 * <p>
 * This table implements the {@code Exportable} interface so that the
 * large files can be exported to a CSV file.
 * @see be.elranor.jdirsize.gui.table.FileTableModel
 * @see be.elranor.jdirsize.gui.table.Exportable
 */
public class FileTable extends Table implements Exportable {
	/**
	 * The header lists six columns in the model's order, with every field quoted. String arguments
	 * pass through MessageFormat unformatted.
	 */
	private static final String CSV_HEADER = "\"#\",\"FILE\",\"PATH\",\"BYTES\",\"SIZE\",\"MODIFIED\"";
	private static final String CSV_FORMAT = "\"{0}\",\"{1}\",\"{2}\",\"{3}\",\"{4}\",\"{5}\"";
	
	public FileTable() {
		this(FileTableModel.LARGE_FILES,"Largest_Files");
	}
	
	/**
	 * Creates a table over the given file list of FileTableModel.
	 * @param files The list to show, as FileTableModel takes it.
	 * @param name The table's name, offered as file name on export.
	 */
	protected FileTable(int files,String name) {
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
		// rendered width. A 50 px header with a 180 px sample gives 180. The column class comes
		// from row 0, so it depends on the data present at construction.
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
		// Writes the header and then one line per row. Rank, file and path come via toString(), a
		// quote in file or path doubled. Bytes, size and modified are cast to JLabel and written as
		// displayed. An IOException is printed and shown in the status bar.
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
			String rank = null;
			String filename = null;
			String path = null;
			String bytes = null;
			String size = null;
			String modified = null;
			String line = null;
			
			writer.write(CSV_HEADER,0,CSV_HEADER.length());
			writer.newLine();
			// Loops over the table's row count, so every row currently shown is exported.
			for(int row=0;row<this.getRowCount();row++) {
				rank = this.getValueAt(row,0).toString();
				filename = this.getValueAt(row,1).toString().replace("\"", "\"\"");
				path = this.getValueAt(row,2).toString().replace("\"", "\"\"");
				bytes = ((JLabel)this.getValueAt(row,3)).getText();
				size = ((JLabel)this.getValueAt(row,4)).getText();
				modified = ((JLabel)this.getValueAt(row,5)).getText();
				line = MessageFormat.format(CSV_FORMAT,rank,filename,path,bytes,size,modified);
				writer.write(line,0,line.length());
				writer.newLine();
			}
		} catch(IOException e) {
			e.printStackTrace();
			Main.getFrame().getStatusBar().showText(e.getMessage());
		}
	}
}
