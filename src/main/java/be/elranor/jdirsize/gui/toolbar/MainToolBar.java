/*
 * Builds the main frame's toolbar from the comma-separated toolbar.items property. Each trimmed
 * "_" adds a separator, and every other entry is looked up as an action id and added as a
 * ToolBarButton. Per-button icon and text visibility come from toolbar.button.icon.<id> and
 * toolbar.button.text.<id>, and one tooltip flag applies to all buttons. With no toolbar.items,
 * the default row is new root and update, a separator, then add and close analysis.
 */
package be.elranor.jdirsize.gui.toolbar;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.actions.GenericAction;

import java.util.regex.PatternSyntaxException;

import javax.swing.JToolBar;

/**
 * The toolbar for the main frame.
 *
 */
public class MainToolBar extends JToolBar {

	/**
	 * Starts false and is overwritten from toolbar.buttons.tooltip at the start of the
	 * constructor, before any button is created. A missing key keeps it false.
	 */
	private boolean bToolTips = false;


	public MainToolBar() {
		super();

		bToolTips = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.buttons.tooltip"));

		String sItems = Main.getProperties().getProperty("toolbar.items");
		if (sItems != null) {

			try {
				// For example, " _ ,x" gives a separator followed by the button for id x, if that
				// id resolves.
				String[] astrItems = sItems.split(",");
				for (int i = 0; i < astrItems.length; i++) {
					// is the item a separator?
					if (astrItems[i].trim().equals("_")) {
						addSeparator();
					}
					else {
						// is the item a button?
						GenericAction action = Actions.getAction(astrItems[i].trim());
						// An entry whose id yields no action is dropped, and later entries are
						// still processed.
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

			// The fallback reads the same per-id icon and text keys, so those flags still apply
			// when toolbar.items is absent.
			GenericAction action = Actions.getNewRootAction();
			boolean bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			boolean bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			add(new ToolBarButton(action, bIcon, bText, bToolTips));

			action = Actions.getUpdateAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			add(new ToolBarButton(action, bIcon, bText, bToolTips));
			// Separates the root buttons from the analysis buttons.
			addSeparator();

			action = Actions.getAddAnalysisAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			add(new ToolBarButton(action, bIcon, bText, bToolTips));

			action = Actions.getCloseAnalysisAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			add(new ToolBarButton(action, bIcon, bText, bToolTips));
		}
	}

}
