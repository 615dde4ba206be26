package be.elranor.jdirsize.gui;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.gui.components.InternalFrame;
import be.elranor.jdirsize.util.Util;

import java.beans.PropertyVetoException;

import javax.swing.Icon;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

/**
 * One analysis tab: a desktop holding the table, charts and browser frames of its analysis.
 * No frame is built here; MainFrame adds them once the tab is selected.
 */
public final class Desktop extends JDesktopPane {

	/** Icon shown on every analysis tab. */
	private static final String ICON = "desktop";

	/** Last completed analysis, or null. */
	private DirectoryAnalysis analysis = null;
	/** Analysis running now, or null. */
	private DirectoryAnalysis executingAnalysis = null;

	private TableFrame tableFrame = null;
	private ChartsFrame chartsFrame = null;
	private BrowserFrame browserFrame = null;

	/**
	 * Creates an empty analysis desktop.
	 */
	public Desktop() {
		super();
		setName(Util.getText("desktop.name"));
	}

	/**
	 * Returns the icon of the analysis tabs.
	 * @return the tab icon.
	 */
	public static Icon getIcon() {
		return (Icon) Main.getIcons16().getObject(ICON);
	}

	public DirectoryAnalysis getAnalysis() {
		return analysis;
	}

	public void setAnalysis(DirectoryAnalysis analysis) {
		this.analysis = analysis;
	}

	public DirectoryAnalysis getExecutingAnalysis() {
		return executingAnalysis;
	}

	public void setExecutingAnalysis(DirectoryAnalysis executingAnalysis) {
		this.executingAnalysis = executingAnalysis;
	}

	/**
	 * Returns the table frame, or null when it is not shown.
	 * @return the table frame.
	 */
	public TableFrame getTableFrame() {
		return (TableFrame) shown(tableFrame);
	}

	/**
	 * Returns the charts frame, or null when it is not shown.
	 * @return the charts frame.
	 */
	public ChartsFrame getChartsFrame() {
		return (ChartsFrame) shown(chartsFrame);
	}

	/**
	 * Returns the browser frame, or null when it is not shown.
	 * @return the browser frame.
	 */
	public BrowserFrame getBrowserFrame() {
		return (BrowserFrame) shown(browserFrame);
	}

	/**
	 * Adds the table frame, showing the current analysis.
	 */
	public void addTableFrame() {
		tableFrame = new TableFrame(this);
		addFrame(tableFrame);
		tableFrame.refresh();
	}

	/**
	 * Adds the charts frame, showing the current analysis.
	 */
	public void addChartsFrame() {
		chartsFrame = new ChartsFrame(this);
		addFrame(chartsFrame);
		chartsFrame.refresh();
	}

	/**
	 * Adds the browser frame, showing the current analysis.
	 */
	public void addBrowserFrame() {
		browserFrame = new BrowserFrame(this);
		addFrame(browserFrame);
		browserFrame.refresh();
	}

	/**
	 * Refreshes every frame present with the current analysis. May be called from any thread:
	 * the frames are refreshed on the event dispatch thread.
	 */
	public void refreshFrames() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (getTableFrame() != null)
					getTableFrame().refresh();
				if (getChartsFrame() != null)
					getChartsFrame().refresh();
				if (getBrowserFrame() != null)
					getBrowserFrame().refresh();
			}
		});
	}

	/**
	 * Arranges the open frames side by side in a grid filling the desktop.
	 * @throws PropertyVetoException when a frame refuses to leave its maximized or iconified state.
	 */
	public void tileFrames() throws PropertyVetoException {
		JInternalFrame[] frames = getAllFrames();
		if (frames.length == 0)
			return;
		int cols = (int) Math.ceil(Math.sqrt(frames.length));
		int rows = (int) Math.ceil((double) frames.length / cols);
		int w = getWidth() / cols;
		int h = getHeight() / rows;
		for (int i = 0; i < frames.length; i++) {
			frames[i].setMaximum(false);
			frames[i].setIcon(false);
			frames[i].setBounds((i % cols) * w, (i / cols) * h, w, h);
		}
	}

	/**
	 * Arranges the open frames in a cascade from the top left corner.
	 * @throws PropertyVetoException when a frame refuses to leave its maximized or iconified state.
	 */
	public void cascadeFrames() throws PropertyVetoException {
		JInternalFrame[] frames = getAllFrames();
		int step = 30;
		int w = getWidth() - step * (frames.length - 1);
		int h = getHeight() - step * (frames.length - 1);
		for (int i = 0; i < frames.length; i++) {
			frames[i].setMaximum(false);
			frames[i].setIcon(false);
			frames[i].setBounds(i * step, i * step, w, h);
			frames[i].toFront();
		}
	}

	private void addFrame(InternalFrame frame) {
		add(frame);
		frame.setBounds();
		frame.setVisible(true);
	}

	private static JInternalFrame shown(JInternalFrame frame) {
		return frame != null && !frame.isClosed() ? frame : null;
	}
}
