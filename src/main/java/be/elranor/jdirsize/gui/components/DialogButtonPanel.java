package be.elranor.jdirsize.gui.components;

import java.awt.FlowLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * This class permits to create a <tt>JPanel</tt> that can be used as a bottom
 * panel in a <tt>JDialog</tt>. It comes with preselected button layouts that
 * is collected from the constructor.
 *
 */
public class DialogButtonPanel extends JPanel {

    /**
     * Layout selectors for the type argument. They decide which entries of arrActions are read;
     * any other value adds no button.
     */
    public static final int OK = 1;
    public static final int CLOSE = 2;
    public static final int OK_CANCEL_APPLY = 3;
    public static final int OK_CANCEL = 4;

    /** <tt>JButton</tt> object that stands for the apply button. */
    private JButton btnApply = null;

    /** <tt>JButton</tt> object that stands for the cancel button. */
    private JButton btnCancel = null;

    /** <tt>JButton</tt> object that stands for the close button. */
    private JButton btnClose = null;

    /** <tt>JButton</tt> object that stands for the OK button. */
    private JButton btnOK = null;

    /**
     * Class constructor that initializes this <tt>JPanel</tt> object by
     * creating a new instance of the <tt>FlowLayout</tt> layout manager
     * and by adding buttons to it. The type of buttons that will be used is
     * determined by the <tt>type</tt> argument value, another argument
     * specifies which type of action every button will contain.
     *
     * @param type  specifies which kind of buttons will be used
     * @param arrActions    a <code>Action</code> array containing an instance
     *        of the <tt>Action</tt> objects
     */
    public DialogButtonPanel(int type, Action[] arrActions) {

        // Set the layout manager
        setLayout(new FlowLayout(FlowLayout.RIGHT, 6, 6));

        // Slot 0 holds the OK or Close action, slot 1 Cancel and slot 2 Apply. The array must be
        // at least as long as the slots the type reads, or an ArrayIndexOutOfBoundsException is
        // thrown. A null entry skips that button.
        switch (type) {

            case OK:
                if (arrActions[0] != null) {
                    btnOK = new GenericButton(arrActions[0]);
                    add(btnOK);
                }
                break;

            case CLOSE:
                if (arrActions[0] != null) {
                    btnClose = new GenericButton(arrActions[0]);
                    add(btnClose);
                }
                break;

            // Buttons are added in this order, so the row reads OK, Cancel, Apply, packed against
            // the right edge by the FlowLayout.
            case OK_CANCEL_APPLY:
                if (arrActions[0] != null) {
                    btnOK = new GenericButton(arrActions[0]);
                    add(btnOK);
                }

                if (arrActions[1] != null) {
                    btnCancel = new GenericButton(arrActions[1]);
                    add(btnCancel);
                }

                if (arrActions[2] != null) {
                    btnApply = new GenericButton(arrActions[2]);
                    add(btnApply);
                }
                break;

            case OK_CANCEL:
                if (arrActions[0] != null) {
                    btnOK = new GenericButton(arrActions[0]);
                    add(btnOK);
                }

                if (arrActions[1] != null) {
                    btnCancel = new GenericButton(arrActions[1]);
                    add(btnCancel);
                }
                break;

        }

    }

    /**
     * Each getter returns null when the chosen type did not create that button or its action was
     * null.
     */
    public JButton getApplyButton() {return btnApply;}
    public JButton getCancelButton() {return btnCancel;}
    public JButton getCloseButton() {return btnClose;}
    public JButton getOKButton() {return btnOK;}

}
