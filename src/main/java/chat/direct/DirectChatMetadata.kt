/*
 * Identifies a direct chat by channel, own manager, chat type, chat id and optional message id,
 * with value equality over all five fields.
 */
package chat.direct

import app.chat.state.ChatMetadata
import app.chat.state.toUniqueKey
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType

class DirectChatMetadata(
    override val channelId: String,
    override val myManagerId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val messageId: String?,
) : ChatMetadata {

    /**
     * Only channel, chat type and chat id feed the key, so instances that differ in manager or
     * message id share a key yet stay unequal. For channel "c1", chat "d9" and a type with no
     * serial name, the joined input is "c1-_Unknown-d9".
     */
    private val uniqueKey: String = listOf(
        channelId,
        chatType.serialNameOrNull() ?: "_Unknown",
        chatId,
    ).joinToString("-").toUniqueKey()

    override fun chatKey(): String = uniqueKey

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectChatMetadata) return false

        if (channelId != other.channelId) return false
        if (myManagerId != other.myManagerId) return false
        if (chatType != other.chatType) return false
        if (chatId != other.chatId) return false
        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = 31 * result + myManagerId.hashCode()
        result = 31 * result + chatType.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + (messageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DirectChatMetadata(channelId=$channelId, myManagerId=$myManagerId, chatType=$chatType, chatId=$chatId, messageId=$messageId)"
    }
}
