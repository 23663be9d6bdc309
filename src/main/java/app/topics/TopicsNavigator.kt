/*
 * Builds the intent that opens TopicsActivity and wraps it, with its context, in a
 * TopicsLaunchRequest, which adds the space id at launch. Every registered interceptor sees the
 * intent before the channel and manager ids are written.
 */
package app.topics

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.document.topics.TopicsActivity

object TopicsNavigator {
    fun newLauncher(
        context: Context,
        channelId: String,
        managerId: String,
    ): TopicsLaunchRequest = TopicsLaunchRequest(
        context = context,
        intent = buildIntent(context, channelId, managerId),
    )

    fun buildIntent(context: Context, channelId: String, managerId: String): Intent {
        return Intent(context, TopicsActivity::class.java).apply {
            // Registered interceptors may decorate the intent before the extras are set
            IntentInterceptorRegistry.interceptors().forEach {
                it.intercept(HookContext(context, this))
            }
            // These are written after the interceptors run, so they replace any extras with the
            // same key that an interceptor set.
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
    }
}
