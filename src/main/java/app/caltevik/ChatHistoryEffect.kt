/*
 * The one-off effects of the history screen, each starting one screen: all user chats or all post
 * logs of a user, one post log, a user chat, or, for a blocked channel, the main screen.
 * ChatHistoryEventHandler starts them.
 */
package app.caltevik

import com.dordavel.channel.desk.android.model.api.PostLog

sealed interface ChatHistoryEffect {
    data class OpenUserChatAll(val userId: String) : ChatHistoryEffect

    data class OpenPostLogAll(val userId: String) : ChatHistoryEffect

    data class OpenPostLog(val postLog: PostLog) : ChatHistoryEffect

    /**
     * userId is the id of the user chat to open.
     */
    data class OpenChat(val userId: String) : ChatHistoryEffect

    data object Close : ChatHistoryEffect
}
