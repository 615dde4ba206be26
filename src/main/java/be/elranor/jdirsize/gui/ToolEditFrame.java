package be.elranor.jdirsize.gui;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.components.DialogButtonPanel;
import be.elranor.jdirsize.gui.components.DialogContentPanel;
import be.elranor.jdirsize.gui.components.GenericRadioButton;
import be.elranor.jdirsize.gui.list.ActionsList;
import be.elranor.jdirsize.gui.list.ToolsList;
import be.elranor.jdirsize.gui.toolbar.ToolBarItem;
import be.elranor.jdirsize.util.Util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * Class allowing the user to add or edit list elements in a ToolsList.
 */
public final class ToolEditFrame extends JInternalFrame implements ComponentListener, InternalFrameListener {
	
	/** Mode meaning the frame will help adding an element. */
	public static final int ADD_MODE = 0;
	/** Mode meaning the frame will help editing an element. */
	public static final int EDIT_MODE = 1;
	
	/** Constant for key in properties. */
	private static final String KEY_X = "application.frame.tooledit.x";
	/** Constant for key in properties. */
	private static final String KEY_Y = "application.frame.tooledit.y";
	/** Constant for key in properties. */
	private static final String KEY_WIDTH = "application.frame.tooledit.width";
	/** Constant for key in properties. */
	private static final String KEY_HEIGHT = "application.frame.tooledit.height";
	
	/** Constant for key in icons22. */
	private static final String ICON_OK = "close";
	/** Constant for key in icons22. */
	private static final String ICON_CANCEL = "cancel";
	
	/** EDIT_MODE or ADD_MODE. Defines what to do on applyclose button clicked. */
	private int iMode;
	
	/** Glass component given by the caller. */
	private Component glass = null;
	
	/** ToolsList where new element will be added. */
	private ToolsList lstTools = null;

	/** Contains buttonOK and buttonCancel buttons. */
    private DialogButtonPanel pnlButtons = null;
	
    /** Contains list of actions. */
	private ActionsList lstActions = null;
	/** Allows to choose whether separator or command. */
	private GenericRadioButton rbSeparator = null;
	/** Allows to choose whether separator or command. */
	private GenericRadioButton rbCommand = null;
	/** Label saying "choose the button appearance". */
	private JLabel lblAppearance = null;
	/** Contains list of selectable appearances. */
	private JComboBox cmbAppearance = null;
	
	
	//  ---   CONSTRUCTOR   ---
	
	/**
	 * Creates the frame.
	 *
	 * @param glass - glass component of the caller.
	 * @param lstTools - ToolsList where new element will be added.
	 * @param iMode - either EDIT_MODE or ADD_MODE.
	 */
	public ToolEditFrame(Component glass, ToolsList lstTools, int iMode) {
		super();
		
        @SuppressWarnings("serial")
		Action applyCloseAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {
            	applyclose();
            }
        };
        // The text, tooltip and icon for each action come from the localized texts and the
        // 22-pixel icon set.
        applyCloseAction.putValue(Action.NAME, Util.getText("component.button.ok"));
        applyCloseAction.putValue(Action.SHORT_DESCRIPTION, Util.getText("component.button.ok.tip"));
        applyCloseAction.putValue(Action.SMALL_ICON, (ImageIcon)Main.getIcons22().getObject(ICON_OK));

        @SuppressWarnings("serial")
		Action cancelAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent ae) {
            	close();
            }
        };
        cancelAction.putValue(Action.NAME, Util.getText("component.button.cancel"));
        cancelAction.putValue(Action.SHORT_DESCRIPTION, Util.getText("component.button.cancel.tip"));
        cancelAction.putValue(Action.SMALL_ICON, (ImageIcon)Main.getIcons22().getObject(ICON_CANCEL));

        // Apply comes first, cancel second. The cancel button from this panel is made the root
        // pane's default, so Enter cancels.
        Action[] actions = new Action[] { applyCloseAction, cancelAction };
        this.pnlButtons = new DialogButtonPanel(DialogButtonPanel.OK_CANCEL, actions);
        
        // Must exist before createFramePanel runs, because that method wraps this list in a scroll
        // pane and the item listener toggles it.
        this.lstActions = new ActionsList();
        
        this.glass = glass;
		this.iMode = iMode;
		this.lstTools = lstTools;
		this.addComponentListener(this);
		this.addInternalFrameListener(this);
		
		// add content and buttons
		this.add(this.createFramePanel(), BorderLayout.CENTER);
		this.add(this.pnlButtons, BorderLayout.SOUTH);
		
		// set default button
        this.getRootPane().setDefaultButton(this.pnlButtons.getCancelButton());
		
		// set title
		switch(iMode) {
		
		// Any other mode value leaves the title unset.
		case ToolEditFrame.ADD_MODE:
			this.setTitle(Util.getText("frame.tooledit.frametitle.add"));
			break;
			
		case ToolEditFrame.EDIT_MODE:
			this.setTitle(Util.getText("frame.tooledit.frametitle.edit"));
			break;
		}
		
		// other properties
		this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
	    this.setIconifiable(false);
	    this.setMaximizable(false);
		this.setResizable(false);
		// Runs after all content is added, because pack sizes the frame from the components'
		// preferred sizes.
		this.setBounds();
	}
	
	
	//  ---   METHODS   ---
	
	/**
	 * Adds or modifies tool depending on mode and closes the frame.
	 */
	private void applyclose() {
		
		// Appearance is read back by comparing the combo's text with the same localized labels
		// used to fill it. "icon" gives icon only, "text" gives text only, and "both" sets both
		// flags. If a label changes in only one place, both flags end up false.
		boolean showIcon; // shall the icon be displayed ?
		boolean showText; // shall the text be displayed ?
		
		// A mode other than ADD_MODE or EDIT_MODE changes nothing and just closes.
		switch(this.iMode) {
		
		// add this separator or command to the list
		case ToolEditFrame.ADD_MODE:
			
			// A separator is added directly. For a command with no action selected, nothing is
			// added, but the frame still closes.
			if(this.rbSeparator.isSelected()) {
				this.lstTools.addSeparator();
			} else if(this.rbCommand.isSelected() && ! this.lstActions.isSelectionEmpty()) {
				
				// get the selected command
				Object item = this.lstActions.getSelectedValue();
				
				// A selection that is not a ToolBarItem is ignored, so nothing is added.
				if(item instanceof ToolBarItem) {
					
					// icon/text displayed
					showIcon = this.cmbAppearance.getSelectedItem().toString().equals(Util.getText("frame.tooledit.label.icon"))
							|| this.cmbAppearance.getSelectedItem().toString().equals(Util.getText("frame.tooledit.label.both"));
					showText = this.cmbAppearance.getSelectedItem().toString().equals(Util.getText("frame.tooledit.label.text"))
							|| this.cmbAppearance.getSelectedItem().toString().equals(Util.getText("frame.tooledit.label.both"));
										
					// modify appearance
					((ToolBarItem)item).setItemIconDisplayed(showIcon);
					((ToolBarItem)item).setItemTextDisplayed(showText);
					
					// add it
					this.lstTools.addItem(item);
				}
			}
			
			break;
			
		// modify the selected element of the list
		case ToolEditFrame.EDIT_MODE:
			
			if(this.rbSeparator.isSelected()) {
				this.lstTools.setSelectedSeparator();
			} else if(this.rbCommand.isSelected()) {
				
				// icon/text displayed
				showIcon = this.cmbAppearance.getSelectedItem().toString().equals(Util.getText("frame.tooledit.label.icon"))
						|| this.cmbAppearance.getSelectedItem().toString().equals(Util.getText("frame.tooledit.label.both"));
				showText = this.cmbAppearance.getSelectedItem().toString().equals(Util.getText("frame.tooledit.label.text"))
						|| this.cmbAppearance.getSelectedItem().toString().equals(Util.getText("frame.tooledit.label.both"));
									
				// get element to modify
				// use the selected action if any, otherwise the selected tool
				Object item = this.lstActions.isSelectionEmpty() ? this.lstTools.getSelectedValue() : this.lstActions.getSelectedValue();
				
				// A selected action takes precedence over the current tool. Only a ToolBarItem
				// gets the new icon and text flags.
				if(item instanceof ToolBarItem) {
					((ToolBarItem)item).setItemIconDisplayed(showIcon);
					((ToolBarItem)item).setItemTextDisplayed(showText);
				}
				
				this.lstTools.setSelectedItem(item);
			}
			
			break;
		}
		
		// close frame
		this.close();
	}
	
	
	/**
	 * Closes the frame.
	 */
	private void close() {
		// Both OK and Cancel end here. With DISPOSE_ON_CLOSE this fires the internal frame closing
		// events and disposes the frame.
		this.doDefaultCloseAction();
	}
	
	
	/**
	 * Creates the internal frame panel.
	 */
	private JPanel createFramePanel() {
		
        // content panel
        DialogContentPanel pnlContent = new DialogContentPanel(DialogContentPanel.GRIDBAG, new EmptyBorder(12, 12, 11, 11));
        
        // radio buttons
        this.rbSeparator = new GenericRadioButton(Util.getText("frame.tooledit.radiobutton.separator"), false);
        this.rbCommand = new GenericRadioButton(Util.getText("frame.tooledit.radiobutton.command"), true);
        this.rbCommand.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// Action list, appearance combo and label are enabled only while Command is
				// selected. Choosing Separator fires DESELECTED through the button group and greys
				// them out.
				ToolEditFrame.this.lstActions.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
				ToolEditFrame.this.cmbAppearance.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
				ToolEditFrame.this.lblAppearance.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
			}
        });
        
        // join buttons together
        ButtonGroup group = new ButtonGroup();
        // The group makes the two radio buttons mutually exclusive. This is what produces the
        // DESELECTED event the listener above relies on.
        group.add(this.rbSeparator);
        group.add(this.rbCommand);
        
        // appearance options
        String[] options = new String[] { Util.getText("frame.tooledit.label.icon") , 
        								  Util.getText("frame.tooledit.label.text") , 
        								  Util.getText("frame.tooledit.label.both") };
        
        // appearance label and combo
        this.lblAppearance = new JLabel(Util.getText("frame.tooledit.label.appearance"));
        this.cmbAppearance = new JComboBox(options);
        
        // add components
        pnlContent.add(this.rbSeparator, 0, 0, 2, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 0, 0, 0, 0);
        pnlContent.add(this.rbCommand, 0, 1, 2, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 0, 0, 0, 0, 0);
        pnlContent.add(new JScrollPane(this.lstActions), 0, 2, 2, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 0, 0, 0, 0, 0, 0);
        pnlContent.add(this.lblAppearance, 0, 3, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 0, 0, 0, 0, 0);
        pnlContent.add(this.cmbAppearance, 1, 3, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 6, 0, 0, 0, 0);
        
		return pnlContent;
	}
	
	
    /**
     * Sets frame bounds (position and size).
     */
    public void setBounds() {
    	
        // sets size using components' preferred size
        this.pack();
        
        // try to get previous window dimensions
        String x = Main.getProperties().getProperty(KEY_X);
        String y = Main.getProperties().getProperty(KEY_Y);
        String width  = Main.getProperties().getProperty(KEY_WIDTH);
        String height = Main.getProperties().getProperty(KEY_HEIGHT);
        
        // Stored bounds are used only when all four keys are present. If a value is not numeric,
        // the trace is printed and the packed size and current location are kept. Without stored
        // values, the frame is centered in the main frame at its packed size.
        if(x != null && y != null && width != null && height != null) {
            try {
                this.setBounds(Integer.parseInt(x), Integer.parseInt(y), Integer.parseInt(width), Integer.parseInt(height));
            } catch(NumberFormatException e) {
                e.printStackTrace();
            }

        } else {
            // center frame
            this.setLocation((Main.getFrame().getWidth() - this.getWidth()) / 2, (Main.getFrame().getHeight() - this.getHeight()) /2);
        }
    }
	

	//  ---   IMPLEMENTS COMPONENT LISTENER   ---
	
	@Override
	public void componentHidden(ComponentEvent event) {
	}

	@Override
	public void componentMoved(ComponentEvent event) {
        // Moving and resizing both store all four values, so the bounds read back by setBounds
        // stay consistent.
        Main.getProperties().setProperty(KEY_X, String.valueOf(this.getX()));
        Main.getProperties().setProperty(KEY_Y, String.valueOf(this.getY()));
        Main.getProperties().setProperty(KEY_WIDTH, String.valueOf(this.getWidth()));
        Main.getProperties().setProperty(KEY_HEIGHT, String.valueOf(this.getHeight()));
	}

	@Override
	public void componentResized(ComponentEvent event) {
        // Same four keys as on move, written on every resize event.
        Main.getProperties().setProperty(KEY_X, String.valueOf(this.getX()));
        Main.getProperties().setProperty(KEY_Y, String.valueOf(this.getY()));
        Main.getProperties().setProperty(KEY_WIDTH, String.valueOf(this.getWidth()));
        Main.getProperties().setProperty(KEY_HEIGHT, String.valueOf(this.getHeight()));
	}

	@Override
	public void componentShown(ComponentEvent event) {
	}


	//  ---   IMPLEMENTS INTERNAL FRAME LISTENER   ---

	@Override
	public void internalFrameActivated(InternalFrameEvent event) {
	}


	@Override
	public void internalFrameClosed(InternalFrameEvent event) {
	}


	@Override
	public void internalFrameClosing(InternalFrameEvent event) {
	}


	@Override
	public void internalFrameDeactivated(InternalFrameEvent event) {
	}


	@Override
	public void internalFrameDeiconified(InternalFrameEvent event) {
	}


	@Override
	public void internalFrameIconified(InternalFrameEvent event) {
	}


	@Override
	public void internalFrameOpened(InternalFrameEvent event) {
	}
}
