/*
 * Lets the user choose a directory and analyzes it on a background thread, putting the result into
 * the selected desktop. actionPerformed runs on the event thread, shows a directories-only chooser
 * and, on approval, starts run() through startActionThread. run reads the chosen file from the
 * shared dialog field, and stopActionThread clears the status bar and the thread field when it
 * ends.
 */
package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.KeyStroke;

final class ActionNewRoot extends AbstractAction implements Runnable {
	private static final String KEY_NAME = "menu.file.root.new";
	private static final String KEY_DSCR = "menu.file.root.new.help";
	private static final String ICON = "root_new";

	private static final String KEY_ACTION = "menu.file.root.new";
	private static final String KEY_HINT = "menu.file.root.new.help";
	private static final String KEY_START = "message.info.analysis.running";

	/**
	 * Non-null while a worker exists. startActionThread checks it so only one worker is started,
	 * and stopActionThread resets it for the next request.
	 */
	private Thread action = null;
	/**
	 * Set by actionPerformed and read by run on the worker thread to get the selected directory.
	 */
	JFileChooser dialog = null;

	public ActionNewRoot() {
		super();
		putValue(Action.NAME, Util.getText(ActionNewRoot.KEY_NAME));
		putValue(Action.SHORT_DESCRIPTION, Util.getText(ActionNewRoot.KEY_DSCR));
		putValue(Action.SMALL_ICON, (ImageIcon) Main.getIcons22().getObject(ActionNewRoot.ICON));
		try {
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(Main.getKeys().getString(ActionNewRoot.KEY_NAME)));
		} catch (final MissingResourceException e) {
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
		}
	}

	private void startActionThread() {
		Main.getFrame().getStatusBar().showText(Util.getText(ActionNewRoot.KEY_START));
		Main.getFrame().getStatusBar().showProgress(true);
		// If a worker is still running, the status text is refreshed but no second thread starts.
		if (action == null) {
			action = new Thread(this);
			action.start();
		}
	}

	private void stopActionThread() {
		Main.getFrame().getStatusBar().showText(null);
		Main.getFrame().getStatusBar().showProgress(false);
		if (action != null) {
			action = null;
		}
	}

	@Override
	public void actionPerformed(final ActionEvent ev) {
		dialog = new JFileChooser();
		dialog.setApproveButtonText(Util.getText(ActionNewRoot.KEY_ACTION));
		dialog.setApproveButtonToolTipText(Util.getText(ActionNewRoot.KEY_HINT));
		dialog.setDialogTitle(Util.getText(ActionNewRoot.KEY_ACTION));
		dialog.setDialogType(JFileChooser.OPEN_DIALOG);
		dialog.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		dialog.setMultiSelectionEnabled(false);
		// Preselects the current root so reanalyzing a tab starts from its directory.
		if (Main.getFrame().getSelectedDesktop().getAnalysis() != null) {
			dialog.setSelectedFile(Main.getFrame().getSelectedDesktop().getAnalysis().getRoot());
		}
		// A null button text keeps the approve text set above. Cancelling or closing the chooser
		// starts nothing.
		if (dialog.showDialog(Main.getFrame(), null) == JFileChooser.APPROVE_OPTION) {
			startActionThread();
		}
	}

	@Override
	public void run() {
		final DirectoryAnalysis analysis = new DirectoryAnalysis(dialog.getSelectedFile());
		Main.getFrame().getSelectedDesktop().setExecutingAnalysis(analysis);
		// doAnalysis reports success, and only then does the desktop get the new result and redraw
		// its frames.
		if (analysis.doAnalysis()) {
			Main.getFrame().getSelectedDesktop().setAnalysis(analysis);
			Main.getFrame().getSelectedDesktop().setExecutingAnalysis(null);
			Main.getFrame().getSelectedDesktop().refreshFrames();
		}
		stopActionThread();
	}
}
