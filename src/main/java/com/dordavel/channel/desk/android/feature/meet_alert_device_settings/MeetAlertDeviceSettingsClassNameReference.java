/*
 * Holds the same class name string as MeetAlertDeviceSettingsClassNameHolder; both must change
 * together.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings;

public final class MeetAlertDeviceSettingsClassNameReference {

    public static String targetClassName = "com.dordavel.channel.desk.android.feature.meet_alert_device_settings.r";
}
