/*
 * Wraps a direct chat with several managers for display. Its name comes from the supplied chatName
 * rather than from the chat, and its manager count comes from the chat.
 */
package app.chat.item

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Manager

internal data class ManagersDirectChatItem
constructor(
    val directChat: DirectChat,
    val managers: List<Manager>,
    override val chatSession: ChatSession?,
    private val chatName: String
) : ChatItem {
    override val chat: Chat = directChat

    override val name: String
        get() = chatName

    // Computed once from the chat's managerIds, independently of the managers list.
    val managerCount = directChat.managerIds.size

    override fun toString(): String =
        "ManagersDirectChat(directChat=$directChat, managers=$managers, chatSession=$chatSession, chatName=$chatName)"
}
