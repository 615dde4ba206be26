/*
 * Drives the preferences frame shown on the main frame's glass pane through its cards (SettingList
 * rows 0 to 4) and its OK, Apply and Cancel buttons, then checks Main's properties, the Settings
 * getters, the View menu checks, the toolbars and the chart redraws. Components are found by
 * walking the container tree with find and all, or read from private fields by name through
 * reflection; setting boxes are matched by the label of the action they mirror. Each test saves
 * the properties it alters and restores them, either in finally or by clicking options back before
 * OK.
 */
package be.elranor.jdirsize;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.actions.GenericAction;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.gui.PreferencesFrame;
import be.elranor.jdirsize.gui.ToolEditFrame;
import be.elranor.jdirsize.gui.components.DialogButtonPanel;
import be.elranor.jdirsize.gui.components.SettingCheckBox;
import be.elranor.jdirsize.gui.components.SettingSlider;
import be.elranor.jdirsize.gui.components.SettingSpinner;
import be.elranor.jdirsize.gui.graph.Chart;
import be.elranor.jdirsize.gui.list.ActionsList;
import be.elranor.jdirsize.gui.list.FileTypeList;
import be.elranor.jdirsize.gui.list.SettingList;
import be.elranor.jdirsize.gui.list.ToolsList;
import be.elranor.jdirsize.gui.menu.ViewChartsMenu;
import be.elranor.jdirsize.gui.menu.ViewToolsMenu;
import be.elranor.jdirsize.gui.table.ColorPreferencesTable;
import be.elranor.jdirsize.gui.toolbar.ToolBarItem;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.ComboPopup;

import org.junit.jupiter.api.Test;

class PreferencesTest {

    /** Opens Edit > Preferences as the menu does and shows the given card. */
    private static PreferencesFrame open(int card) {
        TestApp.start();
        TestApp.fireAndWait(Actions.getPreferencesAction());
        return TestApp.onEdt(() -> {
            // The frame is looked for under the glass pane; if it is missing, find returns null
            // and the next find throws NullPointerException.
            PreferencesFrame frame = find((Container) Main.getFrame().getGlassPane(), PreferencesFrame.class);
            find(frame, SettingList.class).setSelectedIndex(card);
            return frame;
        });
    }

    private static DialogButtonPanel buttons(Container frame) {
        return find(frame, DialogButtonPanel.class);
    }

    private static void click(AbstractButton button) {
        TestApp.onEdt(() -> button.doClick());
    }

    /** The setting check box of the frame labelled as the action. */
    private static SettingCheckBox box(Container frame, Action action) {
        // The action name's "~" marks are removed so it matches the box text; get() throws
        // NoSuchElementException when no box has that text.
        String text = ((String) action.getValue(Action.NAME)).replace("~", "");
        return all(frame, SettingCheckBox.class).stream().filter(b -> b.getText().equals(text)).findFirst().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField sees only fields of the runtime class itself, not those inherited,
            // and any reflection failure is rethrown as IllegalStateException.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T find(Container c, Class<T> type) {
        List<T> found = all(c, type);
        // Returns the first match in depth-first order, the container itself first, or null when
        // there is none.
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The container is tested before its children, and only Container children are descended
        // into.
        if (type.isInstance(c))
            found.add(type.cast(c));
        for (Component child : c.getComponents())
            if (child instanceof Container)
                found.addAll(all((Container) child, type));
        return found;
    }

    private static void restore(String key, String value) {
        // A null saved value means the key was absent, so it is removed; Properties cannot hold a
        // null value.
        if (value == null)
            Main.getProperties().remove(key);
        else
            Main.getProperties().setProperty(key, value);
    }

    @Test
    void editPreferencesOpensTheCardsOverTheWindowAndOkApplyCancelAct() {
        // Saved as a string so Cancel and the final OK can be checked against it.
        String tips = Main.getProperties().getProperty("statusbar.menutips");
        PreferencesFrame frame = open(0);
        TestApp.onEdt(() -> {
            assertTrue(Main.getFrame().getGlassPane().isVisible());
            assertTrue(frame.isShowing());
            // Five cards, one per SettingList row.
            assertEquals(5, find(frame, SettingList.class).getModel().getSize());
            assertNotNull(find(frame, ColorPreferencesTable.class));
            assertNotNull(find(frame, ToolsList.class));
        });
        click(box(frame, Actions.getMenuTipsAction()));
        // Cancel must discard the box click, hide the frame and hide the glass pane.
        click(buttons(frame).getCancelButton());
        TestApp.onEdt(() -> {
            assertEquals(tips, Main.getProperties().getProperty("statusbar.menutips"));
            assertFalse(frame.isShowing());
            assertFalse(Main.getFrame().getGlassPane().isVisible());
        });

        PreferencesFrame again = open(0);
        click(box(again, Actions.getMenuTipsAction()));
        // Apply stores the change but keeps the frame open.
        click(buttons(again).getApplyButton());
        TestApp.onEdt(() -> {
            assertNotEquals(tips, Main.getProperties().getProperty("statusbar.menutips"));
            assertTrue(again.isShowing());
        });
        click(box(again, Actions.getMenuTipsAction()));
        // Clicking the box back and pressing OK restores the value and closes everything.
        click(buttons(again).getOKButton());
        TestApp.onEdt(() -> {
            assertEquals(tips, Main.getProperties().getProperty("statusbar.menutips"));
            assertFalse(again.isShowing());
            assertFalse(Main.getFrame().getGlassPane().isVisible());
        });
    }

    @Test
    void optionsToolBarAndMenuTipBoxesApplyAndTickTheViewMenu() {
        TestApp.start();
        String tips = Main.getProperties().getProperty("statusbar.menutips");
        ViewToolsMenu menu = Main.getFrame().getMenu().getViewMenu().getToolsMenu();
        PreferencesFrame frame = open(0);
        List<SettingCheckBox> boxes = Arrays.asList(box(frame, Actions.getToolBarAction()), box(frame, Actions.getBrowserToolBarAction()),
                box(frame, Actions.getTablesToolBarAction()), box(frame, Actions.getChartsToolBarAction()), box(frame, Actions.getMenuTipsAction()));
        // Only the first four boxes have a View menu item; the fifth, menu tips, is checked
        // through its property.
        List<AbstractButton> items = Arrays.asList(menu.getMainItem(), menu.getBrowserItem(), menu.getTablesItem(), menu.getChartsItem());
        boolean shown = boxes.get(0).isSelected();
        // Visibility of the selected tab's browser toolbar before the boxes are clicked.
        boolean browser = TestApp.onEdt(() -> Main.getFrame().getSelectedDesktop().getBrowserFrame().getToolBar().isVisible());
        boxes.forEach(PreferencesTest::click);
        click(buttons(frame).getApplyButton());
        TestApp.onEdt(() -> {
            for (int i = 0; i < items.size(); i++)
                assertEquals(boxes.get(i).isSelected(), items.get(i).isSelected());
            assertEquals(!shown, Main.getFrame().getToolBar().isVisible());
            assertEquals(!browser, Main.getFrame().getSelectedDesktop().getBrowserFrame().getToolBar().isVisible());
            assertEquals(String.valueOf(!shown), Main.getProperties().getProperty("toolbar.visible"));
            assertEquals(String.valueOf(boxes.get(4).isSelected()), Main.getProperties().getProperty("statusbar.menutips"));
            assertNotEquals(tips, Main.getProperties().getProperty("statusbar.menutips"));
            // Clicking every box again and pressing OK must bring back the first state.
            boxes.forEach(AbstractButton::doClick);
            buttons(frame).getOKButton().doClick();
            assertEquals(shown, menu.getMainItem().isSelected());
            assertEquals(shown, Main.getFrame().getToolBar().isVisible());
            assertEquals(browser, Main.getFrame().getSelectedDesktop().getBrowserFrame().getToolBar().isVisible());
            assertEquals(tips, Main.getProperties().getProperty("statusbar.menutips"));
        });
    }

    @Test
    void chartsCardAppliesEveryChartSettingAndRedrawsTheCharts() {
        TestApp.start();
        ViewChartsMenu menu = Main.getFrame().getMenu().getViewMenu().getChartsMenu();
        PreferencesFrame frame = open(1);
        List<SettingCheckBox> boxes = Arrays.asList(box(frame, Actions.getChartTitleAction()), box(frame, Actions.getChartLabelsAction()),
                box(frame, Actions.getChartValuesAction()), box(frame, Actions.getChartFooterAction()),
                box(frame, Actions.getScaleRelativeAction()), box(frame, Actions.getChartBordersAction()),
                box(frame, Actions.getChartShadowsAction()));
        // Spinners are read from private fields, while the sliders are taken in container order:
        // brightness first, then saturation.
        SettingSpinner spBorders = field(frame, "spBorderWidth");
        SettingSpinner spShadows = field(frame, "spShadowWidth");
        List<SettingSlider> sliders = all(frame, SettingSlider.class);
        Supplier<boolean[]> state = () -> new boolean[] { Settings.showChartTitle(), Settings.showChartLabels(), Settings.showChartValues(),
                Settings.showChartFooter(), Settings.isScaleRelative(), Settings.showChartBorders(), Settings.showChartShadows() };
        boolean[] before = state.get();
        int borders = Settings.getChartBordersWidth();
        int shadows = Settings.getChartShadowsWidth();
        int brightness = sliders.get(0).getValue();
        int saturation = sliders.get(1).getValue();
        boxes.forEach(PreferencesTest::click);
        TestApp.onEdt(() -> {
            // The first click may have unticked borders or shadows, which disables its spinner, so
            // that box is ticked again before its width is set; that is why only the first five
            // settings are checked as flipped.
            if (!spBorders.isEnabled())
                boxes.get(5).doClick();
            if (!spShadows.isEnabled())
                boxes.get(6).doClick();
            // The new value always differs from the current one: 5, or 6 when it is already 5; the
            // sliders use 30 and 40 the same way.
            spBorders.setValue(borders == 5 ? 6 : 5);
            spShadows.setValue(shadows == 5 ? 6 : 5);
            sliders.get(0).setValue(brightness == 30 ? 40 : 30);
            sliders.get(1).setValue(saturation == 30 ? 40 : 30);
        });
        Chart chart = TestApp.onEdt(() -> Main.getFrame().getSelectedDesktop().getChartsFrame().getSelectedChart());
        Rectangle dirty = TestApp.onEdt(() -> {
            // The chart is marked clean and Apply is pressed in the same event-thread task, so a
            // dirty region afterwards can only come from Apply.
            RepaintManager.currentManager(chart).markCompletelyClean(chart);
            buttons(frame).getApplyButton().doClick();
            return RepaintManager.currentManager(chart).getDirtyRegion(chart);
        });
        TestApp.onEdt(() -> {
            assertFalse(dirty.isEmpty());
            boolean[] after = state.get();
            for (int i = 0; i < 5; i++)
                assertEquals(!before[i], after[i]);
            assertTrue(Settings.showChartBorders() && Settings.showChartShadows());
            assertEquals(spBorders.getValue(), Settings.getChartBordersWidth());
            assertEquals(spShadows.getValue(), Settings.getChartShadowsWidth());
            // Slider percentages map to fractions, for example 30 gives 0.3f.
            assertEquals(sliders.get(0).getValue() / 100f, Settings.getColorBrightness());
            assertEquals(sliders.get(1).getValue() / 100f, Settings.getColorSaturation());
            assertEquals(!before[0], menu.getTitleItem().isSelected());
            assertEquals(!before[4], menu.getScaleItem().isSelected());
            assertTrue(menu.getBordersItem().isSelected() && menu.getShadowsItem().isSelected());
            // back as it was
            for (int i = 0; i < boxes.size(); i++)
                if (boxes.get(i).isSelected() != before[i])
                    boxes.get(i).doClick();
            spBorders.setValue(borders);
            spShadows.setValue(shadows);
            sliders.get(0).setValue(brightness);
            sliders.get(1).setValue(saturation);
            buttons(frame).getOKButton().doClick();
            assertArrayEquals(before, state.get());
            assertEquals(before[6], menu.getShadowsItem().isSelected());
            assertEquals(shadows, Settings.getChartShadowsWidth());
        });
    }

    @Test
    void fileTypesAreAddedAndRemovedUpToTenAndTheNextAnalysisUsesThem() {
        String types = Main.getProperties().getProperty("application.pref.chart.filetypes");
        PreferencesFrame frame = open(2);
        FileTypeList list = find(frame, FileTypeList.class);
        JTextField field = field(frame, "tfFileType");
        JButton add = all(frame, JButton.class).stream().filter(b -> b.getText().equals(Util.getText("frame.preferences.button.filetype.add"))).findFirst().get();
        JButton remove = all(frame, JButton.class).stream().filter(b -> b.getText().equals(Util.getText("frame.preferences.button.filetype.remove"))).findFirst().get();
        TestApp.onEdt(() -> {
            // Fills the list to ten entries named x0, x1 and so on, after whatever it already
            // holds.
            while (list.length() < 10) {
                field.setText("x" + list.length());
                add.doClick();
            }
            field.setText("log");
            // An eleventh type is refused: the list stays at ten, the text stays in the field, and
            // the status bar shows the limit with {0} replaced by 10.
            add.doClick();
            assertEquals(10, list.length());
            assertEquals("log", field.getText());
            JLabel status = find(Main.getFrame().getStatusBar(), JLabel.class);
            assertEquals(Util.getText("message.warning.filetypes.maximum").replace("{0}", "10"), status.getText());
            list.setSelectedIndices(new int[] { 0, 2 });
            // Removing rows 0 and 2 leaves eight, and the kept text is then added as the ninth
            // entry at index 8.
            remove.doClick();
            assertEquals(8, list.length());
            add.doClick();
            assertEquals(9, list.getModel().getSize());
            assertEquals("log", list.getModel().getElementAt(8));
            buttons(frame).getOKButton().doClick();
        });
        try {
            String[] kept = Settings.getFileTypes();
            assertEquals(10, kept.length);
            assertEquals("log", kept[8]);
            // A new analysis takes its categories from the stored types, and the log category
            // collects 100 from the test tree.
            DirectoryAnalysis analysis = TestApp.analyse(TestApp.makeTree()).getAnalysis();
            assertArrayEquals(kept, analysis.getFileTypeCategories());
            assertEquals(100, analysis.getFileTypeHistogram()[8]);
        } finally {
            restore("application.pref.chart.filetypes", types);
        }
    }

    @Test
    void aChartColourChosenInTheTableIsUsedByTheChartsAndStoredOnApply() {
        Color old = Settings.getColor(Settings.CLR_CHARTTITLE);
        String stored = Main.getColors().getProperty(Settings.CLR_CHARTTITLE);
        // The chosen colour always differs from the current one.
        Color chosen = old.equals(Color.red) ? Color.green : Color.red;
        PreferencesFrame frame = open(3);
        ColorPreferencesTable table = find(frame, ColorPreferencesTable.class);
        try {
            // a click on the colour cell: the editor's button opens the chooser
            AbstractButton cell = TestApp.onEdt(() -> {
                // Row 0, column 1 holds the chart title colour, the same entry as
                // Settings.getColors()[0].
                table.editCellAt(0, 1);
                return (AbstractButton) table.getEditorComponent();
            });
            // Queued rather than awaited, because the colour chooser dialog blocks until it is
            // answered.
            SwingUtilities.invokeLater(cell::doClick);
            JColorChooser chooser = TestApp.dialogComponent(JColorChooser.class);
            TestApp.onEdt(() -> {
                chooser.setColor(chosen);
                JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(chooser);
                // The OK button is found by the look and feel's own text, not by a fixed string.
                String ok = UIManager.getString("ColorChooser.okText");
                all(dialog.getContentPane(), JButton.class).stream().filter(b -> ok.equals(b.getText())).findFirst().get().doClick();
            });
            // The table must stop editing before Apply, or the new colour is not yet in the model.
            TestApp.waitFor(() -> !table.isEditing());
            TestApp.onEdt(() -> {
                buttons(frame).getApplyButton().doClick();
                assertEquals(chosen, table.getValueAt(0, 1));
                assertEquals(String.valueOf(chosen.getRGB()), Main.getColors().getProperty(Settings.CLR_CHARTTITLE));
                assertEquals(chosen, Main.getFrame().getSelectedDesktop().getChartsFrame().getSelectedChart().getTitlePaint());
                buttons(frame).getCancelButton().doClick();
            });
        } finally {
            // The colour object and the stored property are both put back, removing the property
            // if it was absent.
            Settings.getColors()[0].setColor(old);
            if (stored == null)
                Main.getColors().remove(Settings.CLR_CHARTTITLE);
            else
                Main.getColors().setProperty(Settings.CLR_CHARTTITLE, stored);
        }
    }

    /** Add or Edit: answers the tool editor with the command (or a separator if null) and the appearance. */
    private static void editTool(AbstractButton opener, Action command, int appearance) {
        click(opener);
        TestApp.onEdt(() -> {
            ToolEditFrame editor = find((Container) Main.getFrame().getGlassPane(), ToolEditFrame.class);
            // With a null command, the first radio button in the editor is clicked for a
            // separator; otherwise the action's row is selected by ID.
            if (command == null)
                find(editor, JRadioButton.class).doClick();
            else {
                ActionsList actions = find(editor, ActionsList.class);
                for (int i = 0; i < actions.getModel().getSize(); i++)
                    if (((GenericAction) command).getID().equals(((ToolBarItem) actions.getModel().getElementAt(i)).getItemID()))
                        actions.setSelectedIndex(i);
            }
            find(editor, JComboBox.class).setSelectedIndex(appearance);
            buttons(editor).getOKButton().doClick();
            assertFalse(editor.isShowing());
        });
    }

    private static List<String> ids(Container items) {
        List<String> ids = new ArrayList<>();
        for (Component item : items.getComponents())
            ids.add(item instanceof ToolBarItem && ((ToolBarItem) item).getItemID() != null ? ((ToolBarItem) item).getItemID() : "_");
        return ids;
    }

    /** Moves the mouse over the given point of the component, and clicks there if asked. */
    private static void mouse(Robot robot, Component c, Supplier<Point> at, boolean click) {
        Point p = TestApp.onEdt(() -> {
            Point q = at.get();
            // The point is converted to screen coordinates on the event thread, because the Robot
            // moves in screen space.
            SwingUtilities.convertPointToScreen(q, c);
            return q;
        });
        robot.mouseMove(p.x, p.y);
        if (click) {
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        // Waits until the events the Robot posted have been handled.
        robot.waitForIdle();
    }

    @Test
    void theToolEditorsAppearanceListAndTheTipsOpenOverTheGlassPane() throws Exception {
        Robot robot = new Robot();
        PreferencesFrame frame = open(4);
        AbstractButton add = field(frame, "btnAddTool");
        // a tool tip shows in a window of its own, above the frames on the glass pane
        mouse(robot, add, () -> new Point(add.getWidth() / 2, add.getHeight() / 2), false);
        // The tip must appear in a window other than the main frame, which puts it above the glass
        // pane the frames sit on.
        TestApp.waitFor(() -> Arrays.stream(Window.getWindows())
                .anyMatch(w -> w != Main.getFrame() && w.isShowing() && find(w, JToolTip.class) != null));
        click(add);
        ToolEditFrame editor = TestApp.onEdt(() -> find((Container) Main.getFrame().getGlassPane(), ToolEditFrame.class));
        JComboBox<?> appearance = find(editor, JComboBox.class);
        // Clicks 5 pixels inside the combo's right edge, where the arrow button is.
        mouse(robot, appearance, () -> new Point(appearance.getWidth() - 5, appearance.getHeight() / 2), true);
        JList<?> list = TestApp.onEdt(() -> ((ComboPopup) appearance.getUI().getAccessibleChild(appearance, 0)).getList());
        TestApp.waitFor(list::isShowing);
        // The popup list must live in its own window rather than in the main frame.
        TestApp.onEdt(() -> assertNotEquals(Main.getFrame(), SwingUtilities.getWindowAncestor(list)));
        // Row 2 is clicked near its left edge and mid height, so the selection must become index
        // 2.
        Rectangle row = TestApp.onEdt(() -> list.getCellBounds(2, 2));
        mouse(robot, list, () -> new Point(row.x + 10, row.y + row.height / 2), true);
        TestApp.waitFor(() -> appearance.getSelectedIndex() == 2);
        click(buttons(editor).getCancelButton());
        click(buttons(frame).getCancelButton());
    }

    @Test
    void toolbarCardEditsTheMainToolBarItemsAndLargeButtons() {
        GenericAction help = Actions.getHelpAction(), about = Actions.getAboutAction();
        String[] keys = { "toolbar.items", "toolbar.buttons.large", "toolbar.button.icon." + about.getID(), "toolbar.button.text." + about.getID() };
        String[] saved = new String[keys.length];
        for (int i = 0; i < keys.length; i++)
            saved[i] = Main.getProperties().getProperty(keys[i]);
        PreferencesFrame frame = open(4);
        ToolsList tools = find(frame, ToolsList.class);
        AbstractButton add = field(frame, "btnAddTool"), edit = field(frame, "btnEditTool"), remove = field(frame, "btnRemoveTool"),
                up = field(frame, "btnMoveToolUp"), down = field(frame, "btnMoveToolDown");
        try {
            TestApp.onEdt(() -> {
                tools.clearSelection();
                // With nothing selected, only Add is enabled.
                assertEquals(Arrays.asList(true, false, false, false, false),
                        Arrays.asList(add.isEnabled(), edit.isEnabled(), remove.isEnabled(), up.isEnabled(), down.isEnabled()));
            });
            int n = tools.getModel().getSize();
            // Help with appearance 1 lands at row n, and a separator follows at n+1 and stays
            // selected; moving it up puts it at row n.
            editTool(add, help, 1);
            editTool(add, null, 0);
            click(up);
            TestApp.onEdt(() -> {
                assertEquals(n, tools.getSelectedIndex());
                assertTrue(up.isEnabled() && down.isEnabled() && edit.isEnabled() && remove.isEnabled());
                tools.setSelectedIndex(0);
                assertFalse(up.isEnabled());
            });
            // Removing row 0 clears the selection and shifts everything up, leaving the separator
            // at n-1 and help at n, the last row.
            click(remove);
            TestApp.onEdt(() -> {
                assertEquals(Arrays.asList(false, false, false, false),
                        Arrays.asList(edit.isEnabled(), remove.isEnabled(), up.isEnabled(), down.isEnabled()));
                tools.setSelectedIndex(n);
                assertFalse(down.isEnabled());
                assertEquals(help.getID(), ((ToolBarItem) tools.getSelectedValue()).getItemID());
            });
            // Editing row n replaces help with about, giving the expected about at n and "_" at
            // n-1.
            editTool(edit, about, 2);
            // the apply order: the list as it stands
            List<String> expected = TestApp.onEdt(() -> {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < tools.getModel().getSize(); i++) {
                    String id = ((ToolBarItem) tools.getModel().getElementAt(i)).getItemID();
                    ids.add(id == null ? "_" : id);
                }
                return ids;
            });
            assertEquals(about.getID(), expected.get(n));
            assertEquals("_", expected.get(n - 1));
            SettingCheckBox cbLarge = box(frame, Actions.getLargeToolButtonsAction());
            boolean large = cbLarge.isSelected();
            click(cbLarge);
            click(buttons(frame).getApplyButton());
            TestApp.onEdt(() -> {
                assertEquals(String.join(",", expected), Main.getProperties().getProperty("toolbar.items"));
                // Appearance 2 stores true under both the icon and the text keys of about.
                assertEquals("true", Main.getProperties().getProperty(keys[2]));
                assertEquals("true", Main.getProperties().getProperty(keys[3]));
                assertEquals(expected, ids(Main.getFrame().getToolBar()));
                assertEquals(String.valueOf(!large), Main.getProperties().getProperty("toolbar.buttons.large"));
                assertEquals(!large, Main.getFrame().getMenu().getViewMenu().getToolsMenu().getLargeButtonsItem().isSelected());
                cbLarge.doClick();
                buttons(frame).getOKButton().doClick();
                assertEquals(large, Main.getFrame().getMenu().getViewMenu().getToolsMenu().getLargeButtonsItem().isSelected());
            });
        } finally {
            TestApp.onEdt(() -> {
                for (int i = 0; i < keys.length; i++)
                    restore(keys[i], saved[i]);
                // After the saved keys are restored, the toolbar is rebuilt from them.
                Main.getFrame().resetToolBar();
            });
        }
    }

    @Test
    void chartWidthsApplyAndCloseWhenATabHasNoChartsFrame() {
        TestApp.start();
        // Closes the charts frame of the selected tab, so OK on the charts card must work without
        // one.
        TestApp.fireAndWait(Actions.getToggleChartsAction());
        int borders = Settings.getChartBordersWidth();
        try {
            PreferencesFrame frame = open(1);
            SettingSpinner spBorders = field(frame, "spBorderWidth");
            TestApp.onEdt(() -> {
                assertNull(Main.getFrame().getSelectedDesktop().getChartsFrame());
                spBorders.setValue(borders == 5 ? 6 : 5);
                buttons(frame).getOKButton().doClick();
                assertEquals(spBorders.getValue(), Settings.getChartBordersWidth());
                assertFalse(frame.isShowing());
            });
        } finally {
            Main.getProperties().setProperty("application.pref.chart.borders.width", String.valueOf(borders));
            // Toggles the frame back for later tests.
            TestApp.fireAndWait(Actions.getToggleChartsAction());
        }
    }

    @Test
    void sortingAnAnalysisLeavesTheDefaultFileTypesOfTheCardAlone() {
        // Removing the key leaves the card with its default types; the old value is returned for
        // restore.
        String types = (String) Main.getProperties().remove("application.pref.chart.filetypes");
        try {
            TestApp.analyse(TestApp.makeTree());
            // Sorting the analysis by label must not reorder the default list the card shows.
            TestApp.fireAndWait(Actions.getSortByLabelAction());
            PreferencesFrame frame = open(2);
            TestApp.onEdt(() -> {
                FileTypeList list = find(frame, FileTypeList.class);
                List<String> shown = new ArrayList<>();
                for (int i = 0; i < list.length(); i++)
                    shown.add((String) list.getModel().getElementAt(i));
                buttons(frame).getCancelButton().doClick();
                assertEquals(Arrays.asList("avi", "doc", "exe", "jpg", "mp3", "mpg", "pdf", "rar", "wmv", "zip"), shown);
            });
        } finally {
            restore("application.pref.chart.filetypes", types);
        }
    }
}
