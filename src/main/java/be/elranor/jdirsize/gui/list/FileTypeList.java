package be.elranor.jdirsize.gui.list;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.Pref;
import be.elranor.jdirsize.util.Settings;

import java.awt.Component;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * List of the file types shown by the file type histogram. The "other" slot that ends the
 * configured types is not listed; it is added again when the types are read back.
 */
public class FileTypeList extends JList {

	/** Default file types, ending with the "other" slot. */
	public static final String[] DFLT_FILETYPES = Pref.DFLT_FILETYPES;

	public FileTypeList() {
		super(new DefaultListModel());

		// Every type but the last, which is the "other" label.
		String[] types = Settings.getFileTypes();
		for(int i = 0; i < types.length - 1; i++)
			((DefaultListModel)this.getModel()).addElement(types[i]);
	}

	/**
	 * Number of file types in the list.
	 */
	public int length() {
		return this.getModel().getSize();
	}

	public void add(String fileType) {
		((DefaultListModel)this.getModel()).addElement(fileType);
	}

	/**
	 * Removes the file type at the given index. This also overrides Container.remove(int).
	 */
	public void remove(int index) {
		((DefaultListModel)this.getModel()).remove(index);
	}

	/**
	 * Container.remove(Component) goes through remove(int), which here removes a file type. Swing
	 * removes the list's renderer pane this way when the look and feel is replaced, so the
	 * component is removed directly.
	 */
	public void remove(Component component) {
		int index = this.getComponentZOrder(component);
		if(index != -1)
			super.remove(index);
	}

	/**
	 * Writes the types, comma separated, to application.pref.chart.filetypes.
	 */
	public void save() {
		StringBuffer types = new StringBuffer();
		for(int i = 0; i < this.length(); i++) {
			if(i > 0)
				types.append(',');
			types.append(this.getModel().getElementAt(i));
		}
		Main.getProperties().setProperty("application.pref.chart.filetypes", types.toString());
	}
}
