/*
 * Builds a toolbar for table frames from the comma-separated "toolbar.tables.items" property. Each
 * entry either adds a separator ("_") or looks up an action by ID and adds a ToolBarButton whose
 * icon and text visibility come from per-action properties. If the property is absent, only the
 * export-table button is added. The tooltip flag is read once per toolbar from
 * "toolbar.buttons.tooltip" and passed to every button.
 */
package be.elranor.jdirsize.gui.toolbar;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.actions.GenericAction;

import java.util.regex.PatternSyntaxException;

import javax.swing.JToolBar;

public final class TableFrameToolBar extends JToolBar
{
    // Preferences
    private boolean bToolTips = Boolean.parseBoolean(
        Main.getProperties().getProperty("toolbar.buttons.tooltip"));

    /**
     * Constructor
     */
    public TableFrameToolBar()
    {
        // Get buttons to be added to the toolbar
        String strProp = Main.getProperties().getProperty("toolbar.tables.items");

        // Property present but empty still takes this branch: the split yields one empty entry,
        // which matches no action, so the toolbar stays empty.
        if (strProp != null)
        {
            try
            {
                // Retrieve and add the items
                String[] strItems = strProp.split(",");

                // Entries are trimmed before use, so "export, _ ,sort" gives a button, a separator
                // and a button.
                for (int i = 0; i < strItems.length; i++)
                {
                    // Item is a separator?
                    if (strItems[i].trim().equals("_"))
                        addSeparator();
                    else
                    {
                        // Get the action linked to the item
                        GenericAction action = Actions.getAction(strItems[i].trim());

                        // Unknown IDs are skipped silently.
                        if (action != null)
                        {
                            // Get the display properties
                            boolean bShowIcon = Boolean.parseBoolean(
                                Main.getProperties().getProperty(
                                    "toolbar.button.icon." + action.getID()));
                            // Boolean.parseBoolean gives false for a missing property, so an
                            // action without these keys gets a button with neither icon nor text.
                            boolean bShowText = Boolean.parseBoolean(
                                Main.getProperties().getProperty(
                                    "toolbar.button.text." + action.getID()));

                            add(new ToolBarButton(action, bShowIcon, bShowText, bToolTips));
                        }
                    }
                }
            }
            catch (PatternSyntaxException ex)
            {
                ex.printStackTrace();
            }
        }
        else
        {
            // If property doesn't exist: always add "export table"
            GenericAction action = Actions.getExportTableAction();

            // Get the display properties
            boolean bShowIcon = Boolean.parseBoolean(
                Main.getProperties().getProperty("toolbar.button.icon." + action.getID()));
            boolean bShowText = Boolean.parseBoolean(
                Main.getProperties().getProperty("toolbar.button.text." + action.getID()));

            add(new ToolBarButton(action, bShowIcon, bShowText, bToolTips));
        }
    }

}
