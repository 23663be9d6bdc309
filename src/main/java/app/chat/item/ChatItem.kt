/*
 * Defines the common shape of a chat row, with its chat, an optional session and a display name;
 * isMine can be true only for direct chats.
 */
package app.chat.item

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.DirectChat

sealed interface ChatItem {
    val chat: Chat
    val chatSession: ChatSession?

    val name: String
    val isMine: Boolean
        get() = chat is DirectChat && (chat as? DirectChat)?.isMine() == true
}
