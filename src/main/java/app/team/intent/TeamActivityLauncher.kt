/*
 * Builds the TeamActivity intent and wraps it in a TeamLaunchRequest, which adds the team and
 * starts the activity. Registered interceptors run on the intent before the required extras are
 * set.
 */
package app.team.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.team.TeamActivity

object TeamActivityLauncher {
    fun prepare(
        context: Context,
        channelId: String,
        managerId: String
    ): TeamLaunchRequest {
        val intent = buildIntent(context, channelId, managerId)
        return TeamLaunchRequest(context, intent)
    }

    internal fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String
    ): Intent {
        val intent = Intent(context, TeamActivity::class.java)
        // Each interceptor gets the context and this same intent, in registry order. channelId and
        // managerId are put afterwards, so they replace any same-key values an interceptor set.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }

        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)

        return intent
    }
}
