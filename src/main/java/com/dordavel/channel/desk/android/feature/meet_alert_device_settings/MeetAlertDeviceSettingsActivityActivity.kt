/*
 * Shows the device settings screen inside the Bezier theme, and the screen's close callback
 * finishes the activity.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings

import app.activity.base.bezierThemeContent

class MeetAlertDeviceSettingsActivityActivity: MeetAlertDeviceSettingsActivityBase() {

	/**
	 * Must be assigned before onCreate runs, or reading it throws.
	 */
	lateinit var meetAlertDeviceSettingsType: MeetAlertDeviceSettingsType

	override fun onCreate(): Boolean {
		bezierThemeContent {
			MeetAlertDeviceSettingsScreen(channelId, managerId, meetAlertDeviceSettingsType, { finish() })
		}

		return true
	}
}
