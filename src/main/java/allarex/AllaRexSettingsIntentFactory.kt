/*
 * Builds the intent that opens AllaRexSettingsActivity and wraps it in an
 * AllaRexSettingsRequest, which adds channelOperationId and starts it. createIntent runs
 * every registered interceptor on the new intent before adding channelId and managerId. Any
 * same-named extra an interceptor set is therefore overwritten by the given ids.
 */
package allarex

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.operation_hour_settings.AllaRexSettingsActivity

object AllaRexSettingsIntentFactory {

    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String
    ): AllaRexSettingsRequest {
        val intent = createIntent(context, channelId, managerId)
        return AllaRexSettingsRequest(context, intent)
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String
    ): Intent {
        val intent = Intent(context, AllaRexSettingsActivity::class.java)
        // Each interceptor gets its own HookContext around the same intent, so changes build up in
        // the order interceptors() returns them.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        intent.apply {
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
        return intent
    }
}
