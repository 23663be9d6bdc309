/*
 * Wraps a Group chat for display, exposing it as the item's chat and copying its icon and scope,
 * alongside its managers and session.
 */
package app.chat.item

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Manager

internal data class GroupChatItem
constructor(
    val groupChat: Group,
    val managers: List<Manager>,
    override val chatSession: ChatSession?
) : ChatItem {
    override val chat: Chat = groupChat

    // Falls back to a fixed placeholder when the group has no title.
    override val name: String = groupChat.title ?: "<unknown>"

    val icon: String? = groupChat.icon

    val scope: Group.Scope = groupChat.scope

    override fun toString(): String =
        "GroupChat(groupChat=$groupChat, managers=$managers, chatSession=$chatSession)"
}
