/*
 * Builds the intent for the screen that sets a manager's auto-assign capacity: every registered
 * interceptor sees the fresh intent, then the channel and manager ids are put under the keys that
 * ManagerAutoAssignCapacitySettingInjector reads.
 */
package autoassigncapacity

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.manager_auto_assign_capacity_setting.ManagerAutoAssignCapacitySettingActivity

object ManagerAutoAssignCapacityIntents {
    fun createNavigator(activityContext: Context, channelId: String, managerId: String): ManagerAutoAssignCapacityNavigator {
        val intent = createIntent(activityContext, channelId, managerId)
        return ManagerAutoAssignCapacityNavigator(activityContext, intent)
    }

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        return Intent(context, ManagerAutoAssignCapacitySettingActivity::class.java).apply {
            IntentInterceptorRegistry.interceptors().forEach { interceptor -> interceptor.intercept(HookContext(context, this)) }
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
    }
}
