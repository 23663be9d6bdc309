/*
 * Builds the intent that opens the manager status setting screen, with channelId and managerId
 * extras. It can also wrap that intent in a launcher that starts it.
 */
package app.managerstatus2

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.manager_status_setting.ManagerStatusSettingActivity

object ManagerStatusSettingNavigator {

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String
    ): Intent {
        return Intent(context, ManagerStatusSettingActivity::class.java).apply {
            // Registered interceptors see the intent before the extras are added. The two putExtra
            // calls below therefore replace any same-named extras an interceptor set.
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, this)) }
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
    }

    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String
    ): ManagerStatusSettingLauncher {
        val intent = createIntent(context, channelId, managerId)
        return ManagerStatusSettingLauncher(context, intent)
    }
}
