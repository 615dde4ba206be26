/*
 * Builds the browser frame's toolbar from application properties. The comma-separated list under
 * toolbar.browser.items gives action ids and separators in display order. Each button's icon and
 * text visibility come from per-action keys. Without that list it falls back to two fixed buttons:
 * level up, then level down.
 */
package be.elranor.jdirsize.gui.toolbar;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.actions.GenericAction;

import java.util.regex.PatternSyntaxException;

import javax.swing.JToolBar;

/**
 * The toolbar of the browser frame.
 *
 */
public final class BrowserFrameToolBar extends JToolBar {

	/**
	 * Read once for each toolbar. Boolean.parseBoolean gives false when the key is missing or
	 * holds anything but true in any letter case, and the same value is passed to every button
	 * this toolbar creates.
	 */
	private boolean bToolTips = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.buttons.tooltip"));


	public BrowserFrameToolBar() {
		super();

		String sItems = Main.getProperties().getProperty("toolbar.browser.items");
		if (sItems != null) {

			try {
				// A value such as "a, _ ,b" yields a button for id a, a separator, then a button
				// for id b. Trimming lets spaces surround entries, and split drops trailing empty
				// entries.
				String[] astrItems = sItems.split(",");
				for (int i = 0; i < astrItems.length; i++) {
					// is the item a separator?
					if (astrItems[i].trim().equals("_")) {
						addSeparator();
					}
					else {
						// is the item a button?
						GenericAction action = Actions.getAction(astrItems[i].trim());
						// When Actions.getAction returns null, the entry is skipped without a
						// button or a message.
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

			GenericAction action = Actions.getLevelUpAction();
			boolean bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			boolean bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			add(new ToolBarButton(action, bIcon, bText, bToolTips));

			action = Actions.getLevelDownAction();
			bIcon = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
			bText = Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.button.text." + action.getID()));
			add(new ToolBarButton(action, bIcon, bText, bToolTips));
		}
	}

}
