/*
 * Builds the preferences internal window: a category list on the left switches a card panel
 * between five pages (general options, charts, file types, colors and toolbar tools). As each page
 * is built, every control that stands for a stored setting is put into lstSettings. Apply saves
 * the colors and file types, then applies only the settings that report a change. OK runs apply
 * and then close, and Cancel only closes. The frame hides the glass panel it was given when it
 * closes, opens tool edit frames on that same panel, and keeps its own position and size in the
 * application properties.
 */
package be.elranor.jdirsize.gui;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.gui.components.DialogButtonPanel;
import be.elranor.jdirsize.gui.components.DialogContentPanel;
import be.elranor.jdirsize.gui.components.EtchedBorder;
import be.elranor.jdirsize.gui.components.GridBagPanel;
import be.elranor.jdirsize.gui.components.RolloverButton;
import be.elranor.jdirsize.gui.components.SettingCheckBox;
import be.elranor.jdirsize.gui.components.SettingSlider;
import be.elranor.jdirsize.gui.components.SettingSpinner;
import be.elranor.jdirsize.gui.components.TitleBorder;
import be.elranor.jdirsize.gui.list.FileTypeList;
import be.elranor.jdirsize.gui.list.SettingList;
import be.elranor.jdirsize.gui.list.ToolsList;
import be.elranor.jdirsize.gui.list.ToolsListModel;
import be.elranor.jdirsize.gui.table.ColorPreferencesTable;
import be.elranor.jdirsize.util.Setting;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The frame is its own component and internal-frame listener; the constructor registers both. It
 * uses component events to record its bounds and the closed event to hide the glass panel.
 */
public final class PreferencesFrame extends JInternalFrame
  implements ComponentListener, InternalFrameListener
{
  /** The keys of the frame's stored position and size. */
  private static final String PREF_X = "application.frame.settings.x";
  private static final String PREF_Y = "application.frame.settings.y";
  private static final String PREF_WIDTH = "application.frame.settings.width";
  private static final String PREF_HEIGHT = "application.frame.settings.height";

  /**
   * Keys looked up in the icon bundles from Main: ICON in the 32-pixel set, the button keys in the
   * 22-pixel set, and the tool keys in the 16-pixel set.
   */
  private static final String ICON = "preferences";
  private static final String ICON_OK = "ok";
  private static final String ICON_APPLY = "apply";
  private static final String ICON_CANCEL = "cancel";
  private static final String ICON_ADD = "add";
  private static final String ICON_EDIT = "replace";
  private static final String ICON_REMOVE = "remove";
  private static final String ICON_REFRESH = "refresh";
  private static final String ICON_UP = "up";
  private static final String ICON_DOWN = "down";
  /**
   * Panel that hosts tool edit frames; it is hidden when this frame closes, whether through
   * close() or the title-bar close.
   */
  private JPanel glass = null;
  /**
   * Every Setting control created by the page builders, in creation order; apply walks it and
   * applies the entries that report a change.
   */
  private List lstSettings = null;
  private DialogButtonPanel pnlButtons = null;
  private FileTypeList lstFileTypes = null;
  private JTextField tfFileType = null;
  private AbstractAction aAddFileType = null;
  private AbstractAction aRemoveFileType = null;
  private SettingCheckBox cbChartBorders = null;
  private SettingCheckBox cbChartShadows = null;
  private SettingSpinner spBorderWidth = null;
  private SettingSpinner spShadowWidth = null;
  private ToolsList lstTools = null;
  private RolloverButton btnAddTool = null;
  private RolloverButton btnEditTool = null;
  private RolloverButton btnRemoveTool = null;
  private RolloverButton btnMoveToolUp = null;
  private RolloverButton btnMoveToolDown = null;
  /**
   * Card names are "0" to "4", the string form of the settingList index that shows each card.
   */
  private JPanel pnlSettingCards = null;
  private SettingList settingList = null;
  /**
   * Construction order matters. The file type actions, lstTools and lstSettings must all exist
   * before createFramePanel runs: the file type page builds its buttons from the actions, and the
   * page builders add their controls to lstSettings (the toolbar page also adds lstTools).
   */
  public PreferencesFrame(JPanel glass)
  {
    this.aAddFileType = new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        PreferencesFrame.this.addFileType();
      }
    };
    this.aAddFileType.putValue(Action.NAME, Util.getText("frame.preferences.button.filetype.add"));

    this.aAddFileType.putValue(Action.SHORT_DESCRIPTION, Util.getText("frame.preferences.button.filetype.add.tip"));

    // Stays disabled until the file type field holds text; the field's document listener then
    // enables it.
    this.aAddFileType.setEnabled(false);

    this.aRemoveFileType = new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        PreferencesFrame.this.removeFileType();
      }
    };
    this.aRemoveFileType.putValue(Action.NAME, Util.getText("frame.preferences.button.filetype.remove"));

    this.aRemoveFileType.putValue(Action.SHORT_DESCRIPTION, Util.getText("frame.preferences.button.filetype.remove.tip"));

    // Stays disabled until the file type list has a selection.
    this.aRemoveFileType.setEnabled(false);

    AbstractAction okAction = new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        PreferencesFrame.this.applyclose();
      }
    };
    okAction.putValue(Action.NAME, Util.getText("component.button.ok"));

    okAction.putValue(Action.SHORT_DESCRIPTION, Util.getText("component.button.ok.tip"));

    okAction.putValue(Action.SMALL_ICON, (ImageIcon)Main.getIcons22().getObject(ICON_OK));

    AbstractAction cancelAction = new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        PreferencesFrame.this.close();
      }
    };
    cancelAction.putValue(Action.NAME, Util.getText("component.button.cancel"));

    cancelAction.putValue(Action.SHORT_DESCRIPTION, Util.getText("component.button.cancel.tip"));

    cancelAction.putValue(Action.SMALL_ICON, (ImageIcon)Main.getIcons22().getObject(ICON_CANCEL));

    AbstractAction applyAction = new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        PreferencesFrame.this.apply();
      }
    };
    applyAction.putValue(Action.NAME, Util.getText("component.button.apply"));

    applyAction.putValue(Action.SHORT_DESCRIPTION, Util.getText("component.button.apply.tip"));

    applyAction.putValue(Action.SMALL_ICON, (ImageIcon)Main.getIcons22().getObject(ICON_APPLY));

    Action[] actions = { okAction, cancelAction, applyAction };

    this.pnlButtons = new DialogButtonPanel(DialogButtonPanel.OK_CANCEL_APPLY, actions);
    this.lstTools = new ToolsList();
    this.lstTools.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent event)
      {
        // A double-click edits the clicked tool in edit mode, the same as the edit button.
        if (event.getClickCount() == 2) PreferencesFrame.this.openToolsFrame(ToolEditFrame.EDIT_MODE);
      }
    });
    // Every change in the tools selection recomputes which tool buttons are enabled.
    this.lstTools.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent event)
      {
        PreferencesFrame.this.handleToolsListSelectionChange();
      }
    });
    this.lstSettings = Collections.synchronizedList(new ArrayList());
    this.glass = glass;
    addComponentListener(this);
    addInternalFrameListener(this);
    getContentPane().add(createFrameTitle(), BorderLayout.NORTH);
    getContentPane().add(createFramePanel(), BorderLayout.CENTER);
    // JInternalFrame.add passes the component on to the content pane, so the buttons sit below the
    // card area in the same BorderLayout.
    add(this.pnlButtons, BorderLayout.SOUTH);
    // Enter in the frame presses Cancel, not OK, so changes are applied only through an explicit
    // OK or Apply.
    getRootPane().setDefaultButton(this.pnlButtons.getCancelButton());
    setTitle(Util.getText("frame.preferences.title"));
    // Closing disposes the frame and fires internalFrameClosed, which hides
    // the glass panel.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setIconifiable(false);
    setMaximizable(false);
    setResizable(true);
    // Runs after the content exists and uses the no-argument overload below: it restores the
    // stored bounds or centers the frame in the main window.
    setBounds();
  }
  /**
   * At most 10 file types are accepted; past that the method beeps and shows the limit in the
   * status bar. Enter in the field also reaches here, even when the add action is disabled. The
   * text is trimmed, and a blank type is not added. The field is cleared only when an entry is
   * added, and focus always returns to it.
   */
  private void addFileType() { if (this.lstFileTypes.length() < 10) {
      String fileType = this.tfFileType.getText().trim();
      if (fileType.length() > 0) {
        this.lstFileTypes.add(fileType);
        this.tfFileType.setText("");
      }
    } else {
      Toolkit.getDefaultToolkit().beep();
      MessageFormat format = new MessageFormat(Util.getText("message.warning.filetypes.maximum"));

      // The {0} placeholder of the warning text is filled with the same limit of 10 that is
      // checked above, so the two numbers must change together.
      Object[] arguments = { new Integer(10) };
      Main.getFrame().getStatusBar().showText(format.format(arguments));
    }
    this.tfFileType.requestFocusInWindow(); }

  /**
   * Used by the OK action. Apply runs first because close disposes the frame.
   */
  public void applyclose()
  {
    apply();
    close();
  }

  /**
   * Cancel calls this method without apply, so this frame applies nothing on that path. Disposing
   * also fires internalFrameClosed, which hides the glass panel; the second setVisible(false) has
   * no further effect.
   */
  public void close() {
    doDefaultCloseAction();
    this.glass.setVisible(false);
  }

  /**
   * Colors and file types are saved every time, while the other settings are applied only if
   * isModified is true. List order follows the card build order: options-page boxes first, then
   * chart controls, then the large-buttons box and the tools list.
   */
  private void apply() {
    Settings.saveColors();
    this.lstFileTypes.save();
    ListIterator iterator = this.lstSettings.listIterator();
    while (iterator.hasNext()) {
      Setting setting = (Setting)iterator.next();
      if (setting.isModified()) setting.apply();
    }
  }

  /**
   * Each chart checkbox is bound to its action and setting key, and the matching View > Charts
   * menu item is registered as a listener of that box. Every control built here is added to
   * lstSettings so that apply can reach it.
   */
  private JPanel createChartPanel()
  {
    SettingCheckBox cbTitle = new SettingCheckBox(Actions.getChartTitleAction(), "application.pref.chart.title");

    cbTitle.addSettingListener(Main.getFrame().getMenu().getViewMenu().getChartsMenu().getTitleItem());

    SettingCheckBox cbLabels = new SettingCheckBox(Actions.getChartLabelsAction(), "application.pref.chart.labels");

    cbLabels.addSettingListener(Main.getFrame().getMenu().getViewMenu().getChartsMenu().getLabelsItem());

    SettingCheckBox cbValues = new SettingCheckBox(Actions.getChartValuesAction(), "application.pref.chart.values");

    cbValues.addSettingListener(Main.getFrame().getMenu().getViewMenu().getChartsMenu().getValuesItem());

    SettingCheckBox cbFooter = new SettingCheckBox(Actions.getChartFooterAction(), "application.pref.chart.footer");

    cbFooter.addSettingListener(Main.getFrame().getMenu().getViewMenu().getChartsMenu().getFooterItem());

    SettingCheckBox cbScale = new SettingCheckBox(Actions.getScaleRelativeAction(), "application.pref.chart.scale.relative");

    cbScale.addSettingListener(Main.getFrame().getMenu().getViewMenu().getChartsMenu().getScaleItem());

    this.lstSettings.add(cbTitle);
    this.lstSettings.add(cbLabels);
    this.lstSettings.add(cbValues);
    this.lstSettings.add(cbFooter);
    this.lstSettings.add(cbScale);
    JPanel pnlOptions = new JPanel(new FlowLayout(FlowLayout.LEFT));
    pnlOptions.setBorder(new TitleBorder(Util.getText("frame.preferences.chart.options"), pnlOptions.getBackground().darker(), pnlOptions.getForeground()));

    pnlOptions.add(cbTitle);
    pnlOptions.add(cbLabels);
    pnlOptions.add(cbValues);
    pnlOptions.add(cbFooter);
    pnlOptions.add(cbScale);
    this.cbChartBorders = new SettingCheckBox(Actions.getChartBordersAction(), "application.pref.chart.borders");

    // This listener reads spBorderWidth when an event fires, so it may be attached before the
    // spinner exists. It does not fire for the initial state; the setEnabled call below sets that.
    this.cbChartBorders.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent event)
      {
        PreferencesFrame.this.spBorderWidth.setEnabled(PreferencesFrame.this.cbChartBorders.isSelected());
      }
    });
    this.cbChartBorders.addSettingListener(Main.getFrame().getMenu().getViewMenu().getChartsMenu().getBordersItem());

    // The spinner starts at the stored border width and steps by 1 between 1 and 10.
    // SpinnerNumberModel throws IllegalArgumentException if the stored width lies outside that
    // range.
    this.spBorderWidth = new SettingSpinner(new SpinnerNumberModel(Settings.getChartBordersWidth(), 1, 10, 1), Actions.getChartBordersWidthAction(), "application.pref.chart.borders.width");

    // Sets the initial enabled state, which the item listener does not cover.
    this.spBorderWidth.setEnabled(this.cbChartBorders.isSelected());
    this.lstSettings.add(this.cbChartBorders);
    this.lstSettings.add(this.spBorderWidth);
    JPanel pnlBorders = new JPanel(new FlowLayout(FlowLayout.LEFT));
    pnlBorders.setBorder(new TitleBorder(Util.getText("frame.preferences.chart.borders"), pnlBorders.getBackground().darker(), pnlBorders.getForeground()));

    pnlBorders.add(this.cbChartBorders);
    pnlBorders.add(new JLabel(Util.getText("frame.preferences.label.width")));
    pnlBorders.add(this.spBorderWidth);
    this.cbChartShadows = new SettingCheckBox(Actions.getChartShadowsAction(), "application.pref.chart.shadows");

    // Same pattern as the border checkbox: the initial enabled state is set by the spinner's setEnabled call below.
    this.cbChartShadows.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent event)
      {
        PreferencesFrame.this.spShadowWidth.setEnabled(PreferencesFrame.this.cbChartShadows.isSelected());
      }
    });
    this.cbChartShadows.addSettingListener(Main.getFrame().getMenu().getViewMenu().getChartsMenu().getShadowsItem());

    // Same 1 to 10 range as the border width, and the same exception if the stored shadow width
    // falls outside it.
    this.spShadowWidth = new SettingSpinner(new SpinnerNumberModel(Settings.getChartShadowsWidth(), 1, 10, 1), Actions.getChartShadowsWidthAction(), "application.pref.chart.shadows.width");

    this.spShadowWidth.setEnabled(this.cbChartShadows.isSelected());
    this.lstSettings.add(this.cbChartShadows);
    this.lstSettings.add(this.spShadowWidth);
    JPanel pnlShadows = new JPanel(new FlowLayout(FlowLayout.LEFT));
    pnlShadows.setBorder(new TitleBorder(Util.getText("frame.preferences.chart.shadows"), pnlBorders.getBackground().darker(), pnlBorders.getForeground()));

    pnlShadows.add(this.cbChartShadows);
    pnlShadows.add(new JLabel(Util.getText("frame.preferences.label.width")));
    pnlShadows.add(this.spShadowWidth);
    // Sliders run from 0 to 100, and the stored fraction is scaled and then truncated: a
    // brightness of 0.856 gives 85.6, which becomes 85.
    SettingSlider slBrightness = new SettingSlider(0, 100, (int)(Settings.getColorBrightness()* 100.0F), Actions.getColorBrightnessAction(), "application.pref.color.brightness");

    SettingSlider slSaturation = new SettingSlider(0, 100, (int)(Settings.getColorSaturation()* 100.0F), Actions.getColorSaturationAction(), "application.pref.color.saturation");

    this.lstSettings.add(slBrightness);
    this.lstSettings.add(slSaturation);
    // Brightness and saturation labels sit in column 0, with their sliders beside them in column
    // 1.
    GridBagPanel pnlColorTuning = new GridBagPanel();
    pnlColorTuning.setBorder(new TitleBorder(Util.getText("frame.preferences.color.colortuning"), pnlColorTuning.getBackground().darker(), pnlColorTuning.getForeground()));

    pnlColorTuning.add(new JLabel(Util.getText("frame.preferences.label.brightness")), 0, 0, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 6, 6, 0, 0, 0, 0);

    pnlColorTuning.add(slBrightness, 1, 0, 1, 1, 75, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 6, 3, 0, 5, 0, 0);

    pnlColorTuning.add(new JLabel(Util.getText("frame.preferences.label.saturation")), 0, 1, 1, 1, 0, 100, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 6, 6, 0, 0, 0);

    pnlColorTuning.add(slSaturation, 1, 1, 1, 1, 75, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 3, 6, 5, 0, 0);

    // Options, borders, shadows and color tuning are stacked in rows 0 to 3 of one column.
    GridBagPanel panel = new GridBagPanel();
    panel.add(pnlOptions, 0, 0, 1, 1, 100, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 0, 0, 0, 0, 0, 0);

    panel.add(pnlBorders, 0, 1, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 12, 0, 0, 0, 0, 0);

    panel.add(pnlShadows, 0, 2, 1, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 12, 0, 0, 0, 0, 0);

    panel.add(pnlColorTuning, 0, 3, 1, 1, 0, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 12, 0, 0, 0, 0, 0);

    return panel;
  }

  /**
   * The color table adds no Setting to lstSettings; color changes are saved by the
   * Settings.saveColors call in apply.
   */
  private JPanel createColorPanel()
  {
    DialogContentPanel panel = new DialogContentPanel(DialogContentPanel.GRIDBAG, BorderFactory.createEmptyBorder(12, 12, 5, 11));

    panel.setBorder(new TitleBorder(Util.getText("frame.preferences.color.chartelements"), panel.getBackground().darker(), panel.getForeground()));

    panel.add(new JScrollPane(new ColorPreferencesTable()), 0, 0, 1, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 6, 0, 0, 0, 0, 0);

    return panel;
  }

  /**
   * Uses aAddFileType and aRemoveFileType, so it must run after the constructor has built them.
   * The list is not in lstSettings; apply saves it directly.
   */
  private JPanel createFileTypePanel()
  {
    this.lstFileTypes = new FileTypeList();

    this.lstFileTypes.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent event)
      {
        // Remove is enabled whenever any row is selected, and removeFileType deletes every
        // selected row.
        PreferencesFrame.this.aRemoveFileType.setEnabled(PreferencesFrame.this.lstFileTypes.getSelectedIndex() != -1);
      }
    });
    this.tfFileType = new JTextField();
    this.tfFileType.addActionListener(new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        PreferencesFrame.this.addFileType();
      }
    });
    // Enables Add whenever the field is not empty, including text made only of spaces. For "   "
    // the button is enabled, but addFileType trims the text to an empty string and adds nothing.
    this.tfFileType.getDocument().addDocumentListener(new DocumentListener()
    {
      public void changedUpdate(DocumentEvent event)
      {
        PreferencesFrame.this.aAddFileType.setEnabled(event.getDocument().getLength()!= 0);
      }
      public void insertUpdate(DocumentEvent event)
      {
        PreferencesFrame.this.aAddFileType.setEnabled(event.getDocument().getLength()!= 0);
      }
      public void removeUpdate(DocumentEvent event)
      {
        PreferencesFrame.this.aAddFileType.setEnabled(event.getDocument().getLength()!= 0);
      }
    });
    JButton btnAdd = new JButton(this.aAddFileType);
    JButton btnRemove = new JButton(this.aRemoveFileType);
    GridBagPanel panel = new GridBagPanel();
    panel.setBorder(new TitleBorder(Util.getText("frame.preferences.filetype.title"), panel.getBackground().darker(), panel.getForeground()));

    // The list and the text field each span both columns; the Add and Remove buttons share the row
    // below.
    panel.add(new JScrollPane(this.lstFileTypes), 0, 0, 2, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.WEST, 6, 0, 0, 0, 0, 0);

    panel.add(this.tfFileType, 0, 1, 2, 1, 0, 0, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 6, 0, 0, 0, 0, 0);

    panel.add(btnAdd, 0, 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 0, 0, 0, 0, 0);

    panel.add(btnRemove, 1, 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 6, 0, 0, 0, 0);

    return panel;
  }

  /**
   * Cards are added in the same order as the category list entries, so index 2 gives the name "2"
   * and shows the file type page. Changing one order means changing the other.
   */
  private JPanel createFramePanel()
  {
    this.pnlSettingCards = new JPanel(new CardLayout());
    this.pnlSettingCards.add(createOptionsPanel(), "0");
    this.pnlSettingCards.add(createChartPanel(), "1");
    this.pnlSettingCards.add(createFileTypePanel(), "2");
    this.pnlSettingCards.add(createColorPanel(), "3");
    this.pnlSettingCards.add(createToolbarPanel(), "4");
    this.settingList = new SettingList();
    // The first index is selected before the listener exists, so no event fires. CardLayout
    // already shows the first card added, which is "0".
    this.settingList.setSelectedIndex(0);
    this.settingList.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent event)
      {
        ((CardLayout)PreferencesFrame.this.pnlSettingCards.getLayout()).show(PreferencesFrame.this.pnlSettingCards, String.valueOf(PreferencesFrame.this.settingList.getSelectedIndex()));
      }
    });
    JPanel panel = new JPanel(new BorderLayout(12, 0));
    panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 0, 11));
    panel.add(new JScrollPane(this.settingList), BorderLayout.WEST);
    panel.add(this.pnlSettingCards, BorderLayout.CENTER);
    return panel;
  }

  /**
   * Header strip with the help text on the left and the 32-pixel preferences icon on the right,
   * with an etched line along its bottom.
   */
  private JPanel createFrameTitle()
  {
    // Fills the whole area itself with a horizontal gradient from white at x = 0 to the background
    // color at the right edge. The labels are children and are painted over it afterwards.
    GridBagPanel panel = new GridBagPanel() { public void paintComponent(Graphics graphics) { Graphics2D g2 = (Graphics2D)graphics;
        g2.setPaint(new GradientPaint(0.0F, 0.0F, Color.white, getWidth(), 0.0F, getBackground()));

        g2.fillRect(0, 0, getWidth(), getHeight());
      }
    };
    panel.setBorder(new EtchedBorder(EtchedBorder.BOTTOM));
    panel.add(new JLabel(Util.getText("frame.preferences.title.help")), 0, 0, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 12, 12, 11, 0, 0, 0);

    panel.add(new JLabel((ImageIcon)Main.getIcons32().getObject(ICON)), 1, 0, 1, 1, 0, 100, GridBagConstraints.NONE, GridBagConstraints.EAST, 12, 6, 11, 11, 0, 0);

    return panel;
  }

  /**
   * The four toolbar-visibility boxes are each linked to their View > Tools menu item. The
   * menu-tips box has no menu link. All five are added to lstSettings.
   */
  private JPanel createOptionsPanel()
  {
    SettingCheckBox cbToolBar = new SettingCheckBox(Actions.getToolBarAction(), "toolbar.visible");

    cbToolBar.addSettingListener(Main.getFrame().getMenu().getViewMenu().getToolsMenu().getMainItem());

    SettingCheckBox cbBrowserToolBar = new SettingCheckBox(Actions.getBrowserToolBarAction(), "toolbar.browser.visible");

    cbBrowserToolBar.addSettingListener(Main.getFrame().getMenu().getViewMenu().getToolsMenu().getBrowserItem());

    SettingCheckBox cbTablesToolBar = new SettingCheckBox(Actions.getTablesToolBarAction(), "toolbar.tables.visible");

    cbTablesToolBar.addSettingListener(Main.getFrame().getMenu().getViewMenu().getToolsMenu().getTablesItem());

    SettingCheckBox cbChartsToolBar = new SettingCheckBox(Actions.getChartsToolBarAction(), "toolbar.charts.visible");

    cbChartsToolBar.addSettingListener(Main.getFrame().getMenu().getViewMenu().getToolsMenu().getChartsItem());

    SettingCheckBox cbMenuTips = new SettingCheckBox(Actions.getMenuTipsAction(), "statusbar.menutips");

    this.lstSettings.add(cbToolBar);
    this.lstSettings.add(cbBrowserToolBar);
    this.lstSettings.add(cbTablesToolBar);
    this.lstSettings.add(cbChartsToolBar);
    this.lstSettings.add(cbMenuTips);
    DialogContentPanel panel = new DialogContentPanel(DialogContentPanel.GRIDBAG);
    panel.setBorder(new TitleBorder(Util.getText("frame.preferences.options.frame"), panel.getBackground().darker(), panel.getForeground()));

    panel.add(cbToolBar, 0, 0, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 6, 0, 0, 0, 0, 0);

    panel.add(cbBrowserToolBar, 0, 1, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 0, 0, 0, 0, 0);

    panel.add(cbTablesToolBar, 0, 2, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 0, 0, 0, 0, 0);

    panel.add(cbChartsToolBar, 0, 3, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 0, 0, 0, 0, 0);

    panel.add(cbMenuTips, 0, 4, 1, 1, 100, 100, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 0, 0, 0, 0, 0);

    return panel;
  }

  /**
   * lstTools is created in the constructor, before this method runs, and is added to lstSettings
   * here. Apply therefore applies tool list changes through Setting.apply when the list reports a
   * change.
   */
  private JPanel createToolbarPanel()
  {
    GridBagPanel panel = new GridBagPanel();
    panel.setBorder(new TitleBorder(Util.getText("frame.preferences.toolbar.title"), panel.getBackground().darker(), panel.getForeground()));

    SettingCheckBox cbLargeButtons = new SettingCheckBox(Actions.getLargeToolButtonsAction(), "toolbar.buttons.large");

    cbLargeButtons.addSettingListener(Main.getFrame().getMenu().getViewMenu().getToolsMenu().getLargeButtonsItem());

    this.lstSettings.add(cbLargeButtons);
    this.lstSettings.add(this.lstTools);
    // Add is the only tool button enabled from the start, because it does not depend on a
    // selection.
    this.btnAddTool = new RolloverButton(new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        PreferencesFrame.this.openToolsFrame(ToolEditFrame.ADD_MODE);
      }
    });
    this.btnAddTool.setIcon((ImageIcon)Main.getIcons16().getObject(ICON_ADD));

    this.btnAddTool.setMargin(new Insets(2, 5, 2, 5));
    this.btnAddTool.setToolTipText(Util.getText("frame.preferences.toolbar.buttonadd.tip"));

    this.btnEditTool = new RolloverButton(new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        // Does nothing without a selection. The double-click path in the constructor opens the
        // edit frame without this check.
        if (!PreferencesFrame.this.lstTools.isSelectionEmpty()) PreferencesFrame.this.openToolsFrame(ToolEditFrame.EDIT_MODE);
      }
    });
    // Edit, remove, up and down all start disabled; handleToolsListSelectionChange turns them on
    // as the selection changes.
    this.btnEditTool.setEnabled(false);
    this.btnEditTool.setIcon((ImageIcon)Main.getIcons16().getObject(ICON_EDIT));

    this.btnEditTool.setMargin(new Insets(2, 5, 2, 5));
    this.btnEditTool.setToolTipText(Util.getText("frame.preferences.toolbar.buttonedit.tip"));

    this.btnRemoveTool = new RolloverButton(new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        PreferencesFrame.this.lstTools.removeSelectedValue();
      }
    });
    this.btnRemoveTool.setEnabled(false);
    this.btnRemoveTool.setIcon((ImageIcon)Main.getIcons16().getObject(ICON_REMOVE));

    this.btnRemoveTool.setMargin(new Insets(2, 5, 2, 5));
    this.btnRemoveTool.setToolTipText(Util.getText("frame.preferences.toolbar.buttonremove.tip"));

    this.btnMoveToolUp = new RolloverButton(new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        PreferencesFrame.this.lstTools.moveUp();
      }
    });
    this.btnMoveToolUp.setEnabled(false);
    this.btnMoveToolUp.setIcon((ImageIcon)Main.getIcons16().getObject(ICON_UP));

    this.btnMoveToolUp.setMargin(new Insets(2, 5, 2, 5));
    this.btnMoveToolUp.setToolTipText(Util.getText("frame.preferences.toolbar.buttonup.tip"));

    this.btnMoveToolDown = new RolloverButton(new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        PreferencesFrame.this.lstTools.moveDown();
      }
    });
    this.btnMoveToolDown.setEnabled(false);
    this.btnMoveToolDown.setIcon((ImageIcon)Main.getIcons16().getObject(ICON_DOWN));

    this.btnMoveToolDown.setMargin(new Insets(2, 5, 2, 5));
    this.btnMoveToolDown.setToolTipText(Util.getText("frame.preferences.toolbar.buttondown.tip"));

    // The large-buttons box and the tools list span all five columns. The five buttons sit below
    // them in columns 0 to 4: add, remove, up, down, edit.
    panel.add(cbLargeButtons, 0, 0, 5, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0, 6, 0, 5, 0, 0);

    panel.add(new JScrollPane(this.lstTools), 0, 1, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 6, 6, 0, 5, 0, 0);

    panel.add(this.btnAddTool, 0, 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 3, 0, 0, 0, 0);

    panel.add(this.btnRemoveTool, 1, 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 0, 0, 0, 0, 0);

    panel.add(this.btnMoveToolUp, 2, 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 0, 0, 0, 0, 0);

    panel.add(this.btnMoveToolDown, 3, 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 0, 0, 0, 0, 0);

    panel.add(this.btnEditTool, 4, 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 3, 0, 0, 0, 0, 0);

    return panel;
  }

  /**
   * With 4 tools: selecting index 0 gives up off and down on; index 3 gives up on and down off;
   * index 1 turns all four on. With no selection the index is -1, so up is off because -1 > 0 is
   * false, and down is off because of the empty check.
   */
  public void handleToolsListSelectionChange() {
    ToolsListModel model = (ToolsListModel)this.lstTools.getModel();
    this.btnEditTool.setEnabled(!this.lstTools.isSelectionEmpty());
    this.btnRemoveTool.setEnabled(!this.lstTools.isSelectionEmpty());
    this.btnMoveToolUp.setEnabled(this.lstTools.getSelectedIndex() > 0);
    this.btnMoveToolDown.setEnabled((!this.lstTools.isSelectionEmpty()) && (this.lstTools.getSelectedIndex() < model.getSize() - 1));
  }

  /**
   * The new frame gets the glass panel and the tools list. Z-order 0 makes it the frontmost child
   * of the glass panel, so it draws above that panel's other components.
   */
  private void openToolsFrame(int mode)
  {
    ToolEditFrame frame = new ToolEditFrame(this.glass, this.lstTools, mode);
    this.glass.add(frame);
    this.glass.setComponentZOrder(frame, 0);
    frame.setVisible(true);
  }

  /**
   * Removes the rows from the highest index down so that earlier removals do not shift the rows
   * still to be removed. For a selection of [1, 3], row 3 goes first and then row 1. Going upward
   * instead would remove row 1 and then the item that had moved into index 3, which was originally
   * row 4.
   */
  private void removeFileType() {
    int[] selectedIndices = this.lstFileTypes.getSelectedIndices();
    for (int i = selectedIndices.length - 1; i >= 0; i--)
      this.lstFileTypes.remove(selectedIndices[i]);
    this.tfFileType.requestFocusInWindow();
  }

  /**
   * Uses the stored bounds only if all four keys are present. If any key is missing, the frame
   * takes 75% of the main window and is centered: a 1000x800 window gives 750x600 at (125, 100).
   * If a stored value is not an integer, the stack trace is printed and the bounds are left
   * unchanged.
   */
  public void setBounds()
  {
    String strX = Main.getProperties().getProperty(PREF_X);
    String strY = Main.getProperties().getProperty(PREF_Y);
    String strWidth = Main.getProperties().getProperty(PREF_WIDTH);
    String strHeight = Main.getProperties().getProperty(PREF_HEIGHT);
    if ((strX != null) && (strY != null) && (strWidth != null) && (strHeight != null))
    {
      try
      {
        setBounds(Integer.parseInt(strX), Integer.parseInt(strY), Integer.parseInt(strWidth), Integer.parseInt(strHeight));
      }
      catch (NumberFormatException e) {
        e.printStackTrace();
      } } else {
      int width = (int)(Main.getFrame().getWidth()* 0.75D);
      int height = (int)(Main.getFrame().getHeight()* 0.75D);
      setBounds((Main.getFrame().getWidth() - width) / 2, (Main.getFrame().getHeight() - height) / 2, width, height);
    }
  }

  public void internalFrameActivated(InternalFrameEvent event)
  {
  }
  /**
   * Also reached from the title-bar close, which goes through DISPOSE_ON_CLOSE without calling
   * close(), so the glass panel is hidden on that path too.
   */
  public void internalFrameClosed(InternalFrameEvent event) {
    this.glass.setVisible(false);
  }
  public void internalFrameClosing(InternalFrameEvent event) {
  }
  public void internalFrameDeactivated(InternalFrameEvent event) {
  }
  public void internalFrameDeiconified(InternalFrameEvent event) {
  }
  public void internalFrameIconified(InternalFrameEvent event) {
  }
  public void internalFrameOpened(InternalFrameEvent event) {
  }
  public void componentHidden(ComponentEvent event) {
  }
  /**
   * A move writes all four values, not just x and y, so the stored set always describes one
   * consistent set of bounds that setBounds() can restore.
   */
  public void componentMoved(ComponentEvent event) {
    Main.getProperties().setProperty(PREF_X, String.valueOf(getX()));

    Main.getProperties().setProperty(PREF_Y, String.valueOf(getY()));

    Main.getProperties().setProperty(PREF_WIDTH, String.valueOf(getWidth()));

    Main.getProperties().setProperty(PREF_HEIGHT, String.valueOf(getHeight()));
  }
  /**
   * Writes the same four values as componentMoved, so a resize alone is enough to store complete
   * bounds.
   */
  public void componentResized(ComponentEvent event) {
    Main.getProperties().setProperty(PREF_X, String.valueOf(getX()));

    Main.getProperties().setProperty(PREF_Y, String.valueOf(getY()));

    Main.getProperties().setProperty(PREF_WIDTH, String.valueOf(getWidth()));

    Main.getProperties().setProperty(PREF_HEIGHT, String.valueOf(getHeight()));
  }

  public void componentShown(ComponentEvent event)
  {
  }
}
