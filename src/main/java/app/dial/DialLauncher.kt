/*
 * Produces a DialLaunchRequest for an intent that every interceptor has handled through its own
 * HookContext.
 */
package app.dial

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.dial.DialActivity

/**
 * Builds launch intents for [DialActivity]. Every registered interceptor
 * sees the intent before the channel and manager ids are put in.
 */
object DialLauncher {

    fun create(
        context: Context,
        channelId: String,
        managerId: String,
    ): DialLaunchRequest = DialLaunchRequest(context, buildIntent(context, channelId, managerId))

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, DialActivity::class.java)
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        // The ids are put after the interceptors run, so they replace any channelId or managerId
        // an interceptor wrote.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
