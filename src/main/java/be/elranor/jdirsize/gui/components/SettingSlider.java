package be.elranor.jdirsize.gui.components;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.actions.GenericAction;
import be.elranor.jdirsize.util.Setting;
import be.elranor.jdirsize.util.SettingEvent;
import be.elranor.jdirsize.util.SettingListener;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.swing.Action;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Represents a <tt>JSlider</tt> object in a customized condition. This class
 * is aimed to make the interface between the settings model and the settings
 * view easier to implement. The class stands for one dedicated setting.
 *
 */
public class SettingSlider extends JSlider implements Setting, ChangeListener {

    /** The item action this <tt>JSlider</tt> object is bound to. */
    private Action aAction;

    /** <code>true</code> if there are any unsaved changes, and
     * <code>false</code> if everything has been saved. */
    private boolean bModified;

    /** <code>ArrayList</code> that contains all stored event listeners. */
    private ArrayList lstSettingListeners = new ArrayList();

    /** <code>String</code> object containing the key that points to the
     * value. */
    private String strKey;

    /**
     * Initializes a <code>SettingSlider</code> object. The <code>Action</code>
     * object that will be linked to the slider, must be provided.
     *
     * @param iMin  the minimum value of the slider
     * @param iMax  the maximum value of the slider
     * @param iValue    the initial value of the slider
     * @param a the action that will be linked to the slider
     * @param strKey    the key that stands as the settings property
     */
    public SettingSlider(int iMin, int iMax, int iValue, Action a, String strKey) {

        // Values outside the constructor range are rejected by JSlider.
        super(iMin, iMax, iValue);

        this.strKey = strKey;
        aAction = a;

        // The action must not be null. Its SHORT_DESCRIPTION becomes the tooltip.
        setToolTipText((String) aAction.getValue(Action.SHORT_DESCRIPTION));

        // No stored value is loaded. The slider starts at iValue and bModified starts false.
        addChangeListener(this);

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
     * Saves changes made in this setting to the model. This method commits the
     * attribute that was modified into the model object.
     */
    public void apply() {

        // Store the settings
        Main.getProperties().setProperty(strKey, String.valueOf(getValue() / 100.0F));

        // If necessary, perform a custom action while applying settings
        if (aAction != null && aAction instanceof GenericAction) {

            try {

                // A non-numeric ID prints a stack trace and skips the action. The value is already
                // stored and listeners still run.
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

        // The value is stored first, so the action and listeners already see the new property
        // value.
        while (iter.hasNext())
            ((SettingListener) iter.next()).settingChanged(new SettingEvent(this));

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
        // Not used
    }

    public boolean isModified() {
        return bModified;
    }

    public void setModified(boolean bModified) {
        this.bModified = bModified;
    }

    public void stateChanged(ChangeEvent ce) {
        // Any change marks the setting modified, including setValue from code. Moving back to the
        // old value does not clear the flag.
        bModified = true;
    }

}
