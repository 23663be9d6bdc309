/*
 * Immutable screen state holding the ids, the settings type and the alert switch for each device.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings

data class MeetAlertDeviceSettingsUiState(
	val channelId: String,
	val managerId: String,
	val meetAlertDeviceSettingsType: MeetAlertDeviceSettingsType,
	val pcMeetAlertEnable: Boolean,
	val mobileMeetAlertEnable: Boolean,
	val landlinePhoneMeetAlertEnable: Boolean?
)
