/*
 * Creates the intent for the expected-response-delay settings screen. It lets every registered
 * interceptor hook the intent first, then adds the channel and manager ids, and createLauncher
 * pairs the result with the context.
 */
package app.responsedelay

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.expected_response_delay.ExpectedResponseDelaySettingsActivity

internal object ResponseDelayIntentFactory {
    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String
    ): ResponseDelayLauncher {
        return ResponseDelayLauncher(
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
        return Intent(context, ExpectedResponseDelaySettingsActivity::class.java).apply {
            // Order matters here: interceptors see the intent before the id extras exist, and the
            // ids written after them take the place of any same keys.
            IntentInterceptorRegistry.interceptors().forEach { interceptor ->
                interceptor.intercept(HookContext(context, this))
            }
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
    }
}
