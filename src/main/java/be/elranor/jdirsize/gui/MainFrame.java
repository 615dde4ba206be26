package be.elranor.jdirsize.gui;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.menu.MainMenu;
import be.elranor.jdirsize.gui.toolbar.MainToolBar;
import be.elranor.jdirsize.util.Util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.MissingResourceException;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Class to implement the application's main frame.
 */
public final class MainFrame extends JFrame implements ComponentListener,
		WindowListener {

	/** Property for frame's X-coordinate. */
	private static final String PREF_X = "application.frame.x";

	/** Property for frame's Y-coordinate. */
	private static final String PREF_Y = "application.frame.y";

	/** Property for frame's width. */
	private static final String PREF_WIDTH = "application.frame.width";

	/** Property for frame's height. */
	private static final String PREF_HEIGHT = "application.frame.height";

	/** Tabbed desktops. */
	private JTabbedPane desktopTabs = null;

	/** Menu bar. */
	private MainMenu menubar = null;

	/** Tool bar. */
	private MainToolBar toolbar = null;

	/** Status bar. */
	private StatusBar statusbar = null;

	/**
	 * Constructor. Initialises menu bar, tool bar (if visible), tabbed
	 * desktops and status bar.
	 */
	public MainFrame() {

		// Set title.
		super(Main.APP_NAME);

		// Add listeners.
		addComponentListener(this);
		addWindowListener(this);

		// Set focus.
		setFocusableWindowState(true);

		// Popups (combo box lists, tool tips) of the frames on the glass pane are heavyweight: a
		// lightweight one is painted in the layered pane, under the glass pane.
		PopupFactory.setSharedInstance(new PopupFactory() {
			protected Popup getPopup(Component owner, Component contents, int x, int y, boolean heavy) {
				return super.getPopup(owner, contents, x, y, heavy || SwingUtilities.isDescendingFrom(owner, getGlassPane()));
			}
		});

		// Add items.
		addMenuBar();
		// A missing or non-"true" property hides the tool bar; getToolBar then returns null until
		// resetToolBar is called.
		if (Boolean
			.parseBoolean(Main.getProperties().getProperty("toolbar.visible")))
			addToolBar();
		desktopTabs = new JTabbedPane();
		add(desktopTabs, BorderLayout.CENTER);
		addStatusBar();
	}

	/*************************************************************************
	 * Getters.
	 ************************************************************************/

	/**
	 * Gets the tabbed desktops.
	 * 
	 * @return the tabbed desktops.
	 */
	public JTabbedPane getDesktops() {
		return desktopTabs;
	}

	/**
	 * Gets the main menu bar.
	 * 
	 * @return the main menu bar.
	 */
	public MainMenu getMenu() {
		return menubar;
	}

	/**
	 * Gets the status bar.
	 * 
	 * @return the status bar.
	 */
	public StatusBar getStatusBar() {
		return statusbar;
	}

	/**
	 * Gets the main tool bar.
	 * 
	 * @return the main tool bar.
	 */
	public MainToolBar getToolBar() {
		return toolbar;
	}

	/*************************************************************************
	 * Adders (to frame).
	 ************************************************************************/

	/**
	 * Adds a new empty desktop.
	 */
	public void addDesktop() {
		// Add new desktop.
		Desktop desktop = new Desktop();
		// The new tab is selected before its inner frames are added, according to the window
		// properties.
		desktopTabs.addTab(desktop.getName(), Desktop.getIcon(), desktop);
		desktopTabs.setSelectedComponent(desktop);
		// A missing property counts as false, so that frame is not added.
		if (Boolean.valueOf(Main.getProperties().getProperty(
			"window.table.visible")))
			desktop.addTableFrame();
		if (Boolean.valueOf(Main.getProperties().getProperty(
			"window.charts.visible")))
			desktop.addChartsFrame();
		if (Boolean.valueOf(Main.getProperties().getProperty(
			"window.browser.visible")))
			desktop.addBrowserFrame();
	}

	/**
	 * Adds the menu bar.
	 */
	public void addMenuBar() {
		menubar = new MainMenu();
		setJMenuBar(menubar);
	}

	/**
	 * Adds the tool bar.
	 */
	public void addToolBar() {
		toolbar = new MainToolBar();
		add(toolbar, BorderLayout.NORTH);
	}

	/**
	 * Adds the status bar.
	 */
	public void addStatusBar() {
		// An existing status bar is reused, so a second call re-adds the same instance.
		if (statusbar == null)
			statusbar = new StatusBar();
		add(statusbar, BorderLayout.SOUTH);
	}

	/*************************************************************************
	 * Closers (to frame).
	 ************************************************************************/

	/**
	 * Closes the application.
	 */
	public void close() {
		try {
			// Both files are written with the same header text; a missing header resource skips
			// the colour file as well, since it is saved second.
			Main.getProperties().store(
				new FileOutputStream(Main.PROPERTY_FILE),
				Util.getText("properties.header"));
			Main.getColors().store(new FileOutputStream(Main.COLOR_FILE),
				Util.getText("properties.header"));
		} catch (MissingResourceException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs even when saving fails, so the application always exits; a failed save is only
			// printed and the last changes are lost.
			System.exit(0);
		}
	}

	/**
	 * Closes the selected desktop.
	 */
	public void closeDesktop() {
		if (desktopTabs.getTabCount() > 0) {
			// Without a selection, the last tab is selected so that one tab is still removed.
			if (desktopTabs.getSelectedComponent() == null)
				desktopTabs.setSelectedIndex(desktopTabs.getTabCount() - 1);
			desktopTabs.remove(desktopTabs.getSelectedComponent());
		}
	}

	/**
	 * Closes all desktops.
	 */
	public void closeAllDesktops() {
		desktopTabs.removeAll();
	}

	/*************************************************************************
	 * Other.
	 ************************************************************************/

	/**
	 * Gets the desktop by its index. If the index is not correct, the method
	 * returns null (invalid desktop);
	 * 
	 * @param i index.
	 * @return desktop.
	 */
	public Desktop getDesktopAt(int i) {
		// An index outside the tab range yields null instead of an exception.
		if (i >= 0 && i < desktopTabs.getTabCount())
			return (Desktop) desktopTabs.getComponentAt(i);
		else
			return null;
	}

	/**
	 * Checks if any of the desktops has a completed analysis.
	 * 
	 * @return true, if any.
	 */
	public boolean hasCompletedAnalysis() {
		for (int i = 0; i < desktopTabs.getTabCount(); i++)
			if (((Desktop) desktopTabs.getComponentAt(i)).getAnalysis() != null)
				return true;
		return false;
	}

	/**
	 * Gets the selected desktop.
	 * 
	 * @return current desktop.
	 */
	public Desktop getSelectedDesktop() {
		// Creates a desktop when none exists, so callers always get a desktop rather than null.
		if (desktopTabs.getTabCount() == 0)
			addDesktop();
		// With tabs present but nothing selected, the first tab is chosen.
		if (desktopTabs.getSelectedComponent() == null)
			desktopTabs.setSelectedIndex(0);
		return (Desktop) desktopTabs.getSelectedComponent();
	}

	/**
	 * Replaces the tool bar with a new one, keeping its visibility.
	 */
	public void resetToolBar() {
		// If no tool bar existed before, the new one is added hidden.
		boolean visible = false;
		if (toolbar != null) {
			visible = toolbar.isVisible();
			remove(toolbar);
		}
		toolbar = new MainToolBar();
		add(toolbar, BorderLayout.NORTH);
		toolbar.setVisible(visible);
		// The frame may already be showing, so its layout is redone after the swap.
		validate();
	}

	/**
	 * Sets the frame's position on the screen (location, size).
	 */
	public void setBounds() {
		// Get values.
		String x = Main.getProperties().getProperty(PREF_X);
		String y = Main.getProperties().getProperty(PREF_Y);
		String width = Main.getProperties().getProperty(PREF_WIDTH);
		String height = Main.getProperties().getProperty(PREF_HEIGHT);

		// Set values or default.
		if (x != null && y != null && width != null && height != null)
			try {
				// A stored value that is not an integer leaves the frame's bounds unchanged rather
				// than falling back to the default.
				setBounds(Integer.parseInt(x), Integer.parseInt(y),
					Integer.parseInt(width), Integer.parseInt(height));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		else {
			// Default is two thirds of the screen, centred; on a 1920x1080 screen this gives
			// 1280x720 at (320, 180).
			int defaultWidth = (int) (this.getToolkit().getScreenSize().getWidth() / 1.5);
			int defaultHeight = (int) (this.getToolkit().getScreenSize().getHeight() / 1.5);
			setBounds(((int) this.getToolkit().getScreenSize().getWidth() - defaultWidth) / 2,
					((int) this.getToolkit().getScreenSize().getHeight() - defaultHeight) / 2,
					defaultWidth,
					defaultHeight);
		}
	}

	/**
	 * Shows the about frame.
	 */
	public void showAboutFrame() {
		JPanel panel = new JPanel();
		// A null layout lets the inner frame keep its own position and size on the glass pane.
		panel.setLayout(null);
		panel.setOpaque(false);
		// The empty listeners make the glass pane take mouse input, so the frame beneath cannot be
		// clicked while the about frame is shown.
		panel.addMouseListener(new MouseInputAdapter() {});
		panel.addMouseMotionListener(new MouseInputAdapter() {});
		AboutFrame frame = new AboutFrame(panel);
		panel.add(frame);
		setGlassPane(panel);
		panel.setVisible(true);
		frame.setVisible(true);
	}

	/**
	 * Shows the preferences frame.
	 */
	public void showPreferencesFrame() {
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setOpaque(false);
		// The empty listeners make the glass pane take mouse input, so the frame beneath cannot be
		// clicked while the preferences frame is shown.
		panel.addMouseListener(new MouseInputAdapter() {});
		panel.addMouseMotionListener(new MouseInputAdapter() {});
		PreferencesFrame frame = new PreferencesFrame(panel);
		panel.add(frame);
		setGlassPane(panel);
		panel.setVisible(true);
		frame.setVisible(true);
	}

	// .................................................................
	// Interface listeners.
	// .................................................................

	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.ComponentListener#componentHidden(java.awt.event.ComponentEvent
	 * )
	 */
	public void componentHidden(ComponentEvent e) {
		// Not in use.
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.ComponentListener#componentMoved(java.awt.event.ComponentEvent
	 * )
	 */
	public void componentMoved(ComponentEvent e) {
		// All four values are stored on every move so that setBounds always finds a complete set.
		Main.getProperties().setProperty(PREF_X,
			Integer.toString(this.getX()));
		Main.getProperties().setProperty(PREF_Y,
			Integer.toString(this.getY()));
		Main.getProperties().setProperty(PREF_WIDTH,
			Integer.toString(this.getWidth()));
		Main.getProperties().setProperty(PREF_HEIGHT,
			Integer.toString(this.getHeight()));
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent
	 * )
	 */
	public void componentResized(ComponentEvent e) {
		Main.getProperties().setProperty(PREF_X,
			Integer.toString(this.getX()));
		Main.getProperties().setProperty(PREF_Y,
			Integer.toString(this.getY()));
		Main.getProperties().setProperty(PREF_WIDTH,
			Integer.toString(this.getWidth()));
		Main.getProperties().setProperty(PREF_HEIGHT,
			Integer.toString(this.getHeight()));
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent
	 * )
	 */
	public void componentShown(ComponentEvent e) {
		// Not in use.
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
	 */
	public void windowActivated(WindowEvent e) {
		// Not in use.
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
	 */
	public void windowClosed(WindowEvent e) {
		// Not in use.
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
	 */
	public void windowClosing(WindowEvent e) {
		// Closing the window always ends the process through close().
		close();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent
	 * )
	 */
	public void windowDeactivated(WindowEvent e) {
		// Not in use.
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent
	 * )
	 */
	public void windowDeiconified(WindowEvent e) {
		// Not in use.
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
	 */
	public void windowIconified(WindowEvent e) {
		// Not in use.
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
	 */
	public void windowOpened(WindowEvent e) {
		// Not in use.
	}
}
