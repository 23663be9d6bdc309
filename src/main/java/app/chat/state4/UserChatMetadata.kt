/*
 * Identifies one chat in a channel for the current manager and derives a unique id from the
 * channel, the chat type and the chat id.
 */
package app.chat.state4

import app.chat.state.ChatMetadata
import app.chat.state.toUniqueKey
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType

data class UserChatMetadata(
    override val channelId: String,
    override val myManagerId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val messageId: String?,
) : ChatMetadata {
    /**
     * The id is computed once, at construction. For channel "c1", a chat type with no serial name
     * and chat "42", the text passed to toUniqueKey is "c1-_Unknown-42".
     */
    private val uniqueId =
        "$channelId-${chatType.serialNameOrNull() ?: "_Unknown"}-$chatId".toUniqueKey()

    override fun chatKey(): String = uniqueId
}
