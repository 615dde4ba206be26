/*
 * Drives the charts frame of an analysed tree through the application's actions and menu items,
 * and checks each result by painting the selected chart into an image and comparing the pixel
 * arrays. Before each test, analyseTree analyses a fresh tree and makes sure the charts frame
 * exists, then stores the desktop and frame in fields that the helpers read. A pixel array that
 * differs from an earlier one shows a redraw, and an equal one shows a return to the earlier look.
 * Properties changed in Main are saved first and put back in finally blocks.
 */
package be.elranor.jdirsize;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.gui.ChartsFrame;
import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.gui.graph.Chart;
import be.elranor.jdirsize.gui.graph.FileDateHistogram;
import be.elranor.jdirsize.gui.graph.FileSizeHistogram;
import be.elranor.jdirsize.gui.graph.FileTypeHistogram;
import be.elranor.jdirsize.gui.menu.CheckBoxMenuItem;
import be.elranor.jdirsize.gui.menu.ViewChartsMenu;
import be.elranor.jdirsize.util.Settings;
import be.elranor.jdirsize.util.Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.Action;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChartsTest {

    /**
     * Analysis tab made by analyseTree; set again before every test.
     */
    private Desktop desktop;
    /**
     * Charts frame of that tab; setup fires the toggle action when it is missing, so it is
     * expected to be present.
     */
    private ChartsFrame charts;

    /** Analyses the test tree, with a 700 byte x.pdf added at its root, in the selected tab. */
    @BeforeEach
    void analyseTree() throws Exception {
        TestApp.start();
        File root = TestApp.makeTree();
        // The 700 byte pdf is what the first test finds under the "pdf" category and inside the "0
        // - 1Kb" bucket.
        TestApp.write(root.toPath().resolve("x.pdf"), 700, 0L);
        desktop = TestApp.analyse(root);
        // The toggle action runs only when the tab has no charts frame, so a frame that already
        // exists is left as it is.
        if (TestApp.onEdt(() -> desktop.getChartsFrame() == null))
            TestApp.fireAndWait(Actions.getToggleChartsAction());
        charts = TestApp.onEdt(() -> desktop.getChartsFrame());
    }

    /** Selects the Directories (0) or Files (1) tab of the charts frame, as a click on it does. */
    private void showTab(int index) {
        // Only direct children of the content pane are searched; a tabbed pane nested deeper is
        // not found and the call changes nothing.
        TestApp.onEdt(() -> {
            for (Component c : charts.getContentPane().getComponents())
                if (c instanceof JTabbedPane)
                    ((JTabbedPane) c).setSelectedIndex(index);
        });
    }

    private Chart shownChart() {
        // The chart is read on the event thread because it depends on the tab the frame has
        // selected.
        return TestApp.onEdt(() -> charts.getSelectedChart());
    }

    /** Paints the chart as the screen shows it and returns its pixels. */
    private static int[] draw(Chart chart) {
        return TestApp.onEdt(() -> {
            // The image takes the chart's current size, so the chart must already be laid out;
            // BufferedImage rejects a width or height of zero with IllegalArgumentException.
            BufferedImage image = new BufferedImage(chart.getWidth(), chart.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            chart.paint(g);
            g.dispose();
            // With a null target array, getRGB allocates width times height ints in row order, so
            // Arrays.equals on two results compares every pixel.
            return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        });
    }

    /** Runs the action on the event thread as a menu item does, passing on what it throws. */
    private static void perform(Action action) {
        // The main frame returned by TestApp.start() serves as the event source, with a null
        // command string.
        TestApp.onEdt(() -> action.actionPerformed(new ActionEvent(TestApp.start(), ActionEvent.ACTION_PERFORMED, null)));
    }

    private static long valueOf(String[] labels, long[] values, String label) {
        // indexOf gives -1 for a label that is not present, so a missing label throws
        // ArrayIndexOutOfBoundsException instead of failing an assertion.
        return values[Arrays.asList(labels).indexOf(label)];
    }

    @Test
    void filesToolBarShowsTheSizeTypeAndDateHistograms() {
        DirectoryAnalysis analysis = desktop.getAnalysis();
        // Tab 1 holds the file charts that the three show actions switch between.
        showTab(1);
        TestApp.fireAndWait(Actions.getShowFileTypeHistogramAction());
        assertInstanceOf(FileTypeHistogram.class, shownChart());
        int[] types = draw(shownChart());
        assertEquals(700, valueOf(analysis.getFileTypeCategories(), analysis.getFileTypeHistogram(), "pdf"));
        assertEquals(63600, valueOf(analysis.getFileTypeCategories(), analysis.getFileTypeHistogram(), "other"));

        TestApp.fireAndWait(Actions.getShowFileSizeHistogramAction());
        assertInstanceOf(FileSizeHistogram.class, shownChart());
        int[] sizes = draw(shownChart());
        // The 700 byte pdf falls in the lowest bucket, so 600 of these 1300 bytes come from the
        // tree itself.
        assertEquals(1300, valueOf(analysis.getFileSizeLabels(), analysis.getFileSizeHistogram(), "0 - 1Kb"));
        assertEquals(60000, valueOf(analysis.getFileSizeLabels(), analysis.getFileSizeHistogram(), "16Kb - 64Kb"));

        TestApp.fireAndWait(Actions.getShowFileDateHistogramAction());
        assertInstanceOf(FileDateHistogram.class, shownChart());
        String[] dates = analysis.getFileDateLabels();
        // Labels come from the resource bundle through Util.getText, so the lookup follows
        // whatever language is active.
        assertEquals(4, valueOf(dates, analysis.getFileDateHistogram(), Util.getText("frame.charts.filedatehistogram.label0")));
        assertEquals(1, valueOf(dates, analysis.getFileDateHistogram(), Util.getText("frame.charts.filedatehistogram.label3")));
        int[] ages = draw(shownChart());
        // Each pair of paintings must differ, which shows that three distinct charts were drawn
        // rather than one chart reused.
        assertFalse(Arrays.equals(types, sizes) || Arrays.equals(sizes, ages) || Arrays.equals(types, ages));
    }

    @Test
    void sortByLabelAndByValueReorderTheBarsAndReverseOnTheNextPress() {
        showTab(1);
        TestApp.fireAndWait(Actions.getShowFileSizeHistogramAction());
        // Both arrays are kept by reference and read again after the sort actions, so the checks
        // only pass if sorting reorders these same arrays in place.
        String[] labels = desktop.getAnalysis().getFileSizeLabels();
        long[] bytes = desktop.getAnalysis().getFileSizeHistogram();
        int[] before = draw(shownChart());

        TestApp.fireAndWait(Actions.getSortByLabelAction());
        // The clone is a snapshot of the order after the first press; the array itself keeps
        // changing.
        List<String> once = Arrays.asList(labels.clone());
        int[] sorted = draw(shownChart());
        assertFalse(Arrays.equals(before, sorted));
        TestApp.fireAndWait(Actions.getSortByLabelAction());
        // Reversing the snapshot gives the order the second press must produce.
        Collections.reverse(once);
        assertEquals(once, Arrays.asList(labels));
        assertFalse(Arrays.equals(sorted, draw(shownChart())));

        TestApp.fireAndWait(Actions.getSortByValueAction());
        // The largest or smallest value after the first value sort must end up last after the
        // second press.
        long first = bytes[0];
        sorted = draw(shownChart());
        TestApp.fireAndWait(Actions.getSortByValueAction());
        assertEquals(first, bytes[bytes.length - 1]);
        // This holds because the buckets differ in size, for example 1300 against 60000.
        assertTrue(bytes[0] != first);
        assertFalse(Arrays.equals(sorted, draw(shownChart())));
    }

    @Test
    void chartOptionsAndFontSizeRedrawTheChartInEveryTabAndTheMenuCheckFollows() {
        showTab(1);
        TestApp.fireAndWait(Actions.getShowFileSizeHistogramAction());
        ViewChartsMenu menu = TestApp.onEdt(() -> TestApp.start().getMenu().getViewMenu().getChartsMenu());
        // Each menu item is paired with the Settings getter it must track. Map.of has no fixed
        // iteration order, so every loop pass toggles an option and puts it back on its own.
        Map<CheckBoxMenuItem, BooleanSupplier> options = Map.of(menu.getScaleItem(), Settings::isScaleRelative,
                menu.getTitleItem(), Settings::showChartTitle, menu.getLabelsItem(), Settings::showChartLabels,
                menu.getValuesItem(), Settings::showChartValues, menu.getFooterItem(), Settings::showChartFooter,
                menu.getBordersItem(), Settings::showChartBorders, menu.getShadowsItem(), Settings::showChartShadows);
        // Raw property strings are kept so the finally block can write them back unchanged.
        String chartsVisible = Main.getProperties().getProperty("window.charts.visible");
        String fontSize = Main.getProperties().getProperty("application.pref.chart.fontsize");
        // A second tab whose charts frame is closed
        TestApp.fire(Actions.getAddAnalysisAction());
        TestApp.choose(null);
        Desktop other = TestApp.desktop();
        TestApp.fireAndWait(Actions.getToggleChartsAction());
        // The analysed tab is selected again so that shownChart reads its chart.
        TestApp.onEdt(() -> TestApp.start().getDesktops().setSelectedComponent(desktop));
        try {
            for (Map.Entry<CheckBoxMenuItem, BooleanSupplier> option : options.entrySet()) {
                int[] before = draw(shownChart());
                // doClick(0) clicks with no press delay, so the menu action runs straight away on
                // the event thread.
                TestApp.onEdt(() -> option.getKey().doClick(0));
                assertFalse(Arrays.equals(before, draw(shownChart())), option.getKey().getText());
                // After the click, the check mark and the stored setting must agree.
                assertEquals(option.getValue().getAsBoolean(), option.getKey().isSelected());
                TestApp.onEdt(() -> option.getKey().doClick(0));
                // The second click restores the setting, and the painting must then match the
                // first one pixel for pixel.
                assertArrayEquals(before, draw(shownChart()));
            }
            // Font size is set to 7 directly in the properties. One smaller step reads back 6, a
            // second step stays at 6, so 6 is the floor, and one larger step returns to 7 with the
            // first painting.
            Main.getProperties().setProperty("application.pref.chart.fontsize", "7");
            int[] seven = draw(shownChart());
            perform(Actions.getFontSmallerAction());
            assertEquals(6, Settings.getFontSize());
            assertFalse(Arrays.equals(seven, draw(shownChart())));
            perform(Actions.getFontSmallerAction());
            assertEquals(6, Settings.getFontSize());
            perform(Actions.getFontLargerAction());
            assertArrayEquals(seven, draw(shownChart()));
        } finally {
            Main.getProperties().setProperty("application.pref.chart.fontsize", fontSize);
            // The added tab is selected before the close action so that the close removes it and
            // not the analysed tab.
            TestApp.onEdt(() -> TestApp.start().getDesktops().setSelectedComponent(other));
            TestApp.fireAndWait(Actions.getCloseAnalysisAction());
            // Toggling charts in the second tab can store a new visibility value, so the saved one
            // is written back.
            Main.getProperties().setProperty("window.charts.visible", chartsVisible);
        }
    }

    @Test
    void chartsToolbarMenuHidesAndShowsTheToolBar() {
        // The toolbar's null check treats a frame without a toolbar as hidden; the two clicks
        // leave the state as they found it.
        CheckBoxMenuItem item = TestApp.onEdt(() -> TestApp.start().getMenu().getViewMenu().getToolsMenu().getChartsItem());
        boolean shown = TestApp.onEdt(() -> charts.getToolBar() != null && charts.getToolBar().isShowing());
        TestApp.onEdt(() -> item.doClick(0));
        assertEquals(!shown, TestApp.onEdt(() -> charts.getToolBar() != null && charts.getToolBar().isShowing()));
        assertEquals(!shown, item.isSelected());
        TestApp.onEdt(() -> item.doClick(0));
        assertEquals(shown, TestApp.onEdt(() -> charts.getToolBar() != null && charts.getToolBar().isShowing()));
    }

    @Test
    void printChartDrawsTheChartOnScreenInsideThePrintableArea() {
        showTab(0);
        Printable chart = (Printable) shownChart();
        // A default PageFormat is a portrait Letter page of 612 by 792 points with one inch
        // margins, so the imageable area starts at 72,72 and is 468 by 648.
        PageFormat page = new PageFormat();
        BufferedImage paper = new BufferedImage((int) page.getWidth(), (int) page.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = paper.createGraphics();
        // The page is filled white first, so any pixel that is not white counts as drawn by the
        // chart.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, paper.getWidth(), paper.getHeight());
        // Page 0 exists and page 1 does not, so the chart prints on exactly one page.
        assertEquals(Printable.PAGE_EXISTS, (int) TestApp.onEdt(() -> chart.print(g, page, 0)));
        assertEquals(Printable.NO_SUCH_PAGE, (int) TestApp.onEdt(() -> chart.print(g, page, 1)));
        int inside = 0;
        int outside = 0;
        for (int x = 0; x < paper.getWidth(); x++)
            for (int y = 0; y < paper.getHeight(); y++)
                if (paper.getRGB(x, y) != Color.WHITE.getRGB()) {
                    // Half-open bounds match the imageable rectangle, so a pixel on its right or
                    // bottom edge counts as outside.
                    if (x >= page.getImageableX() && x < page.getImageableX() + page.getImageableWidth()
                            && y >= page.getImageableY() && y < page.getImageableY() + page.getImageableHeight())
                        inside++;
                    else
                        outside++;
                }
        // 10000 pixels is about 3 percent of the 303264 pixels in the imageable area, enough to
        // rule out a blank or border-only print.
        assertTrue(inside > 10000, "drawn pixels: " + inside);
        assertEquals(0, outside);
    }
}
