/*
 * Holds the intent from MeetAlertLauncherFactory and, on launch, adds the settings type that
 * MeetAlertArgsInjector reads back, then starts the activity from the stored context.
 */
package app.priraria.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsType

class MeetAlertLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    
    private fun putSettingsType(
        meetAlertDeviceSettingsType: MeetAlertDeviceSettingsType,
        optionalExtra: Nothing? = null
    ) {
        intent.putExtra("meetAlertDeviceSettingsType", meetAlertDeviceSettingsType)
    }
    
    /**
     * Each call writes into the same intent, so a second launch replaces the earlier settings
     * type.
     */
    fun launch(meetAlertDeviceSettingsType: MeetAlertDeviceSettingsType) {
        putSettingsType(meetAlertDeviceSettingsType)
        context.startActivity(intent)
    }
}
