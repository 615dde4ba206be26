/*
 * Builds the settings window as an internal frame in which a list on the left switches between
 * three cards: file types, chart colours and chart options. The constructor creates the actions
 * first, then the title, card area and button panels, and finally the bounds. Widgets start from
 * Pref values and from properties held by Main, and nothing is written back until the OK action
 * runs applySettings, closes the frame and hides the glass component given by the caller. The
 * frame's position and size go into the properties on every move or resize, and setBounds reads
 * them back when a new frame is built.
 */
package be.elranor.jdirsize.gui;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.components.EtchedBorder;
import be.elranor.jdirsize.gui.components.GridBagPanel;
import be.elranor.jdirsize.gui.components.TitleBorder;
import be.elranor.jdirsize.gui.list.FileTypeList;
import be.elranor.jdirsize.gui.list.SettingList;
import be.elranor.jdirsize.gui.table.ColorPreferencesTable;
import be.elranor.jdirsize.util.Pref;
import be.elranor.jdirsize.util.Util;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The frame is its own component and internal-frame listener: moves and resizes store its bounds,
 * and closing it hides the glass component.
 */
public final class SettingsFrame extends JInternalFrame implements ComponentListener, InternalFrameListener {

	//----------------------------------------------------------------------------------------- constants
	
	private static final String PREF_X				= "application.frame.settings.x"; //$NON-NLS-1$
	/**
	 * Together with PREF_X, these four keys hold the frame bounds as decimal strings, and
	 * setBounds uses them only when all four are present.
	 */
	private static final String PREF_Y				= "application.frame.settings.y"; //$NON-NLS-1$
	private static final String PREF_WIDTH			= "application.frame.settings.width"; //$NON-NLS-1$
	private static final String PREF_HEIGHT			= "application.frame.settings.height"; //$NON-NLS-1$
	/**
	 * The text keys from here on are resolved through Util.getText for the title, labels, button
	 * names and tooltips.
	 */
	private static final String KEY_TITLE           = "frame.settings.title"; //$NON-NLS-1$
	private static final String KEY_HINT			= "frame.settings.title.help"; //$NON-NLS-1$
	/**
	 * Name under which the header icon is fetched from Main.getIcons32(); the value found is cast
	 * to ImageIcon.
	 */
	private static final String ICON				= "settings"; //$NON-NLS-1$
	private static final String KEY_BTN_OK			= "component.button.ok"; //$NON-NLS-1$
	private static final String KEY_BTN_OK_HELP    	= "component.button.saveclose.help"; //$NON-NLS-1$
	private static final String KEY_BTN_ADD			= "frame.settings.button.filetype.add"; //$NON-NLS-1$
	private static final String KEY_BTN_ADD_HELP    = "frame.settings.button.filetype.add.help"; //$NON-NLS-1$
	private static final String KEY_BTN_REMOVE		= "frame.settings.button.filetype.remove"; //$NON-NLS-1$
	private static final String KEY_BTN_REMOVE_HELP = "frame.settings.button.filetype.remove.help"; //$NON-NLS-1$
	private static final String KEY_LBL_FILETYPES   = "frame.settings.filetype.title"; //$NON-NLS-1$
	private static final String KEY_LBL_CHARTCOLORS = "frame.settings.color.chartelements"; //$NON-NLS-1$
	private static final String KEY_LBL_COLORTUNING = "frame.settings.color.colortuning"; //$NON-NLS-1$
	private static final String KEY_LBL_OPTIONS     = "frame.settings.chart.options"; //$NON-NLS-1$
	private static final String KEY_LBL_BORDERS     = "frame.settings.chart.border"; //$NON-NLS-1$
	private static final String KEY_LBL_SHADOWS     = "frame.settings.chart.shadow"; //$NON-NLS-1$
	private static final String KEY_LBL_TITLEENABLE = "frame.settings.chart.title.enable"; //$NON-NLS-1$
	private static final String KEY_LBL_LABELSENABLE= "frame.settings.chart.labels.enable"; //$NON-NLS-1$
	private static final String KEY_LBL_VALUESENABLE= "frame.settings.chart.values.enable"; //$NON-NLS-1$
	private static final String KEY_LBL_SCALERELATIVE="frame.settings.chart.scale"; //$NON-NLS-1$
	private static final String KEY_LBL_BORDERENABLE= "frame.settings.chart.border.enable"; //$NON-NLS-1$
	private static final String KEY_LBL_SHADOWENABLE= "frame.settings.chart.shadow.enable"; //$NON-NLS-1$
	private static final String KEY_LBL_SIZE        = "frame.settings.label.size"; //$NON-NLS-1$
	private static final String KEY_LBL_BRIGHTNESS  = "frame.settings.label.brightness"; //$NON-NLS-1$
	private static final String KEY_LBL_SATURATION  = "frame.settings.label.saturation"; //$NON-NLS-1$
	/**
	 * Pattern passed to MessageFormat with a single argument, the limit of 10 file types.
	 */
	private static final String KEY_MSG_MAXTYPE     = "message.warning.filetypes.maximum"; //$NON-NLS-1$

	
	//---------------------------------------------------------------------------------------- variables
	
	private JInternalFrame frm_Settings 			= null;
	/**
	 * Component supplied by the caller. This class only ever hides it, both from the OK action and
	 * when the frame is closed.
	 */
	private Component glass                         = null;
	/**
	 * Uses a CardLayout with cards named "0", "1" and "2", so a settingList index converts
	 * directly into a card name.
	 */
	private JPanel settingCards 					= null;

	// components
	private SettingList settingList 				= null;
	/**
	 * Holds the file type entries. The limit of 10 is enforced only in addFileType.
	 */
	private FileTypeList lst_FileTypes 				= null;
	private JTextField tf_FileType 					= null;
	private JCheckBox cb_ShowTitle 					= null;
	private JCheckBox cb_ShowLabels					= null;
	private JCheckBox cb_ShowValues 				= null;
	private JCheckBox cb_ScaleRelative				= null;
	private JCheckBox cb_ShowBorders				= null;
	/**
	 * Range 1 to 10, and enabled only while cb_ShowBorders is selected.
	 */
	private JSpinner sp_BorderSize					= null;
	private JCheckBox cb_ShowShadows				= null;
	private JSpinner sp_ShadowSize					= null;
	/**
	 * Works on a 0 to 100 scale, which is the stored preference multiplied by 100; applySettings
	 * divides it back.
	 */
	private JSlider sl_Brightness 					= null;
	private JSlider sl_Saturation 					= null;
	private JButton btn_OK 							= null;
	
	// actions
	private AbstractAction act_OK 					= null;
	/**
	 * Enabled only while the file type list has a selection.
	 */
	private AbstractAction act_RemoveFileType 		= null;
	/**
	 * Enabled only while the text field is non-empty. Pressing Enter in the field calls
	 * addFileType directly, whatever this action's state.
	 */
	private AbstractAction act_AddFileType 			= null;
	
	
	//------------------------------------------------------------------------------------------- init

	public SettingsFrame(Component glass) {
		super();
		// Gives the anonymous OK action a reference to the frame; it is the same object as
		// SettingsFrame.this.
		frm_Settings = this;
		
		// Settings are applied before the frame closes so the widgets are still read from a live
		// frame. Closing disposes the frame, which also triggers internalFrameClosed and hides the
		// glass a second time.
		act_OK = new AbstractAction() {
			public void actionPerformed(ActionEvent event) {
				applySettings();
				frm_Settings.doDefaultCloseAction();
				SettingsFrame.this.glass.setVisible(false);
			}
		};
		act_OK.putValue(Action.NAME, Util.getText(KEY_BTN_OK));
		act_OK.putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_BTN_OK_HELP));
		
		act_AddFileType = new AbstractAction() {
			public void actionPerformed(ActionEvent event) {
				addFileType();
			}
		};
		act_AddFileType.putValue(Action.NAME, Util.getText(KEY_BTN_ADD));
		act_AddFileType.putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_BTN_ADD_HELP));
		// The text field starts empty, so adding starts disabled; the document listener in
		// createFileTypePanel turns it on.
		act_AddFileType.setEnabled(false);
		
		act_RemoveFileType = new AbstractAction() {
			public void actionPerformed(ActionEvent event) {
				removeFileType();
			}
		};
		act_RemoveFileType.putValue(Action.NAME, Util.getText(KEY_BTN_REMOVE));
		act_RemoveFileType.putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_BTN_REMOVE_HELP));
		// No list entry is selected at first, so removing starts disabled until the list selection
		// listener enables it.
		act_RemoveFileType.setEnabled(false);

		// The actions only read glass when they run, so assigning it after creating them is
		// enough.
		this.glass = glass;
				
		addComponentListener(this);
		addInternalFrameListener(this);
		
		// The three actions must already exist at this point, because createFramePanel and
		// createFrameButtons build buttons from them.
		getContentPane().add(createFrameTitle(), "North"); //$NON-NLS-1$
		getContentPane().add(createFramePanel(), "Center");  //$NON-NLS-1$
		getContentPane().add(createFrameButtons(), "South"); //$NON-NLS-1$
		
		// Closing disposes the frame rather than hiding it, so each SettingsFrame is used once.
		setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		setIconifiable(false);
		setMaximizable(true);
		setTitle(Util.getText(KEY_TITLE) + " - " + Main.APP_NAME); //$NON-NLS-1$ //$NON-NLS-2$
		// The component listener is already registered, so the bounds set here are also written
		// back to the properties through componentMoved and componentResized.
		setBounds();
	}

	
	//--------------------------------------------------------------------------------------- private
	
	private void addFileType() {
		// The limit is checked before the text is looked at. With 9 entries one more can be added;
		// at 10, any attempt beeps and shows the message, even when the field is blank.
		if(lst_FileTypes.length() < 10) {
			// Trimming stores " txt " as "txt" and turns whitespace-only input into an empty
			// string, which is then skipped.
			String type = tf_FileType.getText().trim();
			// A blank type is not added.
			if(type.length() > 0) {
				lst_FileTypes.add(type);
				// Clearing the field fires the document listener, which disables the add action
				// again.
				tf_FileType.setText(""); //$NON-NLS-1$
			}
		}
		else {
			Toolkit.getDefaultToolkit().beep();
			MessageFormat format = new MessageFormat(Util.getText(KEY_MSG_MAXTYPE));
			Object[] arguments = {new Integer(10)};
			// The formatted warning goes to the main frame's status bar through showText.
			Main.getFrame().getStatusBar().showText(format.format(arguments));
		}
		// Focus returns to the text field in both branches, so the next type can be typed straight
		// away.
		tf_FileType.requestFocusInWindow();
	}

	/**
	 * Writes every option into the properties object from Main.getProperties, as the strings
	 * "true"/"false" or numbers. File types and colours are stored through the save calls on the
	 * list and Pref.
	 */
	private void applySettings() {
		Pref.saveColors();
		// The slider value is scaled back to a fraction, for example 75 becomes "0.75".
		Main.getProperties().setProperty("application.pref.color.brightness", String.valueOf(sl_Brightness.getValue() / 100.0f)); //$NON-NLS-1$
		Main.getProperties().setProperty("application.pref.color.saturation", String.valueOf(sl_Saturation.getValue() / 100.0f)); //$NON-NLS-1$
		lst_FileTypes.save();
		Main.getProperties().setProperty("application.pref.chart.title", String.valueOf(cb_ShowTitle.isSelected())); //$NON-NLS-1$
		Main.getProperties().setProperty("application.pref.chart.values",	String.valueOf(cb_ShowValues.isSelected())); //$NON-NLS-1$
		Main.getProperties().setProperty("application.pref.chart.labels",	String.valueOf(cb_ShowLabels.isSelected())); //$NON-NLS-1$
		Main.getProperties().setProperty("application.pref.chart.scale.relative",	String.valueOf(cb_ScaleRelative.isSelected())); //$NON-NLS-1$
		Main.getProperties().setProperty("application.pref.chart.border", String.valueOf(cb_ShowBorders.isSelected())); //$NON-NLS-1$
		// Spinner values are Integers, so they are stored as, say, "3". createChartPanel parses
		// the same key back.
		Main.getProperties().setProperty("application.pref.chart.border.size", String.valueOf(sp_BorderSize.getValue())); //$NON-NLS-1$
		Main.getProperties().setProperty("application.pref.chart.shadow", String.valueOf(cb_ShowShadows.isSelected())); //$NON-NLS-1$
		Main.getProperties().setProperty("application.pref.chart.shadow.size", String.valueOf(sp_ShadowSize.getValue())); //$NON-NLS-1$
	}
	
	/**
	 * Builds the chart options card: a checkbox panel, border and shadow panels each with a size
	 * spinner, and a colour tuning panel with two sliders. All start from Pref values.
	 */
	private JPanel createChartPanel() {
		// chart pref.
		cb_ShowTitle = new JCheckBox(Util.getText(KEY_LBL_TITLEENABLE), Pref.showChartTitle());
		cb_ShowLabels = new JCheckBox(Util.getText(KEY_LBL_LABELSENABLE), Pref.showChartLabels());
		cb_ShowValues = new JCheckBox(Util.getText(KEY_LBL_VALUESENABLE), Pref.showChartValues());
		cb_ScaleRelative = new JCheckBox(Util.getText(KEY_LBL_SCALERELATIVE), Pref.isScaleRelative());
		
		JPanel chartPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		chartPanel.setBorder(new TitleBorder(Util.getText(KEY_LBL_OPTIONS), chartPanel.getBackground().darker(), chartPanel.getForeground()));
		chartPanel.add(cb_ShowTitle);
		chartPanel.add(cb_ShowLabels);
		chartPanel.add(cb_ShowValues);
		chartPanel.add(cb_ScaleRelative);

		// border settings
		cb_ShowBorders = new JCheckBox(Util.getText(KEY_LBL_BORDERENABLE), Pref.showChartBorders());
		// Keeps the spinner's enabled state in step with the checkbox. The listener runs only on
		// later state changes, so it is safe to register it before sp_BorderSize is assigned.
		cb_ShowBorders.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				sp_BorderSize.setEnabled(cb_ShowBorders.isSelected());
			}
		});
		// Pref.getBorderSize() must lie in 1 to 10, because SpinnerNumberModel throws
		// IllegalArgumentException for an initial value outside its bounds.
		sp_BorderSize = new JSpinner(new SpinnerNumberModel(Pref.getBorderSize(), 1, 10, 1));
		sp_BorderSize.setEnabled(cb_ShowBorders.isSelected());
		// A stored size overrides the Pref value only if it parses and lies in 1 to 10. A missing
		// property makes parseInt(null) throw NumberFormatException, and "12" is ignored; in both
		// cases the Pref value stays.
		try {
			int borderSize = Integer.parseInt(Main.getProperties().getProperty("application.pref.chart.border.size")); //$NON-NLS-1$
			if((borderSize >= 1) && (borderSize <= 10)) {
				sp_BorderSize.setValue(new Integer(borderSize));
			}
		}
		catch(NumberFormatException ex) {
			// ignore
		}
		JPanel borderPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		borderPanel.setBorder(new TitleBorder(Util.getText(KEY_LBL_BORDERS), borderPanel.getBackground().darker(), borderPanel.getForeground()));
		borderPanel.add(cb_ShowBorders);
		borderPanel.add(new JLabel(Util.getText(KEY_LBL_SIZE)));
		borderPanel.add(sp_BorderSize);

		// shadow settings
		cb_ShowShadows = new JCheckBox(Util.getText(KEY_LBL_SHADOWENABLE), Pref.showChartShadows());
		cb_ShowShadows.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				sp_ShadowSize.setEnabled(cb_ShowShadows.isSelected());
			}
		});
		// As with the border spinner, Pref.getShadowSize() must lie in 1 to 10 for the model to
		// accept it.
		sp_ShadowSize = new JSpinner(new SpinnerNumberModel(Pref.getShadowSize(), 1, 10, 1));
		sp_ShadowSize.setEnabled(cb_ShowShadows.isSelected());
		// Same override rule as for the border size: only a parsable value from 1 to 10 replaces
		// the Pref value.
		try {
			int shadowSize = Integer.parseInt(Main.getProperties().getProperty("application.pref.chart.shadow.size")); //$NON-NLS-1$
			if((shadowSize >= 1) && (shadowSize <= 10)) {
				sp_ShadowSize.setValue(new Integer(shadowSize));
			}
		}
		catch(NumberFormatException ex) {
			// ignore
		}
		JPanel shadowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		shadowPanel.setBorder(new TitleBorder(Util.getText(KEY_LBL_SHADOWS), borderPanel.getBackground().darker(), borderPanel.getForeground()));
		shadowPanel.add(cb_ShowShadows);
		shadowPanel.add(new JLabel(Util.getText(KEY_LBL_SIZE)));
		shadowPanel.add(sp_ShadowSize);
		
		// sliders
		sl_Brightness = new JSlider(0, 100, (int)(Pref.getColorBrightness() * 100));
		sl_Saturation = new JSlider(0, 100, (int)(Pref.getColorSaturation() * 100));
		
		GridBagPanel sliderPanel = new GridBagPanel();
		sliderPanel.setBorder(new TitleBorder(Util.getText(KEY_LBL_COLORTUNING), sliderPanel.getBackground().darker(), sliderPanel.getForeground()));
		sliderPanel.add(new JLabel(Util.getText(KEY_LBL_BRIGHTNESS)),
			0, 0, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 6, 6, 0, 0, 0, 0);
		sliderPanel.add(sl_Brightness,
			1, 0, 1, 1, 75, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 6, 3, 0, 5, 0, 0);
		sliderPanel.add(new JLabel(Util.getText(KEY_LBL_SATURATION)),
			0, 1, 1, 1, 0, 100, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 6, 6, 0, 0, 0);
		sliderPanel.add(sl_Saturation,
			1, 1, 1, 1, 75, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 3, 6, 5, 0, 0);

		// main
		GridBagPanel tabPanel = new GridBagPanel();				
		tabPanel.add(chartPanel,
			0, 0, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 0, 0, 0, 0, 0, 0);
		tabPanel.add(borderPanel,
			0, 1, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 12, 0, 0, 0, 0, 0);
		tabPanel.add(shadowPanel,
			0, 2, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 12, 0, 0, 0, 0, 0);
		tabPanel.add(sliderPanel,
			0, 3, 1, 1, 0, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 12, 0, 0, 0, 0, 0);
				
		return tabPanel;
	}

	/**
	 * The colour table is not kept in a field, and applySettings never reads it; colours are
	 * stored by Pref.saveColors.
	 */
	private JPanel createColorPanel() {
		GridBagPanel panel = new GridBagPanel();
		panel.setBorder(new TitleBorder(Util.getText(KEY_LBL_CHARTCOLORS), panel.getBackground().darker(), panel.getForeground()));
		panel.add(new JScrollPane(new ColorPreferencesTable()),
			0, 0, 1, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 6, 0, 0, 0, 0, 0);
		
		return panel;
	}

	/**
	 * Builds the file type card: the list, an input field, and Add and Remove buttons driven by
	 * the shared actions.
	 */
	private JPanel createFileTypePanel() {
		lst_FileTypes = new FileTypeList();
		lst_FileTypes.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				// A selected index of -1 means nothing is selected, which disables removal.
				act_RemoveFileType.setEnabled(lst_FileTypes.getSelectedIndex() != -1);
			}
		});
		tf_FileType = new JTextField();
		// Enter in the field adds the typed type. addFileType itself skips blank text and enforces
		// the limit.
		tf_FileType.addActionListener(new AbstractAction() {
			public void actionPerformed(ActionEvent event) {
				addFileType();
			}
		});
		// All three document events apply the same rule, enabling add only when the document
		// length is non-zero. Whitespace-only text therefore enables the button, but addFileType
		// then ignores it.
		tf_FileType.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent event) {
				act_AddFileType.setEnabled(event.getDocument().getLength() != 0);
			}
			public void insertUpdate(DocumentEvent event) {
				act_AddFileType.setEnabled(event.getDocument().getLength() != 0);				
			}
			public void removeUpdate(DocumentEvent event) {
				act_AddFileType.setEnabled(event.getDocument().getLength() != 0);				
			}
		});
		// The buttons take their text, tooltip and enabled state from the actions.
		JButton btnAdd = new JButton(act_AddFileType);
		JButton btnRemove = new JButton(act_RemoveFileType);
		
		GridBagPanel panel = new GridBagPanel();
		panel.setBorder(new TitleBorder(Util.getText(KEY_LBL_FILETYPES), panel.getBackground().darker(), panel.getForeground()));
		panel.add(new JScrollPane(lst_FileTypes),
			0, 0, 2, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.WEST, 6, 0, 0, 0, 0, 0);
		panel.add(tf_FileType,
			0, 1, 2, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 6, 0, 0, 0, 0, 0);
		panel.add(btnAdd,
			0, 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 0, 0, 0, 0, 0);
		panel.add(btnRemove,
			1, 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 6, 0, 0, 0, 0);
		
		return panel;
	}
	
	private JPanel createFrameButtons() {
		btn_OK = new JButton(act_OK);
		
		GridBagPanel panel = new GridBagPanel();		
		panel.add(btn_OK,
			0, 0, 1, 1, 100, 100, GridBagConstraints.NONE, GridBagConstraints.SOUTHEAST, 17, 12, 11, 11, 0, 0);
		
		return panel;
	}

	/**
	 * The cards are added in the same order as the SettingList indices, so index n shows the card
	 * named String.valueOf(n).
	 */
	private JPanel createFramePanel() {
		// init cards
		settingCards = new JPanel(new CardLayout());
		settingCards.add(createFileTypePanel(), "0"); //$NON-NLS-1$
		settingCards.add(createColorPanel(), "1"); //$NON-NLS-1$
		settingCards.add(createChartPanel(), "2"); //$NON-NLS-1$
				
		// init list
		settingList = new SettingList();
		// This runs before the listener exists, so no event fires; the card named "0" shows anyway
		// because CardLayout first shows the first card added.
		settingList.setSelectedIndex(0);
		settingList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				((CardLayout)settingCards.getLayout()).show(settingCards, String.valueOf(settingList.getSelectedIndex()));
				
			}
		});
		
		JPanel panel = new JPanel(new BorderLayout(12, 0));
		panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 0, 11));
		panel.add(new JScrollPane(settingList), BorderLayout.WEST);
		panel.add(settingCards, BorderLayout.CENTER);
		
		return panel;
	}

	/**
	 * Builds the header row: the help text on the left and the icon on the right, over a gradient
	 * background with an etched bottom border.
	 */
	private JPanel createFrameTitle() {
		JLabel help = new JLabel(Util.getText(KEY_HINT));
		JLabel icon = new JLabel(((ImageIcon)Main.getIcons32().getObject(ICON)));
		
		GridBagPanel panel = new GridBagPanel() {
			public void paintComponent(Graphics g) {
				Graphics2D g2d = (Graphics2D)g;
				// The gradient runs horizontally from white at x = 0 to the panel background at
				// the right edge. The whole area is filled here, and the child labels are painted
				// over it afterwards.
				g2d.setPaint(new GradientPaint(0.0f, 0.0f, Color.white, getWidth(), 0.0f, getBackground()));
				g2d.fillRect(0, 0, getWidth(), getHeight());
			}
		};
		panel.add(help,
			0, 0, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 12, 12, 11, 0, 0, 0);
		panel.add(icon,
			1, 0, 1, 1, 0, 100, GridBagConstraints.NONE, GridBagConstraints.EAST, 12, 6, 11, 11, 0, 0);
		panel.setBorder(new EtchedBorder(EtchedBorder.BOTTOM));
		
		return panel;
	}

	private void removeFileType() {
		// The indices are walked from the end so that removing one does not shift positions still
		// to be removed. In increasing order such as [1, 3], index 3 goes first, then 1; walking
		// forwards would have deleted the old entry 4.
		int[] indices = lst_FileTypes.getSelectedIndices();
		for(int index = indices.length - 1; index >= 0; index--) {
			lst_FileTypes.remove(indices[index]);
		}
		tf_FileType.requestFocusInWindow();
	}

	
	//--------------------------------------------------------------------------------------- public

	public void setBounds() {
		// Saved bounds are used only if all four properties exist; otherwise the frame is centred
		// in the main frame at three quarters of its size.
		String settingsFrame_X 		= Main.getProperties().getProperty(PREF_X);
		String settingsFrame_Y 		= Main.getProperties().getProperty(PREF_Y);
		String settingsFrame_WIDTH 	= Main.getProperties().getProperty(PREF_WIDTH);
		String settingsFrame_HEIGHT = Main.getProperties().getProperty(PREF_HEIGHT);
		
		if((settingsFrame_X == null) ||
		   (settingsFrame_Y == null) ||
		   (settingsFrame_WIDTH == null) ||   
		   (settingsFrame_HEIGHT == null)) {
		   	// For example, an 800x600 main frame gives a 600x450 frame at (100, 75).
		   	int width = (int)(Main.getFrame().getWidth() * 0.75);
		   	int height = (int)(Main.getFrame().getHeight() * 0.75);
			setBounds((Main.getFrame().getWidth() - width) / 2,
			          (Main.getFrame().getHeight() - height) / 2,
			          width, height);
		}
		else {
			// If any stored value does not parse, the stack trace is printed and no bounds are set
			// here.
			try {
				setBounds(Integer.parseInt(settingsFrame_X),
					      Integer.parseInt(settingsFrame_Y),
					      Integer.parseInt(settingsFrame_WIDTH),
					      Integer.parseInt(settingsFrame_HEIGHT));
			}
			catch(NumberFormatException ex) {
				ex.printStackTrace();
			}
		}
	}

	
	//------------------------------------------------------------------------ InternalFrameListener
	
	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameActivated(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameActivated(InternalFrameEvent event) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameClosed(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameClosed(InternalFrameEvent event) {
		// Covers closing by any means, not just OK, so the glass never stays visible once the
		// frame is gone.
		glass.setVisible(false);
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameClosing(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameClosing(InternalFrameEvent event) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameDeactivated(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameDeactivated(InternalFrameEvent event) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameDeiconified(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameDeiconified(InternalFrameEvent event) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameIconified(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameIconified(InternalFrameEvent event) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.InternalFrameListener#internalFrameOpened(javax.swing.event.InternalFrameEvent)
	 */
	public void internalFrameOpened(InternalFrameEvent event) {
	}

	
	//------------------------------------------------------------------------- ComponentListener

	public void componentHidden(ComponentEvent event) {
	}
	
	public void componentMoved(ComponentEvent event) {
		// All four values are stored on every move, so a later SettingsFrame reopens with the last
		// position and size.
		Main.getProperties().setProperty(PREF_X, String.valueOf(getX()));
		Main.getProperties().setProperty(PREF_Y, String.valueOf(getY()));
		Main.getProperties().setProperty(PREF_WIDTH, String.valueOf(getWidth()));
		Main.getProperties().setProperty(PREF_HEIGHT, String.valueOf(getHeight()));
	}
	
	public void componentResized(ComponentEvent event) {
		// Same as componentMoved: a resize also stores the position, since dragging an edge can
		// move the origin.
		Main.getProperties().setProperty(PREF_X, String.valueOf(getX()));
		Main.getProperties().setProperty(PREF_Y, String.valueOf(getY()));
		Main.getProperties().setProperty(PREF_WIDTH, String.valueOf(getWidth()));
		Main.getProperties().setProperty(PREF_HEIGHT, String.valueOf(getHeight()));
	}
	
	public void componentShown(ComponentEvent event) {
	}
}
