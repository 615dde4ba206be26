/*
 * Builds the charts frame's toolbar in the order given by the comma-separated toolbar.charts.items
 * property. A trimmed "_" adds a separator, and any other entry is looked up as an action id. Each
 * button's icon and text flags come from toolbar.button.icon.<id> and toolbar.button.text.<id>,
 * and one tooltip flag read into a field applies to all of them. When the property is absent, a
 * fixed layout is used: print, then the two font-size buttons, then the two sort buttons, with
 * separators between the three groups.
 */
package be.elranor.jdirsize.gui.toolbar;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.actions.GenericAction;

import java.util.regex.PatternSyntaxException;

import javax.swing.JToolBar;

/**
 * The toolbar for the "charts" frame.
 *
 */
public final class ChartsFrameToolBar extends JToolBar {

	/**
	 * Set in the field initializer, so it holds its value before the constructor body creates any
	 * button. A missing key yields false.
	 */
	private boolean bToolTips = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.buttons.tooltip"));


	public ChartsFrameToolBar() {
		super();

		String sItems = Main.getProperties().getProperty("toolbar.charts.items");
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
						if (action != null) {
							// A missing icon or text key parses to false, so that flag is passed
							// to ToolBarButton as false for this action.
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

			// The default layout reads the same per-id icon and text keys as the configured path.
			// Only the button list is fixed here.
			GenericAction action = Actions.getPrintChartAction();
			boolean bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			boolean bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			add(new ToolBarButton(action, bIcon, bText, bToolTips));
			addSeparator();

			action = Actions.getFontLargerAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			add(new ToolBarButton(action, bIcon, bText, bToolTips));

			action = Actions.getFontSmallerAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			add(new ToolBarButton(action, bIcon, bText, bToolTips));
			addSeparator();

			action = Actions.getSortByLabelAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			add(new ToolBarButton(action, bIcon, bText, bToolTips));
			
			action = Actions.getSortByValueAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			add(new ToolBarButton(action, bIcon, bText, bToolTips));
		}
	}

}
