/*
 * Builds the explicit intent for the meet alert settings screen and wraps it in a
 * MeetAlertLauncher. Every registered interceptor gets a HookContext over the same intent before
 * channelId and managerId are added.
 */
package app.priraria.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.meet_alert_device_settings.MeetAlertDeviceSettingsActivityActivity

object MeetAlertLauncherFactory {
    fun createLauncher(context: Context, channelId: String, managerId: String): MeetAlertLauncher {
        val intent = createIntent(context, channelId, managerId)
        return MeetAlertLauncher(context, intent)
    }
    
    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, MeetAlertDeviceSettingsActivityActivity::class.java)
        
        // Apply interceptors from IntentInterceptorRegistry
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        
        // Add all data to intent
        intent.apply {
            // The ids are put after the interceptors run, so they replace any extras of the same
            // name that an interceptor set.
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
        
        return intent
    }
}
