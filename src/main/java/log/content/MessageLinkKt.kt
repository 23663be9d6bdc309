/*
 * Maps a chat message item to a deep link, choosing the link kind from the chat type and from
 * whether the message is a reply. In direct and group chats a reply becomes a ThreadLink. In user
 * chats a reply becomes an SttLink. A message that has no root id, or that is its own root,
 * becomes a StreamChatLink.
 */
package log.content

import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.deep_link.StreamChatLink
import com.dordavel.channel.desk.android.model.deep_link.SttLink
import com.dordavel.channel.desk.android.model.deep_link.ThreadLink
import io.channel.desk.android.domain.enumerate.ChatType

fun ChatMessageItem.toChatLink(): ChatLink {
    return when (this.chatType) {
        ChatType.DirectChat,
        ChatType.Group -> {
            // A reply is a message whose root id is set and differs from its own id. For example,
            // root "r1" with message "m2" gives rootMessageId "r1". A root of null or "m2" falls
            // through to the stream link.
            if (this.rootMessageId != this.messageId && this.rootMessageId != null) {
                ThreadLink(
                    channelId = this.channelId,
                    chatType = this.chatType,
                    chatId = this.chatId,
                    rootMessageId = this.rootMessageId,
                    messageId = this.messageId,
                )

            } else {
                StreamChatLink(
                    channelId = this.channelId,
                    chatType = this.chatType,
                    chatId = this.chatId,
                    messageId = this.messageId,
                )
            }
        }

        ChatType.UserChat -> {
            if (this.rootMessageId != this.messageId && this.rootMessageId != null) {
                SttLink(
                    channelId = this.channelId,
                    chatType = this.chatType,
                    chatId = this.chatId,
                    rootMessageId = this.rootMessageId,
                    messageId = this.messageId,
                )

            } else {
                StreamChatLink(
                    channelId = this.channelId,
                    chatType = this.chatType,
                    chatId = this.chatId,
                    messageId = this.messageId,
                )
            }
        }
    }
}
