package be.elranor.jdirsize.gui.list;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.toolbar.ToolBarItem;
import be.elranor.jdirsize.gui.toolbar.ToolBarSeparator;
import be.elranor.jdirsize.util.Setting;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * Editable list of the main toolbar items. Changes are written to the properties, and the main
 * toolbar rebuilt, only by apply().
 */
public class ToolsList extends JList implements Setting {

	/** true if the list was changed since it was loaded or applied. */
	private boolean bModified;

	public ToolsList() {
		super();

		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.setCellRenderer(new ToolBarItemRenderer());
		this.init();
	}

	/**
	 * Removes the selected item; does nothing without a selection.
	 */
	public void removeSelectedValue() {
		if(!this.isSelectionEmpty()) {
			((ToolsListModel)this.getModel()).remove(this.getSelectedIndex());
			this.bModified = true;
		}
	}

	/**
	 * Moves the selected item one row up and keeps it selected.
	 */
	public void moveUp() {
		int index = this.getSelectedIndex();
		if(index > 0)
			this.moveItem(index, index - 1);
	}

	/**
	 * Moves the selected item one row down and keeps it selected.
	 */
	public void moveDown() {
		int index = this.getSelectedIndex();
		if(index != -1 && index < this.getModel().getSize() - 1)
			this.moveItem(index, index + 1);
	}

	private void moveItem(int from, int to) {
		ToolsListModel model = (ToolsListModel)this.getModel();
		model.add(to, model.remove(from));
		this.setSelectedIndex(to);
		this.ensureIndexIsVisible(to);
		this.bModified = true;
	}

	public void addSeparator() {
		this.addItem(new ToolBarSeparator());
	}

	/**
	 * Adds the item at the end of the list and selects it.
	 */
	public void addItem(Object item) {
		ToolsListModel model = (ToolsListModel)this.getModel();
		model.addElement(item);
		this.setSelectedIndex(model.getSize() - 1);
		this.ensureIndexIsVisible(model.getSize() - 1);
		this.bModified = true;
	}

	public void setSelectedSeparator() {
		this.setSelectedItem(new ToolBarSeparator());
	}

	/**
	 * Replaces the selected item; does nothing without a selection. The item may be the selected
	 * one itself, with new display flags.
	 */
	public void setSelectedItem(Object item) {
		if(!this.isSelectionEmpty()) {
			((ToolsListModel)this.getModel()).set(this.getSelectedIndex(), item);
			this.bModified = true;
		}
	}

	/**
	 * Writes toolbar.items (action IDs and "_" for a separator, comma separated) and the icon and
	 * text flags of each button, then rebuilds the main toolbar.
	 */
	public void apply() {
		StringBuffer items = new StringBuffer();
		for(int i = 0; i < this.getModel().getSize(); i++) {
			ToolBarItem item = (ToolBarItem)this.getModel().getElementAt(i);
			if(i > 0)
				items.append(',');
			if(item instanceof ToolBarSeparator)
				items.append('_');
			else {
				items.append(item.getItemID());
				Main.getProperties().setProperty("toolbar.button.icon." + item.getItemID(), String.valueOf(item.isItemIconDisplayed()));
				Main.getProperties().setProperty("toolbar.button.text." + item.getItemID(), String.valueOf(item.isItemTextDisplayed()));
			}
		}
		Main.getProperties().setProperty("toolbar.items", items.toString());
		Main.getFrame().resetToolBar();
		this.bModified = false;
	}

	/**
	 * Cancels unsaved changes. Does nothing for this setting.
	 */
	public void cancel() {
		// Not used
	}

	/**
	 * Loads the items of the main toolbar.
	 */
	public void init() {
		this.setModel(new ToolsListModel());
		this.bModified = false;
	}

	public boolean isModified() {
		return this.bModified;
	}

	public void setModified(boolean bModified) {
		this.bModified = bModified;
	}
}
