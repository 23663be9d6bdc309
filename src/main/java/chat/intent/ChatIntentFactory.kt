/*
 * Builds the intent that opens ChatActivity and wraps it in a ChatIntentLauncher.
 * createLauncherFor copies an existing ChatTypeActivity, passing groupType as the chat type and
 * subtitle as the chat id, which are the fields ChatIntentReader fills.
 */
package chat.intent

import android.content.Context
import android.content.Intent
import app.activity.base.ChatTypeActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import io.channel.desk.android.domain.enumerate.ChatType

object ChatIntentFactory {
    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): ChatIntentLauncher {
        val intent = buildIntent(context, channelId, managerId, chatType, chatId)
        return ChatIntentLauncher(context, intent)
    }

    fun createLauncherFor(activity: ChatTypeActivity): ChatIntentLauncher {
        return createLauncher(
            activity,
            activity.channelId,
            activity.managerId,
            activity.groupType,
            activity.subtitle
        )
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String
    ): Intent {
        val intent = Intent(context, ChatActivity::class.java)

        // Every registered interceptor sees the intent before the four extras are put. An extra
        // that an interceptor stores under channelId, managerId, chatType or chatId is overwritten
        // below.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }

        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        intent.putExtra("chatType", chatType)
        intent.putExtra("chatId", chatId)
        return intent
    }
}
