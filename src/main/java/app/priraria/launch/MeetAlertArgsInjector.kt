/*
 * Copies launch extras from the activity's intent into fields of
 * MeetAlertDeviceSettingsActivityActivity, reading the keys that MeetAlertLauncherFactory and
 * MeetAlertLauncher write. inject sets the required ids first and then the optional settings type
 * and screen parameter.
 */
package app.priraria.launch

import android.os.Build
import com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsActivityActivity
import com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsType
import app.datadog.ScreenEnterParam

class MeetAlertArgsInjector {
    fun inject(activity: MeetAlertDeviceSettingsActivityActivity) {
        injectChannelAndManagerIds(activity)
        injectSettingsTypeAndScreenParam(activity)
    }
    
    private fun injectChannelAndManagerIds(activity: MeetAlertDeviceSettingsActivityActivity) {
        val intent = activity.intent
        
        // Casting to non-null String throws if the extra is missing or null, so both ids must
        // always be put by the sender.
        activity.channelId = intent.getStringExtra("channelId") as String
        activity.managerId = intent.getStringExtra("managerId") as String
    }
    
    private fun injectSettingsTypeAndScreenParam(activity: MeetAlertDeviceSettingsActivityActivity) {
        val intent = activity.intent
        
        if (intent.hasExtra("meetAlertDeviceSettingsType")) {
            // API 33 and later use the typed overload; older versions use the deprecated untyped
            // call and rely on the cast below.
            val settingsType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("meetAlertDeviceSettingsType", MeetAlertDeviceSettingsType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("meetAlertDeviceSettingsType")
            }
            // The extra must hold a non-null MeetAlertDeviceSettingsType, or this cast throws.
            activity.meetAlertDeviceSettingsType = settingsType as MeetAlertDeviceSettingsType
        }
        
        if (intent.hasExtra("screenEnterParam")) {
            val screenParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("screenEnterParam")
            }
            // The cast is nullable, so a present but null extra sets router to null.
            activity.setRouter(screenParam as ScreenEnterParam?)
        }
    }
}
