package be.elranor.jdirsize.gui;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.components.InternalFrame;
import be.elranor.jdirsize.gui.graph.Chart;
import be.elranor.jdirsize.gui.graph.DirSizePieChart;
import be.elranor.jdirsize.gui.graph.FileDateHistogram;
import be.elranor.jdirsize.gui.graph.FileSizeHistogram;
import be.elranor.jdirsize.gui.graph.FileTypeHistogram;
import be.elranor.jdirsize.gui.toolbar.ChartsFrameToolBar;
import be.elranor.jdirsize.gui.toolbar.FileChartsToolBar;
import be.elranor.jdirsize.util.Util;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Represents the frame displaying the charts.
 */
public final class ChartsFrame extends InternalFrame implements InternalFrameListener {
	
	/** Constant for key to find X position in properties. */
	private static final String PREF_X = "application.frame.charts.x";
	/** Constant for key to find Y position in properties. */
	private static final String PREF_Y = "application.frame.charts.y";
	/** Constant for key to find frame width in properties. */
	private static final String PREF_WIDTH = "application.frame.charts.width";
	/** Constant for key to find frame height in properties. */
	private static final String PREF_HEIGHT = "application.frame.charts.height";
    
    
    //   ---   MISC   ---
    
    /** Frame default X position */
    private static final int X_POS = 500;
    /** Frame default Y position */
    private static final int Y_POS = 10;
    /** Frame default width. */
    private static final int WIDTH = 450;
    /** Frame default height. */
    private static final int HEIGHT = 465;
    
    
    //   ---   OBJECTS   ---

	/** Will contain panels. */
	private JTabbedPane tabs = null;	
	/** Will contain the different file charts. */
	private JPanel fileCards = null;	
	/** Contains buttons and other stuff on top of internal frame to work with charts. */
	private ChartsFrameToolBar toolbar = null;
	/** Contains buttons for file charts. */
	private FileChartsToolBar fileToolBar = null;
	
	/** Chart of the biggest directories. */
	private DirSizePieChart dirSizePieChart = null;
	/** Chart of the file sizes. */
	private FileSizeHistogram fileSizeHistogram = null;
	/** Chart of the file types. */
	private FileTypeHistogram fileTypeHistogram = null;
	/** Chart of the file dates. */
	private FileDateHistogram fileDateHistogram = null;
    

    //   ---   CONSTRUCTOR   ---
	

    /**
     * Creates a new frame to display charts and buttons to work with charts.
     */
    public ChartsFrame(Desktop desktop) {
    	
    	// Passes the default position and the property keys for position and size to the
    	// superclass.
    	super(desktop, Util.getText("frame.charts.title"), X_POS, Y_POS, PREF_X, PREF_Y, PREF_WIDTH, PREF_HEIGHT);
    	// The frame listens to its own events so opening and closing keep the Window menu's charts
    	// item in step.
    	this.addInternalFrameListener(this);
    	
    	// add a toolbar
    	if(Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.charts.visible")) == true) {
    		this.addToolBar();
    	}

        // add charts to frame
        this.getContentPane().add(this.createTabbedPane(), BorderLayout.CENTER);
        
        // set size
        this.setPreferredSize(new Dimension(WIDTH, HEIGHT));
    }
    


    //   ---   GETTERS   ---
    
    
    /**
     * Return the frame toolbar.
     * @return the frame toolbar, null until it is added.
     */
    public ChartsFrameToolBar getToolBar() {
    	return this.toolbar;
    }
    
    
    /**
     * Adds the frame toolbar to the frame.
     */
    public void addToolBar() {
		this.toolbar = new ChartsFrameToolBar();
		this.getContentPane().add(this.toolbar, BorderLayout.NORTH);
    }
    
    
    /**
     * Creates the panel that will contain the file size, type and date charts.
     * @return the file panel component.
     */
    private JPanel createFilePanel() {
    	
    	this.fileSizeHistogram = new FileSizeHistogram();
    	this.fileTypeHistogram = new FileTypeHistogram();
    	this.fileDateHistogram = new FileDateHistogram();
    	
    	// add these charts to panel which will switch them
    	this.fileCards = new JPanel(new CardLayout());
    	// These card names must match the strings passed to CardLayout.show in the show methods.
    	// The first card added, "size", is the one shown at first.
    	this.fileCards.add(this.fileSizeHistogram, "size");
    	this.fileCards.add(this.fileTypeHistogram, "type");
    	this.fileCards.add(this.fileDateHistogram, "date");
    	
    	// toolbar to select the chart to show
    	this.fileToolBar = new FileChartsToolBar();
    	
    	// panel containing previous panel with the cards and toolbar
    	JPanel filePanel = new JPanel(new BorderLayout());
    	filePanel.add(this.fileCards, BorderLayout.CENTER);
    	filePanel.add(this.fileToolBar, BorderLayout.SOUTH);
    	
    	return filePanel;
    }
    
    
    /**
     * Creates the panel that will contain all panels.
     * @return the tabbed panel component.
     */
    private JTabbedPane createTabbedPane() {
    	
    	// create a tab per "panel"
    	this.tabs = new JTabbedPane();
    	// Tab order fixes the indices used by getSelectedChart: 0 directories, 1 files.
    	this.dirSizePieChart = new DirSizePieChart();
    	this.tabs.addTab(Util.getText("frame.charts.panel.directories.title"), this.dirSizePieChart);
    	this.tabs.addTab(Util.getText("frame.charts.panel.files.title"), this.createFilePanel());
    	
    	return this.tabs;
    }
    
    
    /**
     * Returns the chart currently shown.
     * 
     * @return a Chart object shown in the frame.
     */
    public Chart getSelectedChart() {
    	
    	// Depends on the tab order set in createTabbedPane.
    	switch(this.tabs.getSelectedIndex()) {
    	case 0:
    		return this.dirSizePieChart;
    	case 1:
    		// return whichever file chart is currently showing
    		if(this.fileSizeHistogram.isShowing()) {
    			return this.fileSizeHistogram;
    		} else if(this.fileTypeHistogram.isShowing()) {
    			return this.fileTypeHistogram;
    		} else if(this.fileDateHistogram.isShowing()) {
    			return this.fileDateHistogram;
    		}
    	}
    	
    	return this.dirSizePieChart;
    }
    
    
    /**
     * Refreshes all charts. Each chart reads the selected desktop's analysis when it paints.
     */
    public void refresh() {
    	this.dirSizePieChart.repaint();
    	this.fileSizeHistogram.repaint();
    	this.fileTypeHistogram.repaint();
    	this.fileDateHistogram.repaint();
    }

    
    /** 
     * Shows the file size chart.
     */
    public void showFileSizeHistogram() {
    	((CardLayout) this.fileCards.getLayout()).show(this.fileCards, "size");
    }

    
    /** 
     * Shows the file type chart.
     */
    public void showFileTypeHistogram() {
    	((CardLayout) this.fileCards.getLayout()).show(this.fileCards, "type");
    }

    
    /** 
     * Shows the file date chart.
     */
    public void showFileDateHistogram() {
    	((CardLayout) this.fileCards.getLayout()).show(this.fileCards, "date");
    }

    
    
    //   ---   IMPLEMENTS INTERNAL FRAME LISTENER   ---

    
	@Override
	public void internalFrameActivated(InternalFrameEvent e) {
	}


	@Override
	public void internalFrameClosed(InternalFrameEvent e) {
    	// Closing records the charts window as hidden and unchecks the menu item.
    	Main.getProperties().setProperty("window.charts.visible", "false");
    	Main.getFrame().getMenu().getWindowMenu().getChartsItem().setSelected(false);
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
    	Main.getFrame().getMenu().getWindowMenu().getChartsItem().setSelected(true);
	}
}
