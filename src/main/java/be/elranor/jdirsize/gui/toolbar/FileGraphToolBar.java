/*
 * Builds the non-floatable toolbar shown with file-list graphs. Its layout comes from the
 * toolbar.charts.files.items property, the same key FileChartsToolBar reads, or else from a fixed
 * row of file size, type and date histogram buttons. Configured entries are split on commas: "_"
 * adds a separator, and other ids become ToolBarButtons with per-id icon and text flags. Only the
 * fixed layout keeps its buttons in fields, which the getters return.
 */
package be.elranor.jdirsize.gui.toolbar;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.actions.GenericAction;

import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * The toolbar for the "graphs" frame, that is displayed when a list of
 * files is analyzed.
 *
 */
public final class FileGraphToolBar extends JToolBar {

	/**
	 * These fields stay null when the property-driven layout is used, because only the fallback
	 * branch assigns them.
	 */
	private JButton btn_FileDate = null;
	private JButton btn_FileSize = null;
	private JButton btn_FileType = null;

	private boolean bToolTips = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.buttons.tooltip"));


	public FileGraphToolBar() {
		super();
		// Stops the user from dragging the toolbar out of its frame.
		setFloatable(false);

		// Shares this key with FileChartsToolBar, so one property value sets the layout of both
		// toolbars.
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
						// A null action from Actions.getAction means the entry adds nothing.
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
			// Stored before being added so getFileSizeButton can return this instance.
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
