/*
 * Builds the Intent that opens ManagerProfileSettingActivity, or wraps it in a
 * ManagerProfileSettingLauncher. Every registered interceptor sees the new intent through a
 * HookContext before the channelId and managerId extras the binder reads are added.
 */
package app.manager.profile

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.manager_profile_setting.ManagerProfileSettingActivity

object ManagerProfileSettingIntentFactory {
    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String,
    ): ManagerProfileSettingLauncher {
        val intent = createIntent(context, channelId, managerId)
        return ManagerProfileSettingLauncher(context, intent)
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, ManagerProfileSettingActivity::class.java)

        // Interceptors run first, so the ids put afterward overwrite any same-named extras they
        // set.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }

        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)

        return intent
    }
}
