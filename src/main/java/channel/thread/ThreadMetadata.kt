/*
 * Identifies one chat thread as ChatMetadata from channel, manager, chat type, chat and root
 * message ids plus an optional message id. threadKey is derived once at construction, while
 * equality and hashing compare the six constructor values by hand.
 */
package channel.thread

import app.chat.state.ChatMetadata
import app.chat.state.toUniqueKey
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType

class ThreadMetadata(
    override val channelId: String,
    override val myManagerId: String,
    override val chatType: ChatType,
    override val chatId: String,
    val rootMessageId: String,
    override val messageId: String?
) : ChatMetadata {
    /**
     * The key input leaves out myManagerId and messageId, so two instances differing only there
     * share a threadKey yet are unequal; e.g. channel "1", chat "c", root "r" and a chatType with
     * no serial name give the input "1-_Unknown-c-r".
     */
    private val threadKey: String =
        "$channelId-${chatType.serialNameOrNull() ?: "_Unknown"}-$chatId-$rootMessageId".toUniqueKey()

    override fun chatKey(): String = threadKey

    override fun toString(): String {
        return "ThreadMetadata(channelId=$channelId, myManagerId=$myManagerId, chatType=$chatType, chatId=$chatId, rootMessageId=$rootMessageId, messageId=$messageId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadMetadata) return false

        if (channelId != other.channelId) return false
        if (myManagerId != other.myManagerId) return false
        if (chatType != other.chatType) return false
        if (chatId != other.chatId) return false
        if (rootMessageId != other.rootMessageId) return false
        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = 31 * result + myManagerId.hashCode()
        result = 31 * result + chatType.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + rootMessageId.hashCode()
        result = 31 * result + (messageId?.hashCode() ?: 0)
        return result
    }
}
