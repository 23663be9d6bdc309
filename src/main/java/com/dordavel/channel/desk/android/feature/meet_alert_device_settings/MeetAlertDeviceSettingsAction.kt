/*
 * One-time action sent after an alert setting change succeeds.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings

sealed interface MeetAlertDeviceSettingsAction {

	data object ShowChangeAlertSettingSucceedSettings : MeetAlertDeviceSettingsAction
}
