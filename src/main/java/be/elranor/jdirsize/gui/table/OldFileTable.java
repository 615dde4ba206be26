package be.elranor.jdirsize.gui.table;

/**
 * A table that shows the least recently modified files in the scanned directory tree. Apart from
 * its file list and name it is the large files table, export included.
 * @see be.elranor.jdirsize.gui.table.FileTable
 * @see be.elranor.jdirsize.gui.table.FileTableModel
 */
public final class OldFileTable extends FileTable {
	public OldFileTable() {
		super(FileTableModel.OLD_FILES,"Oldest_Files");
	}
}
