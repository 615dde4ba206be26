package be.elranor.jdirsize.gui.list;

import be.elranor.jdirsize.gui.toolbar.MainToolBar;
import be.elranor.jdirsize.gui.toolbar.ToolBarItem;
import be.elranor.jdirsize.gui.toolbar.ToolBarSeparator;

import java.awt.Component;

import javax.swing.DefaultListModel;

/**
 * Model of a ToolsList: the items of the main toolbar, as ToolBarItems.
 */
public class ToolsListModel extends DefaultListModel {
	/**
	 * Starts with the items of the main toolbar. A new MainToolBar is read, because it is built
	 * from the same properties as the one on screen, which is null while it is hidden.
	 */
	public ToolsListModel() {
		super();

		Component[] components = new MainToolBar().getComponents();
		for(int i = 0; i < components.length; i++) {
			if(components[i] instanceof ToolBarItem)
				this.addElement(components[i]);
			else
				this.addElement(new ToolBarSeparator());
		}
	}
}
