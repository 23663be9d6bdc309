/*
 * What a chat screen loads about its chat besides the messages: the chat itself, when the manager
 * last read it and whether it has unread messages.
 */
package app.chat.state

import io.channel.desk.android.domain.entity.Chat

interface ChatBundle<out C : Chat> {
    val chat: C
    val readAt: Long?
    val isUnread: Boolean
}
