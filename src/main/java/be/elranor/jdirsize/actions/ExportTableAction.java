package be.elranor.jdirsize.actions;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.table.Exportable;
import be.elranor.jdirsize.util.Util;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Writes the selected table of the selected desktop to a CSV file. The keyboard shortcut is set
 * only by a property.
 */
final class ExportTableAction extends GenericAction {

    //=============================================
    // CONSTANTS
    //=============================================

    public final static String ID = "010140";
    public final static String ICON = "export";
    public final static String HELPID = "fileexport";
    private final static String KEY_NAME = "menu.file.export";
    private final static String KEY_DSCR = "menu.file.export.tip";
    private final static String KEY_BTN_ACTION = "menu.file.export";
    private final static String KEY_BTN_HINT = "menu.file.export.tip";
    private final static String KEY_CONFIRM_MSG = "dialog.confirm.file.overwrite.message";
    private final static String KEY_CONFIRM_TITLE = "dialog.confirm.file.overwrite.title";
    private final static String ICON_CONFIRM = "exclamation";
    private final static String EXTENSION = ".csv";

    //=============================================
    // CONSTRUCTOR
    //=============================================

    /**
     * Create a new <code>ExportTableAction</code>.
     */
    public ExportTableAction() {
        super(ID);
        putValue(Action.NAME, Util.getText(KEY_NAME));
        putValue(Action.SHORT_DESCRIPTION, Util.getText(KEY_DSCR));
        putValue(Action.LONG_DESCRIPTION, HELPID);
        putValue(Action.SMALL_ICON, Main.getIcons22().getObject(ICON));
        putValue(Action.LARGE_ICON_KEY, Main.getIcons(iLargeIconSize).getObject(ICON));
        // There is no fallback keystroke: without the property this action has no accelerator.
        final KeyStroke key = KeyStroke.getKeyStroke(Main.getProperties().getProperty("menu.file.export.accelerator"));
        if (key != null) {
            putValue(Action.ACCELERATOR_KEY, key);
        }
    }

    //=============================================
    // METHODS
    //=============================================

    /**
     * Shows a confirmation dialog when the filename already exists.
     * 
     * @return <code>true</code> when the file may be overwritten, otherwise
     *         <code>false</code>
     */
    private boolean confirmOverwrite() {

        // Ask a question
        final int iAnswer = JOptionPane.showConfirmDialog(
            Main.getFrame(),
            Util.getText(KEY_CONFIRM_MSG),
            Util.getText(KEY_CONFIRM_TITLE),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.WARNING_MESSAGE,
            (ImageIcon) Main.getIcons32().getObject(ICON_CONFIRM));

        // Any answer other than Yes, including closing the dialog, counts as No.
        if (iAnswer == JOptionPane.YES_OPTION) {
            return true;
        }

        return false;

    }

    /**
     * Exports this table to a CSV formatted text file once the menu export is
     * executed.
     * 
     * @param event
     *            the action event
     */
    @Override
    public void actionPerformed(final ActionEvent event) {

        // Nothing happens until the selected desktop has both an analysis and a table frame. The
        // selected table must be both Exportable and a JTable, as both casts below rely on it.
        if (Main.getFrame().getSelectedDesktop().getAnalysis() != null
            && Main.getFrame().getSelectedDesktop().getTableFrame() != null) {

            // Get the selected table
            final Exportable exportable = (Exportable) Main.getFrame().getSelectedDesktop().getTableFrame()
                .getSelectedTable();

            // Create the save dialog
            final JFileChooser chooser = new JFileChooser();
            chooser.setApproveButtonText(Util.getText(KEY_BTN_ACTION));
            chooser.setApproveButtonToolTipText(Util.getText(KEY_BTN_HINT));
            chooser.setDialogTitle(Util.getText(KEY_NAME));
            chooser.setDialogType(JFileChooser.SAVE_DIALOG);
            // Only a file can be chosen: approving a directory opens it.
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            chooser.setMultiSelectionEnabled(false);

            // Set default file for export
            chooser.setSelectedFile(new File(System.getProperty("user.home")
                + System.getProperty("file.separator")
                + ((JTable) exportable).getName()
                + EXTENSION));

            // The suggested file is the table name plus .csv in the user's home; a table named
            // files gives files.csv there.
            try {

                // Show the dialog.
                // Check whether OK was selected
                if (chooser.showDialog(Main.getFrame(), null) == JFileChooser.APPROVE_OPTION) {

                    // Ask before overwriting an existing file
                    if (!chooser.getSelectedFile().exists() || confirmOverwrite()) {
                        // The check short-circuits, so no dialog appears for a new file. An
                        // existing file is written only after Yes.
                        exportable.exportToCSVFile(chooser.getSelectedFile());
                    }

                }

            } catch (final SecurityException se) {
                // A security failure from the chooser or file checks is printed, and the export is
                // dropped.
                se.printStackTrace();
            }

        }

    }

}
