/*
 * Builds the intent for ManagerRoleSettingActivity and wraps it in a ManagerRoleSettingLauncher.
 * The intent carries channelId and managerId, and any other extras come from registered
 * interceptors or from the launcher.
 */
package app.managerrole

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.manager_role_setting.ManagerRoleSettingActivity

object ManagerRoleSettingIntentFactory {

    fun newLauncher(context: Context, channelId: String, managerId: String) = ManagerRoleSettingLauncher(
        context = context,
        intent = buildIntent(context, channelId, managerId)
    )

    fun buildIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, ManagerRoleSettingActivity::class.java)
        // Interceptors run before the extras are put, so a channelId or managerId they set is
        // overwritten by the values given here.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
