/*
 * Builds the Intent that opens ApplyChatTagActivity and wraps it in an ApplyChatTagLauncher, which
 * adds the applyChatTagFrom extra when it starts.
 */
package app.chattag.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagActivity
import io.channel.desk.android.domain.enumerate.ChatType

object ApplyChatTagNavigator {
    fun create(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String
    ): ApplyChatTagLauncher {
        val intent = buildIntent(context, channelId, managerId, chatType, chatId)
        return ApplyChatTagLauncher(context, intent)
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String
    ): Intent {
        val intent = Intent(context, ApplyChatTagActivity::class.java)
        // Every registered interceptor sees the Intent before the chat extras are added, so the
        // puts below overwrite any of those four keys an interceptor sets.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        // These keys must match the ones ApplyChatTagArgsReader reads.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        intent.putExtra("chatType", chatType)
        intent.putExtra("chatId", chatId)
        return intent
    }
}
