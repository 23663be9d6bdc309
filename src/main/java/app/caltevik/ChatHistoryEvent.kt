/*
 * Lists the user actions on the chat history screen. Clicks carry the user id, user chat id or
 * post log they refer to, while back, retry and refresh carry nothing.
 */
package app.caltevik

import com.dordavel.channel.desk.android.model.api.PostLog

internal sealed interface ChatHistoryEvent {
    object OnBackPressed : ChatHistoryEvent
    data class OnSeeAllChatHistoryClick(val userId: String) : ChatHistoryEvent
    data class OnSeeAllPostLogHistoryClick(val userId: String) : ChatHistoryEvent
    data class OnPostLogClick(val postLog: PostLog) : ChatHistoryEvent
    data class OnUserChatClick(val userChatId: String) : ChatHistoryEvent
    object OnRetryClick : ChatHistoryEvent
    object OnRefresh : ChatHistoryEvent
}
