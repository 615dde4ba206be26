package be.elranor.jdirsize.gui.menu;

import javax.swing.JMenuBar;

/**
 * The MainMenu, which is the menu bar of the Main Frame
 * contains all the menus of the application.
 * 
 *         Keywords : JComponent, JMenu, JDirSize, GUI, Menu, JMenuBar
 * 
 */
public final class MainMenu extends JMenuBar
{

    /**
     * FileMenu is the "File" menu of the Main Frame.
     */
    private FileMenu mnuFile = null;

    /**
     * EditMenu is the "Edit" menu of the Main Frame.
     */
    private EditMenu mnuEdit = null;

    /**
     * ViewMenu is the "View" menu of the Main Frame.
     */
    private ViewMenu mnuView = null;

    /**
     * WindowMenu is the "Window" menu of the Main Frame.
     */
    private WindowMenu mnuWindow = null;

    /**
     * HelpMenu is the "Help" menu of the Main Frame.
     */
    private HelpMenu mnuHelp = null;

    /**
     * Constructs a new Main Menu, which contains
     * all the menus of the application.
     */
    public MainMenu()
    {
        // Creates a new FileMenu instance
        this.mnuFile = new FileMenu();

        // Creates a new EditMenu instance
        this.mnuEdit = new EditMenu();

        // Creates a new ViewMenu instance
        this.mnuView = new ViewMenu();

        // Creates a new WindowMenu instance
        this.mnuWindow = new WindowMenu();

        // Creates a new HelpMenu instance
        this.mnuHelp = new HelpMenu();

        // Adds the File Menu
        this.add(this.mnuFile);

        // Adds the Edit Menu
        this.add(this.mnuEdit);

        // Adds the View Menu
        this.add(this.mnuView);

        // Adds the Window Menu
        this.add(this.mnuWindow);

        // Adds the Help Menu
        this.add(this.mnuHelp);
    }

    /**
     * Returns a reference to the Edit Menu of the
     * Main Frame.
     * 
     * @return The Edit Menu of the Main Frame
     */
    public EditMenu getEditMenu()
    {
        // All five menus are created in the constructor before being added, so these getters never
        // return null once it has finished.
        return this.mnuEdit;
    }

    /**
     * Returns a reference to the File Menu of the
     * Main Frame.
     * 
     * @return The File Menu of the Main Frame
     */
    public FileMenu getFileMenu()
    {
        return this.mnuFile;
    }

    /**
     * Returns a reference to the Help Menu of the
     * Main Frame.
     * 
     * @return The Help Menu of the Main Frame
     */
    @Override
    public HelpMenu getHelpMenu()
    {
        // Overrides JMenuBar.getHelpMenu with a covariant return type. It returns the field built
        // in the constructor, whatever JMenuBar.setHelpMenu was given.
        return this.mnuHelp;
    }

    /**
     * Returns a reference to the View Menu of the
     * Main Frame.
     * 
     * @return The View Menu of the Main Frame
     */
    public ViewMenu getViewMenu()
    {
        // Other code reaches the charts and tools submenus, and their check items, through this
        // menu.
        return this.mnuView;
    }

    /**
     * Returns a reference to the Window Menu of the
     * Main Frame.
     * 
     * @return The Window Menu of the Main Frame
     */
    public WindowMenu getWindowMenu()
    {
        return this.mnuWindow;
    }

}
