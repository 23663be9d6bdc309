/*
 * Feature gate; isEnabled() always returns true, with no condition checked.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings;

public final class MeetAlertDeviceSettingsFeatureFlags {

    public static boolean isEnabled() {return true;}
}
