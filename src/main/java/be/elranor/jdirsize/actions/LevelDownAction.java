/*
 * Re-roots the selected desktop's analysis at the directory selected in its browser tree, running
 * the new analysis on a worker thread. actionPerformed only calls startActionThread, which shows
 * the running message and progress and starts run() unless a worker already exists. run builds and
 * executes the analysis and then calls stopActionThread, which hides progress and frees the thread
 * field. Both thread methods are synchronized on the action, so the field is checked and reset
 * under one lock.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.analyzer.DirectoryTreeNode;
import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.util.Util;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

final class LevelDownAction extends GenericAction implements Runnable {
	public static final String ID = "010013";
	public static final String ICON = "forward";
	public static final String HELPID = "fileleveldown";
	private static final String KEY_NAME = "menu.file.level.down";
	private static final String KEY_DSCR = "menu.file.level.down.tip";
	private static final String KEY_START = "message.info.analysis.running";

	/**
	 * Non-null while a worker is running, and it keeps a second analysis thread from being
	 * started.
	 */
	private Thread action = null;

	public LevelDownAction() {
		super(ID);
		putValue(Action.NAME, Util.getText(LevelDownAction.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(LevelDownAction.KEY_DSCR));
		// The long description holds the help id rather than text.
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(LevelDownAction.ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(LevelDownAction.ICON));
		final KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.file.level.down.accelerator"));
		if (accel != null) {
			// The key comes from the accelerator property; if it is missing or unparsable,
			// Alt+Page Down is used instead.
			putValue(Action.ACCELERATOR_KEY, accel);
		} else {
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, InputEvent.ALT_MASK));
		}
	}

	private synchronized void startActionThread() {
		Main.getFrame().getStatusBar().showText(Util.getText(LevelDownAction.KEY_START));
		Main.getFrame().getStatusBar().showProgress(true);
		// A repeated request during a run only redisplays the status; the running worker is kept.
		if (action == null) {
			action = new Thread(this);
			action.start();
		}
	}

	/**
	 * @param cancelled true when the analysis was cancelled, so the cancel message stays shown.
	 */
	private synchronized void stopActionThread(final boolean cancelled) {
		if (!cancelled) {
			Main.getFrame().getStatusBar().showText(null);
		}
		Main.getFrame().getStatusBar().showProgress(false);
		if (action != null) {
			action = null;
		}
	}

	@Override
	public void actionPerformed(final ActionEvent ev) {
		startActionThread();
	}

	@Override
	public void run() {
		boolean cancelled = false;
		// The tab selected at the start keeps the analysis, even when another tab is selected meanwhile.
		final Desktop desktop = Main.getFrame().getSelectedDesktop();
		if (desktop.getBrowserFrame() != null) {
			final TreePath selectedPath = desktop.getBrowserFrame().getTree().getSelectionPath();
			// With nothing selected in the tree, the action ends without analyzing anything.
			if (selectedPath != null) {
				final DirectoryTreeNode selectedNode = (DirectoryTreeNode) selectedPath.getLastPathComponent();
				// A file node cannot become a root, so the action beeps and analyzes nothing. For
				// example, selecting the directory docs under the current root makes docs the new
				// root.
				if (selectedNode.isDirectory()) {
					final DirectoryAnalysis analysis = new DirectoryAnalysis(selectedNode);
					desktop.setExecutingAnalysis(analysis);
					if (analysis.doAnalysis()) {
						desktop.setAnalysis(analysis);
						desktop.refreshFrames();
					}
					// Cleared after a cancel too, so the desktop keeps no stale executing analysis.
					desktop.setExecutingAnalysis(null);
					// Read after the run so stopActionThread can leave the cancel message in the
					// status bar.
					cancelled = analysis.isCancelled();
				} else {
					Toolkit.getDefaultToolkit().beep();
				}
			}
		}
		stopActionThread(cancelled);
	}
}
