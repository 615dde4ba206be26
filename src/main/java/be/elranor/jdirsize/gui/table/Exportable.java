package be.elranor.jdirsize.gui.table;

import java.io.File;

/**
 * Implemented by tables that can be exported to a CSV file.
 * 
 * @see be.elranor.jdirsize.gui.table.Table 
 */
public interface Exportable {
	/**
	 * Exports the table to a CSV (comma-separated-value) file.
	 * @param file The file to export to
	 */
	public void exportToCSVFile(File file);
}
