/*
 * Holds a fully qualified class name within this package in a mutable static field.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings;

public final class MeetAlertDeviceSettingsClassNameHolder {

    public static String targetClassName = "com.dordavel.channel.desk.android.feature.meet_alert_device_settings.r";
}
