/*
 * Builds the non-floatable toolbar shown with file-list charts. Its layout comes either from the
 * toolbar.charts.files.items property or from a fixed row of three histogram buttons for file
 * size, type and date. Configured entries are split on commas: "_" becomes a separator, and other
 * entries are resolved to actions whose icon and text flags come from per-id properties. Only the
 * fixed layout stores its buttons in fields, which the three getters return so the owner can reach
 * them.
 */
package be.elranor.jdirsize.gui.toolbar;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.actions.GenericAction;

import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * The toolbar for the "charts" frame, that is displayed when a list of
 * files is analyzed.
 *
 */
public final class FileChartsToolBar extends JToolBar {

	/**
	 * Assigned only in the fallback branch. When toolbar.charts.files.items is set, all three
	 * fields stay null and their getters return null.
	 */
	private JButton btn_FileDate = null;
	private JButton btn_FileSize = null;
	private JButton btn_FileType = null;

	/**
	 * Parsed before the constructor body runs. A missing key gives false, and the value goes to
	 * every button this toolbar creates.
	 */
	private boolean bToolTips = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.buttons.tooltip"));


	public FileChartsToolBar() {
		super();
		// Keeps the toolbar docked, so it cannot be dragged out into its own window.
		setFloatable(false);

		String sItems = Main.getProperties().getProperty("toolbar.charts.files.items");
		if (sItems != null) {

			try {
				String[] astrItems = sItems.split(",");
				for (int i = 0; i < astrItems.length; i++) {
					// is the item a separator?
					if (astrItems[i].trim().equals("_")) {
						addSeparator();
					}
					else {
						// is the item a button?
						GenericAction action = Actions.getAction(astrItems[i].trim());
						// Entries for which Actions.getAction returns null add nothing, and later
						// entries still run.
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

			GenericAction action = Actions.getShowFileSizeHistogramAction();
			boolean bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			boolean bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			// Kept in a field as well as added, so getFileSizeButton returns this exact instance.
			btn_FileSize = new ToolBarButton(action, bIcon, bText, bToolTips);
			add(btn_FileSize);

			action = Actions.getShowFileTypeHistogramAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			btn_FileType = new ToolBarButton(action, bIcon, bText, bToolTips);
			add(btn_FileType);

			action = Actions.getShowFileDateHistogramAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			btn_FileDate = new ToolBarButton(action, bIcon, bText, bToolTips);
			add(btn_FileDate);
		}

	}

	/**
	 * Returns null unless the fallback layout was built.
	 */
	public JButton getFileDateButton() { return btn_FileDate; }

	public JButton getFileSizeButton() { return btn_FileSize; }

	public JButton getFileTypeButton() { return btn_FileType; }

}
