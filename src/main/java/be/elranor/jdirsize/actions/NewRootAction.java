package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.analyzer.DirectoryAnalysis;
import be.elranor.jdirsize.gui.Desktop;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.KeyStroke;

/**
 * Particularized <code>Action</code> implementation for the <b>File->New Root</b> menu item.
 * The implementation starts the requested directory analysis, after which it refreshes the corresponding internal
 * frames of the selected desktop (if any).
 */
final class NewRootAction extends GenericAction implements Runnable
{
	public static final String ID       = "010010";
	public static final String ICON     = "newroot";
	public static final String HELPID   = "filenewroot";
	
	/**
	 * Non-null from startAnalysis until stopAnalysis, so at most one analysis thread is started at
	 * a time.
	 */
	private Thread          analysisThread = null;
	private JFileChooser    fileChooser = null;
	
	public NewRootAction()
	{
		super(ID);
		putValue(Action.NAME, Util.getText("menu.file.newroot"));
		putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.file.newroot.tip"));
		putValue(Action.LONG_DESCRIPTION, HELPID);
		putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
		putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
		KeyStroke accel = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.file.newroot.accelerator")); 
		if (accel != null)
			putValue(Action.ACCELERATOR_KEY, accel);
		else
			putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
	}
	
	/**
	 * Logic to execute when a directory analysis starts.
	 */
	private synchronized void startAnalysis()
	{
		// Notify the application is running an analysis
		Main.getFrame().getStatusBar().showText(Util.getText("message.info.analysis.running"));
		Main.getFrame().getStatusBar().showProgress(true);
		// Create the analysis thread if needed, and start it
		if (analysisThread == null)
		{
			analysisThread = new Thread(this);
			analysisThread.start();
		}
	}
	
	/**
	 * Logic to execute when a directory analysis ends.
	 *
	 * @param cancelled true when the analysis was cancelled, so the cancel message stays shown.
	 */
	private synchronized void stopAnalysis(boolean cancelled)
	{
		// Notify no analysis is running anymore
		if (!cancelled)
			Main.getFrame().getStatusBar().showText(null);
		Main.getFrame().getStatusBar().showProgress(false);
		// Forget the analysis thread if needed
		if (analysisThread != null)
			analysisThread = null;
	}
	
	/**
	 * Opens a file chooser and starts the specified directory analysis if requested.
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Create a file chooser corresponding to all directories to be considered
		fileChooser = new JFileChooser();
		fileChooser.setApproveButtonText(Util.getText("menu.file.newroot"));
		fileChooser.setApproveButtonToolTipText(Util.getText("dialog.file.analyze.tip"));
		fileChooser.setDialogTitle(Util.getText("dialog.file.analyze.title"));
		fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fileChooser.setMultiSelectionEnabled(false);
		// If a directory is already being analyzed, show it in the file chooser dialog box
		if (Main.getFrame().getSelectedDesktop().getAnalysis() != null)
			fileChooser.setSelectedFile(Main.getFrame().getSelectedDesktop().getAnalysis().getRoot());
		// Do analyze the current directory
		if (fileChooser.showDialog(Main.getFrame(), null) == JFileChooser.APPROVE_OPTION)
			startAnalysis();
	}
	
	/**
	 * Executes the specified analysis in a separate thread in order not to block Java code and allow repaint.
	 */
	@Override
	public void run()
	{
		// The root is read from the chooser held in the field, which actionPerformed replaces on
		// each invocation.
		DirectoryAnalysis analysis = new DirectoryAnalysis(fileChooser.getSelectedFile());
		// The tab selected at the start keeps the analysis, even when another tab is selected meanwhile.
		Desktop desktop = Main.getFrame().getSelectedDesktop();
		// The desktop holds the analysis as executing while doAnalysis runs.
		desktop.setExecutingAnalysis(analysis);
		// On failure the desktop keeps its previous analysis and no refresh is done.
		if (analysis.doAnalysis())
		{
			desktop.setAnalysis(analysis);
			desktop.refreshFrames();
		}
		// Cleared after a cancel too, so the desktop keeps no stale executing analysis.
		desktop.setExecutingAnalysis(null);
		// Runs after success and failure alike, resetting the status bar and the thread reference.
		stopAnalysis(analysis.isCancelled());
	}
}
