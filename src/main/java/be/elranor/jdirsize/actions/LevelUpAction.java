/*
 * Re-roots the selected desktop's analysis one level up, at the parent of its current root, on a
 * worker thread. actionPerformed calls startActionThread, which shows the running message and
 * progress and starts run() unless a worker already exists. run builds and executes the analysis
 * for the parent and then calls stopActionThread, which hides progress and frees the thread field
 * for the next request. The thread methods are synchronized, so the field is checked and reset
 * under the same lock.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class LevelUpAction extends GenericAction implements Runnable {
	public static final String ID = "010014";
	public static final String ICON = "back";
	public static final String HELPID = "filelevelup";
	private static final String KEY_NAME = "menu.file.level.up";
	private static final String KEY_DSCR = "menu.file.level.up.tip";
	private static final String KEY_START = "message.info.analysis.running";

	/**
	 * Non-null while a worker is running; startActionThread starts no new worker while it is set.
	 */
	private Thread action = null;

	public LevelUpAction() {
		super(ID);
		putValue(Action.NAME, Util.getText(LevelUpAction.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(LevelUpAction.KEY_DSCR));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(LevelUpAction.ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(LevelUpAction.ICON));
		final KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.file.level.up.accelerator"));
		if (accel != null) {
			putValue(Action.ACCELERATOR_KEY, accel);
		} else {
			// Fallback accelerator Alt+Page Up when the accelerator property is missing or
			// unparsable.
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, InputEvent.ALT_MASK));
		}
	}

	private synchronized void startActionThread() {
		Main.getFrame().getStatusBar().showText(Util.getText(LevelUpAction.KEY_START));
		Main.getFrame().getStatusBar().showProgress(true);
		// A repeated request during a run only redisplays the status text and progress.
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
		// Needs a browser frame and an existing analysis; otherwise only the status bar is reset.
		if (desktop.getBrowserFrame() != null) {
			final DirectoryAnalysis oldAnalysis = desktop.getAnalysis();
			if (oldAnalysis != null) {
				final File parent = oldAnalysis.getRoot().getParentFile();
				// getParentFile gives null at a filesystem root, so there is nowhere to go up and
				// nothing runs. For example, a root of /home/user is reanalyzed as /home.
				if (parent != null) {
					final DirectoryAnalysis analysis = new DirectoryAnalysis(parent);
					desktop.setExecutingAnalysis(analysis);
					if (analysis.doAnalysis()) {
						desktop.setAnalysis(analysis);
						desktop.refreshFrames();
					}
					// Cleared after a cancel too, so the desktop keeps no stale executing analysis.
					desktop.setExecutingAnalysis(null);
					// Read after the run so stopActionThread keeps the cancel message shown.
					cancelled = analysis.isCancelled();
				}
			}
		}
		stopActionThread(cancelled);
	}
}
