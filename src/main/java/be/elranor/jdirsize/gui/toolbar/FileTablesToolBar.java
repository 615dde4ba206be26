/*
 * Builds the non-floatable toolbar shown with file-list tables. Its items come from the
 * comma-separated toolbar.tables.files.items property, where "_" adds a separator and other
 * entries are resolved to actions. Without that property, it uses a fixed row of buttons for
 * large, new and old files. Icon and text flags for each button are read from per-id properties.
 * Only the fixed row's buttons are kept in fields for the getters.
 */
package be.elranor.jdirsize.gui.toolbar;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.actions.GenericAction;

import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * The toolbar for the "tables" frame, that is displayed when a list of files
 * is analyzed.
 *
 */
public final class FileTablesToolBar extends JToolBar {

	/**
	 * Assigned only in the fallback branch. If toolbar.tables.files.items is set, all three stay
	 * null and their getters return null.
	 */
	private JButton btn_LargeFiles = null;
	private JButton btn_NewFiles = null;
	private JButton btn_OldFiles = null;

	private boolean bToolTips = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.buttons.tooltip"));


	public FileTablesToolBar() {
		super();
		// Keeps the toolbar fixed inside its frame.
		setFloatable(false);

		String sItems = Main.getProperties().getProperty("toolbar.tables.files.items");
		if (sItems != null) {

			try {
				// Given "x, _ ,y", this yields a button for id x, a separator, then a button for
				// id y. Each of the two buttons is added only if its id resolves.
				String[] astrItems = sItems.split(",");
				for (int i = 0; i < astrItems.length; i++) {
					// is the item a separator?
					if (astrItems[i].trim().equals("_")) {
						addSeparator();
					}
					else {
						// is the item a button?
						GenericAction action = Actions.getAction(astrItems[i].trim());
						if (action != null) {
							boolean bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
							boolean bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
							add(new ToolBarButton(action, bIcon, bText, bToolTips));
						}
					}
				}
			}
			catch(PatternSyntaxException pse) { pse.printStackTrace(); }
		}
		else {

			// The default order is large files, new files, old files, with no separators.
			GenericAction action = Actions.getShowLargeFilesAction();
			boolean bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			boolean bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			// Kept in a field so getLargeFileButton returns this same instance.
			btn_LargeFiles = new ToolBarButton(action, bIcon, bText, bToolTips);
			add(btn_LargeFiles);

			action = Actions.getShowNewFilesAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			btn_NewFiles = new ToolBarButton(action, bIcon, bText, bToolTips);
			add(btn_NewFiles);

			action = Actions.getShowOldFilesAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			btn_OldFiles = new ToolBarButton(action, bIcon, bText, bToolTips);
			add(btn_OldFiles);
		}

	}

	/**
	 * Returns null unless the fallback layout was built.
	 */
	public JButton getLargeFileButton() { return btn_LargeFiles; }

	public JButton getNewFileButton() { return btn_NewFiles; }

	public JButton getOldFileButton() { return btn_OldFiles; }

}
