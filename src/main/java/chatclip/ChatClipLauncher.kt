/*
 * Opens the chat clip screen of one chat: builds the ChatClipActivity intent, lets every registered
 * interceptor see it, then adds the channel and manager ids, the chat type and the chat id.
 */
package chatclip

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.chat_clip.ChatClipActivity
import io.channel.desk.android.domain.enumerate.ChatType

object ChatClipLauncher {
    fun create(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): ChatClipLaunch = ChatClipLaunch(context, createIntent(context, channelId, managerId, chatType, chatId))

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): Intent {
        val intent = Intent(context, ChatClipActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        intent.putExtra("chatType", chatType)
        intent.putExtra("chatId", chatId)
        return intent
    }

    class ChatClipLaunch(
        override val context: Context,
        override val intent: Intent,
    ) : LaunchContext {
        fun start() {
            context.startActivity(intent)
        }
    }
}
