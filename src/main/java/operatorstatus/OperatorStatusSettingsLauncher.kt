/*
 * Builds the OperatorStatusSettingsActivity intent with the required channel and manager ids and
 * hands it to a pending launch. That launch adds the target manager id when it is started.
 */
package operatorstatus

import android.content.Context
import android.content.Intent
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.HookContext
import com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsActivity

object OperatorStatusSettingsLauncher {
    fun prepare(
        context: Context,
        channelId: String,
        managerId: String,
    ): PendingOperatorStatusSettingsLaunch {
        val intent = buildIntent(context, channelId, managerId)
        return PendingOperatorStatusSettingsLaunch(
            context = context,
            intent = intent,
        )
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, OperatorStatusSettingsActivity::class.java)
        // Interceptors run before the ids are put, so the ids always end up as the values given
        // here, even if a hook set extras under the same keys.
        for (hook in IntentInterceptorRegistry.interceptors()) {
            hook.intercept(HookContext(context = context, intent = intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
