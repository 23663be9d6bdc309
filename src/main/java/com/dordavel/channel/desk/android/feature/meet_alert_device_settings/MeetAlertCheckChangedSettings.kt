/*
 * Events for toggling meet alerts on each device (PC, mobile and landline phone), each carrying
 * the new checked state.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings

sealed interface MeetAlertCheckChangedSettings {

	data class OnPcMeetAlertCheckChangedSettings(val isChecked: Boolean) : MeetAlertCheckChangedSettings

	data class OnMobileMeetAlertCheckChangedSettings(val isChecked: Boolean) : MeetAlertCheckChangedSettings

	data class OnLandlinePhoneMeetAlertCheckChangedSettings(val isChecked: Boolean) : MeetAlertCheckChangedSettings
}
