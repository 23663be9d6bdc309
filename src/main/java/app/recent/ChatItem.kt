/*
 * Models one row of the recent-chats list as either a direct chat or a group chat. Both share the
 * chat identity, the display name and the updatedAt time that the list is grouped and sorted by.
 */
package app.recent

import com.dordavel.channel.desk.android.component.mondrian.status.Status
import listitem.RecentChatListItem
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Group

/**
 * Being sealed with a private constructor, it can only be one of the two nested subclasses, so a
 * when over ChatItem is exhaustive.
 */
sealed class ChatItem private constructor(
    private val channelId: String,
    val chatType: ChatType,
    val chatId: String,
    val chatName: String?,
    val updatedAt: Long,
) : RecentChatListItem {

    /**
     * avatarUrl and statusType may be null when no single counterpart manager was resolved.
     */
    class DirectChatItem(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        chatName: String?,
        updatedAt: Long,
        val avatarUrl: String?,
        val managerIds: List<String>,
        val statusType: Status.Type?,
        val isMyChat: Boolean,
    ) : ChatItem(channelId, chatType, chatId, chatName, updatedAt)

    /**
     * scope is never null here; a missing scope is defaulted by the caller.
     */
    class GroupChatItem(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        chatName: String?,
        updatedAt: Long,
        val icon: String?,
        val scope: Group.Scope,
    ) : ChatItem(channelId, chatType, chatId, chatName, updatedAt)
}
