/*
 * Builds the intent that opens the waiting-chats builder screen. Each registered interceptor runs
 * on it first, the two ids are added next, and the intent is wrapped in a launch object that is
 * started later.
 */
package userchats.waiting

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.user_chats_waiting_builder.UserChatsWaitingBuilderActivity

object UserChatsWaitingLauncher {

    /**
     * Only builds the intent. Nothing starts until launch is called on the result.
     */
    fun prepare(
        context: Context,
        channelId: String,
        managerId: String
    ): UserChatsWaitingLaunch {
        val intent = createIntent(context, channelId, managerId)
        return UserChatsWaitingLaunch(context, intent)
    }

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, UserChatsWaitingBuilderActivity::class.java)
        // Interceptors see the intent before the extras are added. Any channelId or managerId they
        // set is overwritten below.
        IntentInterceptorRegistry.interceptors().forEach{
            it.intercept(HookContext(context, intent))
        }

        intent.apply {
            // These keys must match the ones the injector reads, or its cast fails.
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }

        return intent
    }
}
