/*
 * Wraps a direct chat with a single manager for display. It takes the name, avatar and
 * do-not-disturb flag from that manager, and carries the online status and an optional status
 * emoji that are supplied at construction.
 */
package app.chat.item

import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Manager

internal data class OneOnOneDirectChatItem
constructor(
    val directChat: DirectChat,
    val manager: Manager,
    val isOnline: Boolean,
    val managerStatusEmoji: String?,
    override val chatSession: ChatSession?
) : ChatItem {
    override val chat: Chat = directChat

    // Snapshot of the chat's isMine at construction; ChatItem.isMine reads the chat directly
    // instead.
    private val mine: Boolean = directChat.isMine()

    override val name: String = manager.name

    val avatarUrl: String? = manager.avatarUrl

    val doNotDisturb: Boolean = manager.doNotDisturb

    override fun toString(): String =
        "OneOnOneDirectChat(directChat=$directChat, manager=$manager, isOnline=$isOnline, managerStatusEmoji=$managerStatusEmoji, chatSession=$chatSession)"
}
