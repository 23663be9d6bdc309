/*
 * Starts DeviceSettingActivity, which takes no extras, after every registered interceptor has seen
 * the intent.
 */
package devicesettings

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.device_setting.DeviceSettingActivity

/**
 * The navigator only holds the context and intent; build it through create, so that every
 * registered interceptor has seen the intent before start uses it.
 */
class DeviceSettingsNavigator(override val context: Context, override val intent: Intent) : LaunchContext {
    fun start() = context.startActivity(intent)

    companion object {
        fun create(context: Context): DeviceSettingsNavigator {
            val intent = Intent(context, DeviceSettingActivity::class.java)
            // Each interceptor gets the same Intent object and may change it before the navigator
            // keeps it.
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
            return DeviceSettingsNavigator(context, intent)
        }
    }
}
