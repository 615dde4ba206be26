/*
 * Carries the source object of a setting change to SettingListener callbacks.
 */
package be.elranor.jdirsize.util;

import java.util.EventObject;

public class SettingEvent extends EventObject
{
    public SettingEvent(Object source)
    {
        super(source);
    }
}
