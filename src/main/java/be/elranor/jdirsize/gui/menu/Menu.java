package be.elranor.jdirsize.gui.menu;

import be.elranor.jdirsize.Main;

import javax.swing.JMenu;

/**
 * Menu is a custom JMenu which lets you associate a simple String
 * that will appear in the status bar (if it exists) when this menu is
 * selected. This helps users being aware of the purpose of menu items.
 * <p/>
 * Another feature that this custom component allows you to do is to
 * easily specify an index & mnemonic for the menu, simply by entering
 * something like "~File" to have a menu with 'F' underlined (and being the
 * mnemonic).
 * 
 *         Keywords : JComponent, JMenu, JDirSize, GUI, Swing, Menu
 */
abstract class Menu extends JMenu
{
	/**
	 * The default text for a Menu
	 */
	private static final String MENU_TEXT = "[  Menu  ]";

	/**
	 * This hint will be used to display some useful information in
	 * the status bar when this menu is selected. If no status bar is
	 * available, this string won't be shown.
	 */
	private String hint = null;

	/**
	 * Constructs a new Menu without text. By default, the menu is set
	 * to the default menu text : "[  Menu  ]".
	 */
	Menu()
	{
		// Starts with the default menu text
		super(Menu.MENU_TEXT);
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
	                Main.getFrame().getStatusBar().showMenuHint(this.hint);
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
	        // Runs in every case, so JMenu's own selection handling, which opens and closes the
	        // popup, is never skipped.
	        super.menuSelectionChanged(isIn);
	    }
	}
	
	/**
	 * Sets the text to display in the status bar when the mouse moves over
	 * this item.
	 * <LI>This method is tightly linked with menuSelectionChanged(boolean)
	 * since the hint is displayed depending on the parameter of this
	 * method. Indeed, when the item is selected, the hint is displayed.
	 * When the selection is cancelled, the text is emptied to leave
	 * room for other status messages.</LI>
	 * 
	 * @param s The new menu tip to display in the status bar when mouse moves over.
	 */
	protected void setHint(String s)
	{
		// Sets the menu tips
		this.hint = s;
	}

	/**
	 * Sets the text of this menu. A '~' placed before a character
	 * marks that character as the mnemonic; every '~' is removed
	 * from the displayed text. Without any '~', the string is
	 * displayed as is.
	 * 
	 * @param s
	 *            The String to parse and display as the menu name
	 */
	protected void setMenuText(String s)
	{
		// A null text falls back to the default "[  Menu  ]".
		if (s == null)
		{
			super.setText(Menu.MENU_TEXT);
		}
		else
		{

			// Retrieve the index of the mnemonic marker
			final int SEPARATOR_INDEX = s.indexOf('~');

			// If there is no marker in the
			// String, display s as is
			if (SEPARATOR_INDEX == -1)
			{
				super.setText(s);
				return;
			}

			// Otherwise, remove the markers
			// from the string to display
			final String DISPLAY = s.replaceAll("~", "");

			super.setText(DISPLAY);

			// Sets the mnemonic, given the text and the marker index
			if (SEPARATOR_INDEX < DISPLAY.length())
			{
				// For "~File" the marker is at 0, the text becomes "File" and the mnemonic 'F'. A
				// marker at the very end, as in "File~", sets none.
				this.setMnemonic(DISPLAY.charAt(SEPARATOR_INDEX));
				// setMnemonic underlines the first matching character, ignoring case. This moves
				// the underline to the marked one, so "Pa~per" underlines the second 'p' instead
				// of the leading 'P'.
				this.setDisplayedMnemonicIndex(SEPARATOR_INDEX);
			}
		}
	}
}
