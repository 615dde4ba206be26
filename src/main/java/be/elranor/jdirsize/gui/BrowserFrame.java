package be.elranor.jdirsize.gui;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.analyzer.DirectoryTreeNode;
import be.elranor.jdirsize.gui.components.InternalFrame;
import be.elranor.jdirsize.gui.toolbar.BrowserFrameToolBar;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Represents the frame displaying the analysed directory tree.
 */
public final class BrowserFrame extends InternalFrame implements InternalFrameListener {
	
	/** Constant for key to find X position in properties. */
	private static final String PREF_X = "application.frame.browser.x";
	/** Constant for key to find Y position in properties. */
	private static final String PREF_Y = "application.frame.browser.y";
	/** Constant for key to find frame width in properties. */
	private static final String PREF_WIDTH = "application.frame.browser.width";
	/** Constant for key to find frame height in properties. */
	private static final String PREF_HEIGHT = "application.frame.browser.height";
    
    
    //   ---   MISC   ---
    
    /** Frame default X position */
    private static final int X_POS = 30;
    /** Frame default Y position */
    private static final int Y_POS = 10;
    /** Frame default width. */
    private static final int WIDTH = 450;
    /** Frame default height. */
    private static final int HEIGHT = 250;
    
    
    //   ---   OBJECTS   ---

	/** Contains buttons and other stuff on top of internal frame to work with the tree. */
	private BrowserFrameToolBar toolbar = null;
	/** Tree of the analysed directories and files. */
	private JTree tree = null;
    

    //   ---   CONSTRUCTOR   ---
	

    /**
     * Creates a new frame to display the analysed tree and buttons to work with it.
     */
    public BrowserFrame(Desktop desktop) {
    	
    	// Passes the default position and the property keys for position and size to the
    	// superclass.
    	super(desktop, Util.getText("frame.browser.title"), X_POS, Y_POS, PREF_X, PREF_Y, PREF_WIDTH, PREF_HEIGHT);
    	// The frame listens to its own events so opening and closing keep the Window menu's
    	// browser item in step.
    	this.addInternalFrameListener(this);
    	
    	// add a toolbar
    	if(Boolean.parseBoolean(Main.getProperties().getProperty("toolbar.browser.visible")) == true) {
    		this.addToolBar();
    	}

        // add tree to frame
        this.tree = new JTree(new DirectoryTreeModel(null));
        this.tree.setCellRenderer(new DirectoryTreeCellRenderer());
        this.getContentPane().add(new JScrollPane(this.tree), BorderLayout.CENTER);
        
        // set size
        this.setPreferredSize(new Dimension(WIDTH, HEIGHT));
    }
    


    //   ---   GETTERS   ---
    
    
    /**
     * Return the tree of the analysed directories.
     * @return the tree, whose nodes are DirectoryTreeNode objects.
     */
    public JTree getTree() {
    	return this.tree;
    }
    
    
    /**
     * Return the frame toolbar.
     * @return the frame toolbar, null until it is added.
     */
    public BrowserFrameToolBar getToolBar() {
    	return this.toolbar;
    }
    
    
    /**
     * Adds the frame toolbar to the frame.
     */
    public void addToolBar() {
		this.toolbar = new BrowserFrameToolBar();
		this.getContentPane().add(this.toolbar, BorderLayout.NORTH);
    }
    
    
    /**
     * Shows the tree of this frame's desktop analysis, or an empty tree if there is none. A new
     * model also makes the tree measure the sizes again, e.g. after the decimals changed.
     */
    public void refresh() {
    	DirectoryAnalysis analysis = this.getDesktop().getAnalysis();
    	this.tree.setModel(new DirectoryTreeModel(analysis != null ? analysis.getRoot() : null));
    }

    
    
    //   ---   TREE MODEL AND RENDERER   ---
    
    
    /**
     * A model over the analysed nodes. It never changes: refresh sets a new one, so it keeps no
     * listeners.
     */
    private static final class DirectoryTreeModel implements TreeModel {
    	
    	/** Root of the analysis, or null for an empty tree. */
    	private DirectoryTreeNode root = null;
    	
    	DirectoryTreeModel(DirectoryTreeNode root) {
    		this.root = root;
    	}
    	
		public Object getRoot() {
			return this.root;
		}

		public Object getChild(Object parent, int index) {
			return ((DirectoryTreeNode) parent).getNodes().get(index);
		}

		public int getChildCount(Object parent) {
			return ((DirectoryTreeNode) parent).getNodes().size();
		}

		public boolean isLeaf(Object node) {
			return !((DirectoryTreeNode) node).isDirectory();
		}

		public int getIndexOfChild(Object parent, Object child) {
			if (parent == null || child == null)
				return -1;
			return ((DirectoryTreeNode) parent).getNodes().indexOf(child);
		}

		public void valueForPathChanged(TreePath path, Object newValue) {
		}

		public void addTreeModelListener(TreeModelListener l) {
		}

		public void removeTreeModelListener(TreeModelListener l) {
		}
    }
    
    
    /**
     * Shows each entry's name (the whole path for the root) and size.
     */
    private static final class DirectoryTreeCellRenderer extends DefaultTreeCellRenderer {
    	
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
				boolean expanded, boolean leaf, int row, boolean hasFocus) {
			DirectoryTreeNode node = (DirectoryTreeNode) value;
			String name = node.getParentNode() == null ? node.getPath() : node.getName();
			return super.getTreeCellRendererComponent(tree,
				name + " (" + Util.formatByteValue(node.getSize(), Settings.getDecimals()) + ")",
				selected, expanded, leaf, row, hasFocus);
		}
    }

    
    
    //   ---   IMPLEMENTS INTERNAL FRAME LISTENER   ---

    
	@Override
	public void internalFrameActivated(InternalFrameEvent e) {
	}


	@Override
	public void internalFrameClosed(InternalFrameEvent e) {
    	// Closing records the browser window as hidden and unchecks the menu item.
    	Main.getProperties().setProperty("window.browser.visible", "false");
    	Main.getFrame().getMenu().getWindowMenu().getBrowserItem().setSelected(false);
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
    	Main.getFrame().getMenu().getWindowMenu().getBrowserItem().setSelected(true);
	}
}
