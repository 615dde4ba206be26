/*
 * Callback receiving a SettingEvent whenever a setting changes.
 */
package be.elranor.jdirsize.util;

public interface SettingListener
{
    public void settingChanged(SettingEvent evt);
}
