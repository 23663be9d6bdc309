/*
 * Builds the explicit intent for JoinGroupActivity, lets every registered interceptor see it, adds
 * the ids, and can wrap the result in a JoinGroupLauncher.
 */
package app.joingroup

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.join_group.JoinGroupActivity

object JoinGroupIntentFactory {
    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, JoinGroupActivity::class.java)
        val interceptors = IntentInterceptorRegistry.interceptors()
        for (interceptor in interceptors) {
            // Each interceptor gets a new HookContext around the same intent, so their changes
            // accumulate.
            interceptor.intercept(HookContext(context, intent))
        }
        // Ids are put after interception, replacing any same-key extras an interceptor added.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }

    fun createLaunchRequest(context: Context, channelId: String, managerId: String): JoinGroupLauncher =
        JoinGroupLauncher(context, createIntent(context, channelId, managerId))
}
