package be.elranor.jdirsize.gui.list;

import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.actions.GenericAction;
import be.elranor.jdirsize.gui.toolbar.ToolBarButton;
import be.elranor.jdirsize.gui.toolbar.ToolBarItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * List of the actions that can be placed on a toolbar, each as a ToolBarItem. Only the actions
 * held in the map of Actions are listed.
 */
public class ActionsList extends JList {
	public ActionsList() {
		super();

		// A new item per action, showing its icon only until the caller sets the flags.
		Vector items = new Vector();
		Iterator iterator = Actions.getActions().iterator();
		while(iterator.hasNext())
			items.add(new ToolBarButton((GenericAction)iterator.next(), true, false, false));

		// The map has no order; the IDs follow the menus, so sorting by ID gives the menu order.
		Collections.sort(items, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((ToolBarItem)o1).getItemID().compareTo(((ToolBarItem)o2).getItemID());
			}
		});

		this.setListData(items);
		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.setCellRenderer(new ToolBarItemRenderer());
	}
}
