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
 * A table that shows simple usage statistics for the largest directories
 * in the scanned directory tree.
 * 
 * @see be.elranor.jdirsize.gui.table.DirectoryTableModel
 * @see be.elranor.jdirsize.gui.table.Exportable
 */
public final class DirectoryTable extends Table implements Exportable {
	/**
	 * The header lists seven columns in the model's order, with every field quoted. The arguments
	 * are strings, so MessageFormat inserts them without number formatting.
	 */
	private static final String CSV_HEADER = "\"#\",\"PATH\",\"FILES\",\"DIRECTORIES\",\"BYTES\",\"SIZE\",\"%\"";
	private static final String CSV_FORMAT = "\"{0}\",\"{1}\",\"{2}\",\"{3}\",\"{4}\",\"{5}\",\"{6}\"";
	
	public DirectoryTable() {
		super(new DirectoryTableModel());
		
		// Sizing reads the model, which super() has already attached.
		this.setInitialColumnSizes();
		this.setName("DirectoryStatistics");
	}
	
	//////////////////////////////////////////////////////////
	// AbstractTableModel and DirectoryTableModel specific methods
	//////////////////////////////////////////////////////////
	public void refresh() {
		((AbstractTableModel)this.getModel()).fireTableDataChanged();
	}
	
	//////////////////////////////////////////////////////////
	// Specific methods
	//////////////////////////////////////////////////////////
	private void setInitialColumnSizes() {
		// Each column's preferred width is the larger of its header width and its sample value's
		// rendered width. A 40 px header with a 230 px sample gives 230. Only the path column has
		// non-empty sample text, so the other columns end up at header width.
		DirectoryTableModel tm = (DirectoryTableModel)this.getModel();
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
		// Writes the header and then one line per row. Columns 2–6 are cast to JLabel and written
		// with their displayed text, so size and percent appear formatted. A quote in the path is
		// doubled. An IOException is printed and shown in the status bar.
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
			String rank = null;
			String path = null;
			String files = null;
			String dirs = null;
			String bytes = null;
			String size = null;
			String percent = null;
			String line = null;
			
			writer.write(CSV_HEADER,0,CSV_HEADER.length());
			writer.newLine();
			for(int row=0;row<this.getRowCount();row++) {
				rank = this.getValueAt(row,0).toString();
				path = this.getValueAt(row,1).toString().replace("\"", "\"\"");
				files = ((JLabel)this.getValueAt(row,2)).getText();
				dirs = ((JLabel)this.getValueAt(row,3)).getText();
				bytes = ((JLabel)this.getValueAt(row,4)).getText();
				size = ((JLabel)this.getValueAt(row,5)).getText();
				percent = ((JLabel)this.getValueAt(row,6)).getText();
				line = MessageFormat.format(CSV_FORMAT,rank,path,files,dirs,bytes,size,percent);
				writer.write(line,0,line.length());
				writer.newLine();
			}
		} catch(IOException e) {
			e.printStackTrace();
			Main.getFrame().getStatusBar().showText(e.getMessage());
		}
	}
}
