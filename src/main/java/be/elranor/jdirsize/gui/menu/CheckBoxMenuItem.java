package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.util.SettingEvent;
import be.elranor.jdirsize.util.SettingListener;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * CheckBoxMenuItem is a simple subclass of JCheckBoxMenuItem.
 * <p/>
 * On the top of being able to listen to mouse events for
 * displaying menuTips, this class listens to SettingEvents
 * and toggles its state accordingly.
 * 
 *         Keywords : JMenuItem, JDirSize, GUI, Swing, Menu
 */
public class CheckBoxMenuItem extends JCheckBoxMenuItem implements SettingListener
{

    /**
     * The contents of the menutip
     */
    private String menuTip = null;

    /**
     * Constructs a new CheckBoxMenuItem, given an Action and
     * two flags telling whether the icon and the tooltip
     * should be shown.
     * 
     * @param a
     *            The Action to associate to this MenuItem
     * @param showIcon
     *            A boolean, indicating whether the icon should be
     *            displayed or not. <tt>true</tt> will display the
     *            icon, while <tt>false</tt> will hide it.
     * 
     * @param showTooltip
     *            A boolean, indicating whether the tooltip should be
     *            displayed or not. <tt>true</tt> will display the
     *            tooltip, while <tt>false</tt> will hide it.
     */
    public CheckBoxMenuItem(Action a, boolean showIcon, boolean showTooltip)
    {
        // super(a) sets text, icon and tooltip from the Action; the lines below overwrite the text
        // with the parsed one and strip the icon or tooltip when asked. The Action must carry a
        // SHORT_DESCRIPTION, since toString() is called on it. A missing NAME only yields the
        // placeholder text, because it is cast, not converted.
        super(a);

        // Sets the text
        this.setMenuItemText((String) a.getValue(Action.NAME));

        // Sets the menuTip
        this.setMenuItemTip(a.getValue(Action.SHORT_DESCRIPTION).toString());

        // Tries to display/hide the tooltip
        if (!showTooltip)
        {
            // Clears the tooltip taken from the Action's short description; the same text still
            // serves as the status bar hint.
            this.setToolTipText(null);
        }

        // Tries to display/hide the icon
        if (!showIcon)
        {
            // Removes the icon super(a) took from the Action, leaving the check mark and text
            // only.
            this.setIcon(null);
        }
    }

    /**
     * Sets the text of this item. A '~' placed before a character
     * marks that character as the mnemonic; every '~' is removed
     * from the displayed text. Without any '~', the string is
     * displayed as is.
     * 
     * @param s
     *            The String to parse and display as the item text
     */
    public void setMenuItemText(String s)
    {
        // A null text shows the placeholder "< menuitem >" and sets no mnemonic.
        if (s == null)
        {
            this.setText("< menuitem >");
        }
        else
        {
            // Retrieve the index of the mnemonic marker
            final int SEPARATOR_INDEX = s.indexOf('~');

            // If there is no marker in the
            // String, display s as is
            if (SEPARATOR_INDEX == -1)
            {
                this.setText(s);
                return;
            }

            // Otherwise, remove the markers
            // from the string to display
            final String DISPLAY = s.replaceAll("~", "");

            this.setText(DISPLAY);

            // Sets the mnemonic, given the text and the marker index
            if (SEPARATOR_INDEX < DISPLAY.length())
            {
                // For "E~xit" the marker is at 1, the shown text is "Exit" and the mnemonic is
                // 'x'. For "Exit~" the index 4 equals the length, so no mnemonic is set. Only the
                // first marker counts. With no displayed index set here, the underline falls on
                // the first matching character.
                this.setMnemonic(DISPLAY.charAt(SEPARATOR_INDEX));
            }
        }
    }

    /**
     * Sets the text to display in the status bar when the mouse moves over
     * this item.<br />
     * This method is tightly linked with menuSelectionChanged(boolean)
     * since the hint is displayed depending on the parameter of this
     * method. Indeed, when the item is selected, the hint is displayed.
     * When the selection is cancelled, the text is emptied to leave
     * room for other status messages.
     * 
     * @param s
     *            The new menutip
     */
    public void setMenuItemTip(String s)
    {
        // Sets the menu tips
        this.menuTip = s;
    }

    /**
     * This method is called whenever the selection changes, i.e. whenever
     * the mouse moves over the menu. Properly catching this event means
     * we can dynamically show some hints in the status bar when a menu item
     * (or only the menu) is selected OR that the selection is over.
     */
    @Override
    public void menuSelectionChanged(boolean isIn)
    {
        // Only NullPointerException is swallowed, covering any link of the properties, frame or
        // status bar chain being null. A missing "statusbar.menutips" key parses as false, so no
        // hint is shown.
        try
        {
            // If the check box for showing/hiding the
            // menu hints is selected, display menu tips
            if (Boolean.parseBoolean(Main.getProperties().getProperty("statusbar.menutips")))
            {
                if (isIn)
                {
                    // Show the menutip
                    Main.getFrame().getStatusBar().showMenuHint(this.menuTip);
                }
                else
                {
                    // Erase the menutip
                    Main.getFrame().getStatusBar().showMenuHint(null);
                }
            }
        }
        catch (NullPointerException e)
        {
            // Nothing... we just want to make sure that no exceptions are
            // thrown if anything fails at this point.
        }
        finally
        {
            // Runs in every case, so Swing's own selection handling is never skipped, even when
            // the hint could not be shown or another exception escapes.
            super.menuSelectionChanged(isIn);
        }
    }

    /**
     * This method is called whenever the settings are modified.<br />
     * In this case, what we want to do is switch from selected to unselected
     * or the other way.
     */
    @Override
    public void settingChanged(SettingEvent se)
    {
        // Simple. We just need to switch from selected to
        // unselected, no matter what the current state is.
        this.setState(!this.getState());
    }

}
