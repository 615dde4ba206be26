package be.elranor.jdirsize.gui.components;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Represents a <tt>JButton</tt> object with mnemonic assigned. The mnemonic
 * is specified using the tilde sign '~'.
 *
 */
public class GenericButton extends JButton {

    /** Default constructor of this <tt>JButton</tt> object. */
    GenericButton() {}

    /**
     * Class constructor that initializes this <tt>JButton</tt> object and
     * sets values of the <tt>Action</tt> object on it.
     *
     * @param a the <tt>Action</tt> object to attach with this button
     */
    GenericButton(Action a) {
        super(a);
        setButtonText(a);
    }

    /**
     * Applies the tilde handling again whenever the action is replaced.
     */
    public void setAction(Action a) {
        super.setAction(a);
        setButtonText(a);
    }

    private void setButtonText(Action a) {

        // Without a NAME the text set by JButton from the action is kept. A name without '~' is
        // also left as JButton set it.
        if (a.getValue(Action.NAME) != null) {

            String strName = (String) a.getValue(Action.NAME);
            int iMnePos = strName.indexOf('~');

            if (iMnePos != -1) {

                // Every tilde is removed. The mnemonic is the character that followed the first
                // one: "~Open" shows "Open" with 'O' at index 0. A trailing tilde, as in "Ok~",
                // gives index 2, equal to the length, so no mnemonic is set.
                strName = strName.replaceAll("~", "");
                setText(strName);

                if (iMnePos < strName.length()) {
                    setMnemonic(strName.charAt(iMnePos));
                    setDisplayedMnemonicIndex(iMnePos);
                }
            }

        }

    }

}
