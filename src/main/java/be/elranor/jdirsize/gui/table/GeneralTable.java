package be.elranor.jdirsize.gui.table;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.AnalysisDetail;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

/**
 * A table that shows the general details of the analysis: its path, date, size in text and in
 * bytes, and the number of directories and files. Each detail is one row, with its name in column
 * 0 and its value in column 1.
 * 
 * @see be.elranor.jdirsize.analyzer.AnalysisDetail
 * @see be.elranor.jdirsize.gui.table.Exportable
 */
public final class GeneralTable extends Table implements Exportable {
	private static final String CSV_HEADER = "\"ATTRIBUTE\",\"VALUE\"";
	private static final String CSV_FORMAT = "\"{0}\",\"{1}\"";
	
	public GeneralTable() {
		super(new AbstractTableModel() {
			private DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.SHORT);
			private String[] columnName = {Util.getText("table.general.col.attribute"),Util.getText("table.general.col.value")};
			
			/**
			 * The rows follow the selected desktop's analysis on every call, and are none when
			 * there is no analysis.
			 */
			public int getRowCount() {
				DirectoryAnalysis analysis = Main.getFrame().getSelectedDesktop().getAnalysis();
				
				if(analysis != null) return analysis.getDetails().length;
				return 0;
			}
			
			public int getColumnCount() {
				return this.columnName.length;
			}
			
			public String getColumnName(int column) {
				return this.columnName[column];
			}
			
			public Object getValueAt(int rowIndex,int columnIndex) {
				AnalysisDetail[] details = Main.getFrame().getSelectedDesktop().getAnalysis().getDetails();
				AnalysisDetail detail = details[rowIndex];
				
				if(columnIndex == 0) return detail.getName();
				// The size (row 2) is formatted again from the bytes (row 3), so it follows the
				// decimals setting like the other sizes shown.
				if(rowIndex == 2) return Util.formatByteValue(((Long)details[3].getValue()).longValue(),Settings.getDecimals());
				// The analysis date is shown like the file dates of the file tables.
				if(detail.getValue() instanceof Date) return this.df.format((Date)detail.getValue());
				return detail.getValue();
			}
		});
		
		this.setName("GeneralStatistics");
	}
	
	//////////////////////////////////////////////////////////
	// AbstractTableModel specific methods
	//////////////////////////////////////////////////////////
	public void refresh() {
		((AbstractTableModel)this.getModel()).fireTableDataChanged();
	}
	
	//////////////////////////////////////////////////////////
	// Exportable interface implementation
	//////////////////////////////////////////////////////////
	public void exportToCSVFile(File file) {
		// Writes the header and then one line per detail, as displayed, a quote in the value
		// doubled. An IOException is printed and shown in the status bar.
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
			String line = null;
			
			writer.write(CSV_HEADER,0,CSV_HEADER.length());
			writer.newLine();
			for(int row=0;row<this.getRowCount();row++) {
				line = MessageFormat.format(CSV_FORMAT,this.getValueAt(row,0).toString(),this.getValueAt(row,1).toString().replace("\"", "\"\""));
				writer.write(line,0,line.length());
				writer.newLine();
			}
		} catch(IOException e) {
			e.printStackTrace();
			Main.getFrame().getStatusBar().showText(e.getMessage());
		}
	}
}
