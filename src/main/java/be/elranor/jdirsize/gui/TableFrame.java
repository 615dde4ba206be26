package be.elranor.jdirsize.gui;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.components.GridBagPanel;
import be.elranor.jdirsize.gui.components.InternalFrame;
import be.elranor.jdirsize.gui.table.DirectoryTable;
import be.elranor.jdirsize.gui.table.FileTable;
import be.elranor.jdirsize.gui.table.GeneralTable;
import be.elranor.jdirsize.gui.table.NewFileTable;
import be.elranor.jdirsize.gui.table.OldFileTable;
import be.elranor.jdirsize.gui.table.Table;
import be.elranor.jdirsize.gui.toolbar.FileTablesToolBar;
import be.elranor.jdirsize.gui.toolbar.TableFrameToolBar;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Represents the frame displaying the tables.
 */
public final class TableFrame extends InternalFrame implements InternalFrameListener {
	
	/** Constant for key to find X position in properties. */
	private static final String PREF_X = "application.frame.stat.x";
	/** Constant for key to find Y position in properties. */
	private static final String PREF_Y = "application.frame.stat.y";
	/** Constant for key to find frame width in properties. */
	private static final String PREF_WIDTH = "application.frame.stat.width";
	/** Constant for key to find frame height in properties. */
	private static final String PREF_HEIGHT = "application.frame.stat.height";
    
    
    //   ---   KEYS AND TEXT   ---
    
    /** Constant for key to find general table title in properties. */
    private static final String KEY_TABLE_GENERAL = "table.general.title";
    /** Constant for key to find biggest directories table title in properties. */
    private static final String KEY_TABLE_DIR = "table.dir.title";
    /** Constant for key to find large files table title in properties. */
    private static final String KEY_TABLE_LARGEFILE = "table.file.large.title";
    /** Constant for key to find new files table title in properties. */
    private static final String KEY_TABLE_NEWFILE = "table.file.new.title";
    /** Constant for key to find old files table title in properties. */
    private static final String KEY_TABLE_OLDFILE = "table.file.old.title";

    
    //   ---   MISC   ---
    
    /** Frame default X position */
    private static final int X_POS = 30;
    /** Frame default Y position */
    private static final int Y_POS = 275;
    /** Frame default width. */
    private static final int WIDTH = 450;
    /** Frame default height. */
    private static final int HEIGHT = 200;
    
    
    //   ---   OBJECTS   ---

	/** Will contain panels. */
	private JTabbedPane tabs = null;	
	/** Will contain the different tables. */
	private JPanel fileCards = null;	
	/** Contains buttons and other stuff on top of internal frame to work with tables. */
	private TableFrameToolBar toolbar = null;
	/** Contains buttons for file tables. */
	private FileTablesToolBar fileToolBar = null;
	
	/** Table containing all informations. */
	private GeneralTable generalTable = null;
	/** Table containing the biggest directories. */
	private DirectoryTable directoryTable = null;
	/** Table containing the biggest files. */
	private FileTable largeFileTable = null;
	/** Table containing newest non-filtered files. */
	private NewFileTable newFileTable = null;
	/** Table containing oldest non-filtered files. */
	private OldFileTable oldFileTable = null;
	
	/** Contains the name of the analysed path for the corresponding table. */
	private JLabel generalTitle = null;
	/** Contains the name of the analysed path for the corresponding table. */
	private JLabel directoryTitle = null;
	/** Contains the name of the analysed path for the corresponding table. */
	private JLabel largeFileTitle = null;
	/** Contains the name of the analysed path for the corresponding table. */
	private JLabel newFileTitle = null;
	/** Contains the name of the analysed path for the corresponding table. */
	private JLabel oldFileTitle = null;
    

    //   ---   CONSTRUCTOR   ---
	

    /**
     * Creates a new frame to display tables and buttons to work with tables.
     */
    public TableFrame(Desktop desktop) {
    	
    	// Passes the default position and the property keys for position and size to the
    	// superclass.
    	super(desktop, Util.getText("frame.table.title"), X_POS, Y_POS, PREF_X, PREF_Y, PREF_WIDTH, PREF_HEIGHT);
    	// The frame listens to its own events so opening and closing keep the Window menu's table
    	// item in step.
    	this.addInternalFrameListener(this);
    	
    	// add a toolbar
    	if(Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.tables.visible")) == true) {
    		// parseBoolean gives false for a missing or non-"true" value, so the toolbar is then
    		// left out and getToolBar returns null.
    		this.addToolBar();
    	}

        // add table to frame
        this.getContentPane().add(this.createTabbedPane(), BorderLayout.CENTER);
        
        // set size
        this.setPreferredSize(new Dimension(WIDTH, HEIGHT));
    }
    


    //   ---   GETTERS   ---
    

    /**
     * Return the directory table.
     * @return the directory table.
     */
    public DirectoryTable getDirectoryTable() {
        return this.directoryTable;
    }
    

    /**
     * Return the file table.
     * @return the file table.
     */
    public FileTable getFileTable() {
        return this.largeFileTable;
    }


    /**
     * Return the general table.
     * @return the general table.
     */
    public GeneralTable getGeneralTable() {
    	return this.generalTable;
    }
    
    
    /**
     * Return the frame toolbar.
     * @return the frame toolbar.
     */
    public TableFrameToolBar getToolBar() {
    	// Null unless addToolBar has run, either from the constructor or a caller.
    	return this.toolbar;
    }
    
    
    /**
     * Adds the frame toolbar to the frame.
     */
    public void addToolBar() {
		this.toolbar = new TableFrameToolBar();
		this.getContentPane().add(this.toolbar, BorderLayout.NORTH);
    }

    
    /**
     * Creates the panel that will contain the directory table.
     * @return the file panel component.
     */
    private JPanel createDirectoryPanel() {
        
        // directory table and its title
        this.directoryTitle = new JLabel();
        this.directoryTable = new DirectoryTable();
        JScrollPane sptable = new JScrollPane(this.directoryTable);
        
        // panel containing title and table
        GridBagPanel dirPanel = new GridBagPanel();
        dirPanel.add(this.directoryTitle, 0, 0, 1, 1, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.WEST, 6, 6, 0, 5, 0, 0);
        dirPanel.add(sptable, 0, 1, 1, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 6, 0, 0, 0, 0, 0);
        
        return dirPanel;
    }
    
    
    /**
     * Creates the panel that will contain the large, new and old files table.
     * @return the file panel component.
     */
    private JPanel createFilePanel() {
        
    	//large file table and its title
    	this.largeFileTitle = new JLabel();
    	this.largeFileTable = new FileTable();
    	JScrollPane largeFilePane = new JScrollPane(this.largeFileTable);
    	
    	GridBagPanel largeFilePanel = new GridBagPanel();
    	largeFilePanel.add(this.largeFileTitle, 0, 0, 1, 1, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.WEST, 6, 6, 0, 5, 0, 0);
    	largeFilePanel.add(largeFilePane, 0, 1, 1, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 6, 0, 0, 0, 0, 0);
    	
    	// new file table and its title
    	this.newFileTitle = new JLabel();
    	this.newFileTable = new NewFileTable();
    	JScrollPane newFilePane = new JScrollPane(this.newFileTable);
    	
    	GridBagPanel newFilePanel = new GridBagPanel();
    	newFilePanel.add(this.newFileTitle, 0, 0, 1, 1, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.WEST, 6, 6, 0, 5, 0, 0);
    	newFilePanel.add(newFilePane, 0, 1, 1, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 6, 0, 0, 0, 0, 0);
    	
    	// old file table and its title
    	this.oldFileTitle = new JLabel();
    	this.oldFileTable = new OldFileTable();
    	JScrollPane oldFilePane = new JScrollPane(this.oldFileTable);
    	
    	GridBagPanel oldFilePanel = new GridBagPanel();
    	oldFilePanel.add(this.oldFileTitle, 0, 0, 1, 1, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.WEST, 6, 6, 0, 5, 0, 0);
    	oldFilePanel.add(oldFilePane, 0, 1, 1, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 6, 0, 0, 0, 0, 0);
    	
    	// add these panels to panel which will switch them
    	this.fileCards = new JPanel(new CardLayout());
    	// These card names must match the strings passed to CardLayout.show in
    	// showLargeFilesTable, showNewFilesTable and showOldFilesTable; a mismatch makes show do
    	// nothing. The first card added, "large", is the one shown at first.
    	this.fileCards.add(largeFilePanel, "large");
    	this.fileCards.add(newFilePanel, "new");
    	this.fileCards.add(oldFilePanel, "old");
    	
    	// toolbar to select the table to show
    	this.fileToolBar = new FileTablesToolBar();
    	
    	// panel containing previous panel with the cards and toolbar
    	JPanel filePanel = new JPanel(new BorderLayout());
    	filePanel.add(this.fileCards, BorderLayout.CENTER);
    	filePanel.add(this.fileToolBar, BorderLayout.SOUTH);
        
        return filePanel;
    }
    
    
    /**
     * Creates the panel that will contain the general table.
     * @return the general panel component.
     */
    private JPanel createGeneralPanel() {

        // general table and its title
    	this.generalTitle = new JLabel();
        this.generalTable = new GeneralTable();
        JScrollPane sptable = new JScrollPane(this.generalTable);
        
        // panel containing the title and table
        GridBagPanel genPanel = new GridBagPanel();
        genPanel.add(this.generalTitle, 0, 0, 1, 1, 0, 0, GridBagConstraints.BOTH, GridBagConstraints.WEST, 6, 6, 0, 5, 0, 0);
        genPanel.add(sptable, 0, 1, 1, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 6, 1, 0, 0, 0, 0);
        
        return genPanel;
    }
    
    
    /**
     * Creates the panel that will contain all panels.
     * @return the tabbed panel component.
     */
    private JTabbedPane createTabbedPane() {
    	
    	// create a tab per "panel"
    	this.tabs = new JTabbedPane();
    	// Tab order fixes the indices used by getSelectedTable: 0 general, 1 directories, 2 files.
    	// Inserting or reordering a tab here means updating that switch too.
    	this.tabs.addTab(Util.getText("frame.table.panel.general.title"), this.createGeneralPanel());
    	this.tabs.addTab(Util.getText("frame.table.panel.directories.title"), this.createDirectoryPanel());
    	this.tabs.addTab(Util.getText("frame.table.panel.files.title"), this.createFilePanel());
    	
    	return this.tabs;
    }
    
    
    /**
     * Returns the title of the biggest directories table (top 10).
     * @return a text displaying "Top X of in ...". May be an empty text if no analysis is done.
     */
    private String getDirectoryTitleText() {
    	
        // Every title is empty until this frame's desktop holds an analysis.
        if(getDesktop().getAnalysis() != null) {
        	MessageFormat mf = new MessageFormat(Util.getText(KEY_TABLE_DIR));
        	// The count is the list limit, passed as argument {0}, with the root path as {1}. For
        	// example, {10, root path} fills the pattern's count with 10.
        	return mf.format(new Object[] {new Integer(Settings.MAX_LARGE_DIRS), getDesktop().getAnalysis().getRoot().getPath()});
        }
        
        return "";
    }
    

    /**
     * Returns the title for general table.
     * @return title of general table.
     */
    private String getGeneralTitleText() {
    	
    	if(getDesktop().getAnalysis() != null) {
    		MessageFormat mf = new MessageFormat(Util.getText(KEY_TABLE_GENERAL));
    		// Only the root path is passed, so the general title pattern gets it as {0}.
    		return mf.format(new Object[] {getDesktop().getAnalysis().getRoot().getPath()});
    	}
    	
    	return "";
    }
    
    
    /**
     * Returns the title of the large files table (top 100).
     * @return a text displaying "Top X of files in ...". May be an empty text if no analysis is done.
     */
    private String getLargeFileTitleText() {
    	
        if(getDesktop().getAnalysis() != null) {
        	MessageFormat mf = new MessageFormat(Util.getText(KEY_TABLE_LARGEFILE));
        	// Same argument layout as the directory title, with the large files limit.
        	return mf.format(new Object[] {new Integer(Settings.MAX_LARGE_FILES), getDesktop().getAnalysis().getRoot().getPath()});
        }
        
        return "";
    }
    
    
    /**
     * Returns the title of the new files table (top 100).
     * @return a text displaying "Last X new files in ...". May be an empty text if no analysis is done.
     */
    private String getNewFileTitleText() {
    	
        if(getDesktop().getAnalysis() != null) {
        	MessageFormat mf = new MessageFormat(Util.getText(KEY_TABLE_NEWFILE));
        	// The new files limit as {0}, root path as {1}.
        	return mf.format(new Object[] {new Integer(Settings.MAX_NEW_FILES), getDesktop().getAnalysis().getRoot().getPath()});
        }
        
        return "";
    }
    
    
    /**
     * Returns the title of the old files table (top 100).
     * @return a text displaying "First X old files in ...". May be an empty text if no analysis is done.
     */
    private String getOldFileTitleText() {
    	
        if(getDesktop().getAnalysis() != null) {
        	MessageFormat mf = new MessageFormat(Util.getText(KEY_TABLE_OLDFILE));
        	// The old files limit as {0}, root path as {1}.
        	return mf.format(new Object[] {new Integer(Settings.MAX_OLD_FILES), getDesktop().getAnalysis().getRoot().getPath()});
        }
        
        return "";
    }
    
    
    /**
     * Returns the table currently shown.
     * 
     * @return a Table object shown in the frame.
     */
    public Table getSelectedTable() {
    	
    	// Depends on the tab order set in createTabbedPane.
    	switch(this.tabs.getSelectedIndex()) {
    	case 0:
    		return this.generalTable;
    	case 1:
    		return this.directoryTable;
    	case 2:
    		// return whichever file table is currently showing
    		if(this.largeFileTable.isShowing()) {
    			return this.largeFileTable;
    		} else if(this.newFileTable.isShowing()) {
    			return this.newFileTable;
    		} else if(this.oldFileTable.isShowing()) {
    			return this.oldFileTable;
    		}
    	}
    	
    	// Fallback for any index outside 0 to 2, including -1 when no tab is selected.
    	return this.generalTable;
    }
    
    
    /**
     * Refreshes all tables.
     */
    public void refresh() {
    	
    	// general table
    	this.generalTable.refresh();
    	// Each table is refreshed before its title label. The titles read this frame's desktop's
    	// analysis.
    	this.generalTitle.setText(this.getGeneralTitleText());
    	
    	// directory table
        this.directoryTable.refresh();
        this.directoryTitle.setText(this.getDirectoryTitleText());
        
        // file tables
        this.largeFileTable.refresh();
        this.largeFileTitle.setText(this.getLargeFileTitleText());
        
        this.newFileTable.refresh();
        this.newFileTitle.setText(this.getNewFileTitleText());
        
        this.oldFileTable.refresh();
        this.oldFileTitle.setText(this.getOldFileTitleText());
    }

    
    /** 
     * Shows the large files table.
     */
    public void showLargeFilesTable() {
    	((CardLayout) this.fileCards.getLayout()).show(this.fileCards, "large");
    }

    
    /** 
     * Shows the new files table.
     */
    public void showNewFilesTable() {
    	((CardLayout) this.fileCards.getLayout()).show(this.fileCards, "new");
    }

    
    /** 
     * Shows the old files table.
     */
    public void showOldFilesTable() {
    	((CardLayout) this.fileCards.getLayout()).show(this.fileCards, "old");
    }

    
    
    //   ---   IMPLEMENTS INTERNAL FRAME LISTENER   ---

    
	@Override
	public void internalFrameActivated(InternalFrameEvent e) {
	}


	@Override
	public void internalFrameClosed(InternalFrameEvent e) {
    	// Closing records the table window as hidden in the shared properties and unchecks the
    	// menu item. Opening only re-checks the item and leaves the property unchanged.
    	Main.getProperties().setProperty("window.table.visible", "false");
    	Main.getFrame().getMenu().getWindowMenu().getTableItem().setSelected(false);
	}


	@Override
	public void internalFrameClosing(InternalFrameEvent e) {
	}


	@Override
	public void internalFrameDeactivated(InternalFrameEvent e) {
	}


	@Override
	public void internalFrameDeiconified(InternalFrameEvent e) {
	}


	@Override
	public void internalFrameIconified(InternalFrameEvent e) {
	}


	@Override
	public void internalFrameOpened(InternalFrameEvent e) {
    	// Keeps the Window menu check mark in step with a newly opened frame.
    	Main.getFrame().getMenu().getWindowMenu().getTableItem().setSelected(true);
	}
}
