/*
 * Selects whether the device alert settings apply to the inbox or to team chat.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings

enum class MeetAlertDeviceSettingsType {

	Inbox,
	TeamChat
}
