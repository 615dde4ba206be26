package be.elranor.jdirsize.gui.list;

import be.elranor.jdirsize.util.Util;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * List of the pages of the Preferences window. The index of each row is the name of its card, so
 * the order must follow the cards of PreferencesFrame.
 */
public class SettingList extends JList {
	public SettingList() {
		super(new String[] { Util.getText("frame.preferences.list.options"),
							 Util.getText("frame.preferences.list.charts"),
							 Util.getText("frame.preferences.list.filetypes"),
							 Util.getText("frame.preferences.list.colors"),
							 Util.getText("frame.preferences.list.toolbar") });

		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
}
