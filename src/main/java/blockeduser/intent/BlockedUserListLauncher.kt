/*
 * Builds the intent that opens BlockedUserListActivity and wraps it in a launch request. Every
 * registered interceptor gets the intent first, and the channel and manager ids are added
 * afterwards under the keys BlockedUserListIntentReader reads back.
 */
package blockeduser.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.blocked_user.list.BlockedUserListActivity

/**
 * Typed entry-point for launching [BlockedUserListActivity].
 */
object BlockedUserListLauncher {

    fun createLaunchRequest(
        context: Context,
        channelId: String,
        managerId: String,
    ): BlockedUserListLaunchRequest {
        val intent = buildIntent(context, channelId, managerId)
        return BlockedUserListLaunchRequest(context, intent)
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, BlockedUserListActivity::class.java)
        // Interceptors run before the extras are added, so they see an intent without ids, and any
        // channelId or managerId they set is overwritten below.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            // Each interceptor gets its own HookContext wrapping the same context and intent.
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
