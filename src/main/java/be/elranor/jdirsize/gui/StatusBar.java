package be.elranor.jdirsize.gui;

import be.elranor.jdirsize.gui.components.EtchedBorder;
import be.elranor.jdirsize.gui.widgets.MessageWidget;
import be.elranor.jdirsize.gui.widgets.ProgressWidget;
import be.elranor.jdirsize.gui.widgets.Widget;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Statusbar component.<br><br>
 *
 * A statusbar exists of several "GUI-widgets" next to each other.<br>
 * Each widget has a constraint to its 'growth' behaviour.
 */

public class StatusBar extends JPanel {

	//---------------------------------------------------------------------------------------- variables
	// components
	private GridBagConstraints gbc           = null;
	private GridBagLayout gbl                = null;
	/**
	 * Gap in pixels on every side of each widget.
	 */
	private int widgetInsets                 = 2;
	private ArrayList<Widget> widgets 		 = null;
	
	//------------------------------------------------------------------------------------------- init
	/**
	 * Creates a statusbar object with the required widgets.
	 */
	public StatusBar() {
		super();
		
		widgets = new ArrayList<Widget>();
		gbl = new GridBagLayout();
		gbc = new GridBagConstraints();
		
		setLayout(gbl);
		setBorder(new EtchedBorder(EtchedBorder.TOP));
		
		// The message widget in column 0 takes all extra space; the progress widget in column 1
		// keeps its preferred size.
		addWidget(new MessageWidget(), 0, 100, 100);
		addWidget(new ProgressWidget(), 1, 0, 0);
	}
		
	//--------------------------------------------------------------------------------------- public
	
	/**
	 * Adds a component (has to be a widget) to the statusbar.
	 * @param c the component to add.
	 * @param column the column to add the component to.
	 * @param weightx the weightx of the component.
	 * @param weighty the weighty of the component.
	 */
	public void addWidget(Component c, int column, int weightx, int weighty) {
		// Components that are not Widgets are ignored without notice.
		if(c instanceof Widget) {
			// One constraints object is reused for every widget. This is possible because
			// GridBagLayout.setConstraints stores a copy.
			gbc.gridx = column;
			gbc.gridy = 0;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = weightx;
			gbc.weighty = weighty;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.insets = new Insets(widgetInsets, widgetInsets, widgetInsets, widgetInsets);
			gbc.ipadx = 0;
			gbc.ipady = 0;
			gbl.setConstraints(c, gbc);
			add(c);			
			// The list keeps insertion order, and the show methods visit widgets in that order.
			widgets.add((Widget)c);
		}
	}
	
	/**
	 * Certain widgets are allowed to show menu hints.
	 * This method will show a menu hint on these widgets
	 * @param hint the hint to show.
	 */
	public void showMenuHint(String hint) {
		// The byte index limits these loops to at most 127 widgets.
		for(byte i=0; i < widgets.size(); i++) {
			if(widgets.get(i).canShowMenuHints()) {
				widgets.get(i).setText(hint);
			}
		}
	}
	
	/**
	 * Forwards the flag to every widget that accepts progress display.
	 */
	public void showProgress(boolean show) {
		for(byte i=0; i < widgets.size(); i++) {
			if(widgets.get(i).canShowProgress()) {
				widgets.get(i).showProgress(show);
			}
		}
	}
	
	/**
	 * Sets the text on every widget that accepts plain text, independently of menu hints.
	 */
	public void showText(String text) {
		for(byte i=0; i < widgets.size(); i++) {
			if(widgets.get(i).canShowText()) {
				widgets.get(i).setText(text);
			}
		}
	}
}
