package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Re-runs the analysis of the selected desktop's current root on its own thread.
 */
final class UpdateAction extends GenericAction implements Runnable {
	public static final String ID = "010012";
	public static final String ICON = "reload";
	public static final String HELPID = "fileupdate";
	private static final String KEY_NAME = "menu.file.update";
	private static final String KEY_DSCR = "menu.file.update.tip";
	private static final String KEY_START = "message.info.analysis.running";

	private Thread action = null;

	public UpdateAction() {
		super(ID);
		putValue(Action.NAME, Util.getText(UpdateAction.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(UpdateAction.KEY_DSCR));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(UpdateAction.ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(UpdateAction.ICON));
		final KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.file.update.accelerator"));
		if (accel != null) {
			putValue(Action.ACCELERATOR_KEY, accel);
		} else {
			// Fallback accelerator F5 with no modifier (0) when the property is missing or
			// unparsable.
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
		}
	}

	private synchronized void startActionThread() {
		Main.getFrame().getStatusBar().showText(Util.getText(UpdateAction.KEY_START));
		Main.getFrame().getStatusBar().showProgress(true);
		// A reload requested while a worker is recorded starts no second thread.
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
		final DirectoryAnalysis oldAnalysis = desktop.getAnalysis();
		// With no analysis yet there is nothing to reload; the status bar is still reset below.
		if (oldAnalysis != null) {
			// A new analysis on the same root; the old one stays displayed unless this one returns
			// true.
			final DirectoryAnalysis analysis = new DirectoryAnalysis(oldAnalysis.getRoot());
			desktop.setExecutingAnalysis(analysis);
			if (analysis.doAnalysis()) {
				desktop.setAnalysis(analysis);
				desktop.refreshFrames();
			}
			// Cleared after a cancel too, so the desktop keeps no stale executing analysis.
			desktop.setExecutingAnalysis(null);
			cancelled = analysis.isCancelled();
		}
		// Runs whether or not a reload happened, so the progress indicator is cleared.
		stopActionThread(cancelled);
	}
}
