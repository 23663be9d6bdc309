/*
 * Contract whose implementation performs member injection on a
 * MeetAlertDeviceSettingsActivityActivity.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings;

public interface MeetAlertDeviceSettingsActivityComponent {
    void injectActivity(MeetAlertDeviceSettingsActivityActivity activity);
}
