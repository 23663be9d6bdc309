/*
 * Records the detail panel of a chat as custom RUM actions: chat_panel_opened for a fresh panel,
 * chat_panel_reopened for a restored one, chat_panel_closed when it is removed, with whether the
 * panel handled the close itself. Each carries the channel, manager, chat id and chat type.
 */
package tracker

import android.content.Context
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumActionType
import io.channel.desk.android.domain.enumerate.ChatType

class ChatPanelTracker private constructor() {

    fun onPanelOpened(channelId: String, managerId: String, chatId: String, chatType: ChatType) =
        track("chat_panel_opened", channelId, managerId, chatId, chatType)

    fun onPanelReopened(channelId: String, managerId: String, chatId: String, chatType: ChatType) =
        track("chat_panel_reopened", channelId, managerId, chatId, chatType)

    fun onPanelClosed(channelId: String, managerId: String, chatId: String, chatType: ChatType, handled: Boolean) =
        track("chat_panel_closed", channelId, managerId, chatId, chatType, mapOf("handled" to handled))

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
        private val instance = ChatPanelTracker()

        fun from(context: Context): ChatPanelTracker = instance
    }
}
