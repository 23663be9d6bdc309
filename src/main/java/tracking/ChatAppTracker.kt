/*
 * Records the chat app view of a chat as custom RUM actions: chat_app_opened and chat_app_closed
 * when it shows and hides, chat_app_removed when it leaves the navigator, with whether its close
 * check asked for a confirmation. Each carries the channel, manager, chat id and chat type.
 */
package tracking

import android.content.Context
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumActionType
import io.channel.desk.android.domain.enumerate.ChatType

class ChatAppTracker private constructor() {

    fun trackOpened(channelId: String, managerId: String, chatId: String, chatType: ChatType) =
        track("chat_app_opened", channelId, managerId, chatId, chatType)

    fun trackClosed(channelId: String, managerId: String, chatId: String, chatType: ChatType) =
        track("chat_app_closed", channelId, managerId, chatId, chatType)

    fun trackRemoved(channelId: String, managerId: String, chatId: String, chatType: ChatType, needsConfirm: Boolean) =
        track("chat_app_removed", channelId, managerId, chatId, chatType, mapOf("needsConfirm" to needsConfirm))

    private fun track(
        name: String,
        channelId: String,
        managerId: String,
        chatId: String,
        chatType: ChatType,
        extra: Map<String, Any?> = emptyMap(),
    ) {
        GlobalRumMonitor.get().addAction(
            RumActionType.CUSTOM,
            name,
            mapOf("channelId" to channelId, "managerId" to managerId, "chatId" to chatId, "chatType" to chatType.name) + extra
        )
    }

    companion object {
        private val instance = ChatAppTracker()

        fun getInstance(context: Context): ChatAppTracker = instance
    }
}
