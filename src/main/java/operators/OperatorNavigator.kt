/*
 * Opens the operator setting screen of a channel for a manager: builds the TelteNoActivity intent,
 * lets every registered interceptor see it, then adds the two ids its injector requires.
 */
package operators

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.operator_setting.TelteNoActivity

object OperatorNavigator {

    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String,
    ): OperatorLauncher = OperatorLauncher(context, createIntent(context, channelId, managerId))

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, TelteNoActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }

    class OperatorLauncher(
        override val context: Context,
        override val intent: Intent,
    ) : LaunchContext {
        fun start() {
            context.startActivity(intent)
        }
    }
}
