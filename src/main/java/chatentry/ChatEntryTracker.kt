/*
 * Records each opening of a chat screen as a custom RUM action named chat_opened, with the
 * channel, manager, chat id and chat type as its attributes. One instance serves the process.
 */
package chatentry

import android.content.Context
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumActionType
import io.channel.desk.android.domain.enumerate.ChatType

class ChatEntryTracker private constructor() {

    fun onChatOpened(channelId: String, managerId: String, chatId: String, chatType: ChatType) {
        GlobalRumMonitor.get().addAction(
            RumActionType.CUSTOM,
            "chat_opened",
            mapOf("channelId" to channelId, "managerId" to managerId, "chatId" to chatId, "chatType" to chatType.name)
        )
    }

    companion object {
        private val instance = ChatEntryTracker()

        fun getInstance(context: Context): ChatEntryTracker = instance
    }
}
