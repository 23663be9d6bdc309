/*
 * Builds the intent that opens the do-not-disturb settings screen and can wrap it in a launcher
 * together with the context. Every registered interceptor gets a hook on each new intent before
 * the channel and manager ids are added.
 */
package app.donotdisturb

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.do_not_disturb_setting.DoNotDisturbSettingActivity

internal object DoNotDisturbIntentFactory {
    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String
    ): DoNotDisturbLauncher {
        return DoNotDisturbLauncher(
            context = context,
            intent = createIntent(
                context = context,
                channelId = channelId,
                managerId = managerId,
            )
        )
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String
    ): Intent {
        return Intent(context, DoNotDisturbSettingActivity::class.java).apply {
            // Interceptors run first, so they see no id extras yet, and the ids put afterwards
            // replace any extras of the same name that they add.
            IntentInterceptorRegistry.interceptors().forEach { interceptor ->
                interceptor.intercept(HookContext(context, this))
            }
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
    }
}
