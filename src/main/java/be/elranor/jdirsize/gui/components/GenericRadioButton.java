package be.elranor.jdirsize.gui.components;

import javax.swing.JRadioButton;

/**
 * Radio button whose label may mark its mnemonic character with '~'.
 */
public class GenericRadioButton extends JRadioButton {

    /** Class constructor specifying the radio button text. */
    public GenericRadioButton(String strLabel) {
        setButtonText(strLabel);
    }

    /**
     * Creates a <tt>JRadioButton</tt> object that takes on the passed on
     * label and a boolean that tells whether the radio button
     * should be selected by default or not.
     *
     * @param strLabel  the text to set on the radio button
     * @param bSelected true if the radio button should get selected
     *        by default
     */
    public GenericRadioButton(String strLabel, boolean bSelected) {
        this(strLabel);
        setSelected(bSelected);
    }

    private void setButtonText(String strLabel) {

        // The label must not be null.
        int iMnePos = strLabel.indexOf('~');

        if (iMnePos == -1)
            setText(strLabel);
        else {

            // All tildes are removed and the character after the first one becomes the mnemonic:
            // "~Yes" shows "Yes" with 'Y'. A trailing tilde sets no mnemonic.
            strLabel = strLabel.replaceAll("~", "");
            setText(strLabel);

            if (iMnePos  < strLabel.length()) {
                setMnemonic(strLabel.charAt(iMnePos));
                setDisplayedMnemonicIndex(iMnePos);
            }

        }

    }

}
