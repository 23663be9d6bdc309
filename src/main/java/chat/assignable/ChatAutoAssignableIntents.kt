/*
 * Builds the launch intent for ChatAutoAssignableTypesActivity with the channel and manager ids,
 * and wraps it in a TargetManagerNavigator so a target manager can be added before launch.
 */
package chat.assignable

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types.ChatAutoAssignableTypesActivity

object ChatAutoAssignableIntents {
    fun createNavigator(context: Context, channelId: String, managerId: String): TargetManagerNavigator {
        val intent = createIntent(context, channelId, managerId)
        return TargetManagerNavigator(context, intent)
    }

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        return Intent(context, ChatAutoAssignableTypesActivity::class.java).apply {
            // Every registered interceptor sees the intent before the ids are added, so these two
            // putExtra calls override any same-key extras an interceptor sets.
            IntentInterceptorRegistry.interceptors().forEach { interceptor -> interceptor.intercept(HookContext(context, this)) }
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
    }
}
