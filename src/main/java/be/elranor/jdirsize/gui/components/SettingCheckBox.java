package be.elranor.jdirsize.gui.components;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.GenericAction;
import be.elranor.jdirsize.util.Setting;
import be.elranor.jdirsize.util.SettingEvent;
import be.elranor.jdirsize.util.SettingListener;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.Action;
import javax.swing.JCheckBox;

/**
 * Represents a <tt>JCheckBox</tt> object in a customized condition. This
 * class is aimed to make the interface between the settings model and the
 * settings view easier to implement. The class stands for one dedicated
 * setting.
 *
 */
public class SettingCheckBox extends JCheckBox implements Setting, ItemListener {

    /** The item action this <tt>JCheckBox</tt> object is bound to. */
    private Action aAction;

    /** <code>true</code> if there are any unsaved changes, and
     * <code>false</code> if everything has been saved. */
    private boolean bModified;

    /** <code>String</code> object containing the key that points to the
     * value. */
    private String strKey;

    /** <code>ArrayList</code> that contains all stored event listeners. */
    private ArrayList lstSettingListeners = new ArrayList();

    /**
     * Initializes a <code>SettingCheckBox</code> object. The <code>String</code>
     * object that specifies the label, must be provided. The key-value mapped
     * with the key <code>strKey</code> will be used to listen to.
     *
     * @param strLabel  the label to display with the checkbox
     * @param strKey    the key to point at the value
     */
    public SettingCheckBox(String strLabel, String strKey) {

        // Must be set before init, which reads this key.
        this.strKey = strKey;

        setCheckBoxText(strLabel);
        // init runs before the item listener is added, so loading the stored state does not toggle
        // bModified.
        init();

        addItemListener(this);

    }

    /**
     * Initializes a <code>SettingCheckBox</code> object. The <code>Action</code>
     * object that will be linked to the settings property.
     *
     * @param a the action to link to
     * @param strKey    the key to point at the value
     */
    public SettingCheckBox(Action a, String strKey) {

        // The action name is used as the label, so a '~' in it sets the mnemonic. aAction is
        // assigned after init has run.
        this((String) a.getValue(Action.NAME), strKey);
        this.aAction = a;

    }

    public void addSettingListener(SettingListener settingListener) {

        // instanceof also rejects null. A listener equal to one already stored is not added twice.
        if (settingListener instanceof SettingListener) {

            if (lstSettingListeners.indexOf(settingListener) == -1)
                lstSettingListeners.add(settingListener);

        }

    }

    public void removeSettingListener(SettingListener settingListener) {
        lstSettingListeners.remove(settingListener);
    }

    /**
     * Sets a new text to display with this checkbox. The mnemonic value will
     * be set as well from the specified string object.
     *
     * @param strLabel  the label to display with the checkbox
     */
    public void setCheckBoxText(String strLabel) {

        // A null label shows placeholder text.
        if (strLabel == null)
            setText("< checkbox >");
        else {

            int iMnePos = strLabel.indexOf('~');

            if (iMnePos == -1)
                setText(strLabel);
            else {

                strLabel = strLabel.replaceAll("~", "");
                setText(strLabel);

                // The displayed underline is left to setMnemonic, which marks the first matching
                // character, ignoring case. For "Show ~settings" the underline falls on the first
                // 'S', not on the 's' of "settings".
                if (iMnePos < strLabel.length())
                    setMnemonic(strLabel.charAt(iMnePos));

            }

        }

    }

    /**
     * Saves changes made in this setting to the model. This method commits the
     * attribute that was modified into the model object.
     */
    public void apply() {

        // The action runs only for a GenericAction. Its ID must parse as an int. A non-numeric ID
        // prints a stack trace and skips the action, but listeners still run and the value is
        // still saved.
        if (aAction != null && aAction instanceof GenericAction) {

            try {

                int iCmd = Integer.parseInt(((GenericAction) aAction).getID());
                String strName = (String) aAction.getValue(Action.NAME);

                ActionEvent ae = new ActionEvent(this, iCmd, strName);
                aAction.actionPerformed(ae);

            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }

        }

        // Notify the setting listeners
        ListIterator iter = lstSettingListeners.listIterator();

        // Listeners run before the value is written, so reading strKey from the properties inside
        // settingChanged still gives the previous value.
        while (iter.hasNext())
            ((SettingListener) iter.next()).settingChanged(new SettingEvent(this));

        // Save the setting to the application settings object
        Main.getProperties().setProperty(strKey, String.valueOf(isSelected()));
        bModified = false;

    }

    /**
     * Cancels unsaved changes made in this setting. Does nothing for this
     * setting.
     */
    public void cancel() {
        // Not used
    }

    public void init() {
        // A missing key gives null, which parseBoolean reads as false. Only "true", in any case,
        // selects the box.
        setSelected(Boolean.parseBoolean(Main.getProperties().getProperty(strKey)));
    }

    public boolean isModified() {
        return bModified;
    }

    public void setModified(boolean bModified) {
        this.bModified = bModified;
    }

    public void itemStateChanged(ItemEvent ie) {
        // Toggling means checking and then unchecking the box leaves it unmodified, which matches
        // the stored value.
        bModified = !bModified; // Toggle the modified flag
    }

}
