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
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Represents a <tt>JSpinner</tt> object in a customized condition. This class
 * is aimed to make the interface between the settings model and the settings
 * view easier to implement. The class stands for one dedicated setting.
 *
 */
public class SettingSpinner extends JSpinner implements Setting, ChangeListener {

    /** The item action this <tt>JSpinner</tt> object is bound to. */
    private Action aAction;

    /** <code>true</code> if there are any unsaved changes, and
     * <code>false</code> if everything has been saved. */
    private boolean bModified;

    /** <code>ArrayList</code> that contains all stored event listeners. */
    private ArrayList lstSettingListeners = new ArrayList();

    /** <code>String</code> object containing the key that points to the value.
     */
    private String strKey;

    /**
     * Initializes a <code>SettingSpinner</code> object. The <code>Action</code>
     * object that will be linked.
     *
     * @param model the model from which data the spinner will get displayed
     * @param a the action that will be linked to the spinner
     * @param strKey    the key that stands as the settings property
     */
    public SettingSpinner(SpinnerModel model, Action a, String strKey) {

        // The initial value comes from the model. init loads nothing.
        super(model);

        this.strKey = strKey;
        aAction = a;

        // The action must not be null. Its SHORT_DESCRIPTION becomes the tooltip.
        setToolTipText((String) aAction.getValue(Action.SHORT_DESCRIPTION));

        init();

        // The listener is added after setup, so bModified starts false.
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
        Main.getProperties().setProperty(strKey, String.valueOf(getValue()));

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

        // The value is stored first, so the action and listeners see the new property, written
        // with the model value's toString, such as "5".
        while (iter.hasNext())
            ((SettingListener) iter.next()).settingChanged(new SettingEvent(this));

        bModified = false;

    }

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
        // Any change marks the setting modified. Returning to the old value does not clear the
        // flag.
        bModified = true;
    }

}
