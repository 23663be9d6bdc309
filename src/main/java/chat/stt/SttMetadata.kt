/*
 * Identifies one speech-to-text view by channel, chat type, chat and root message.
 */
package chat.stt

import app.chat.state.ChatMetadata
import app.chat.state.toUniqueKey
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType

class SttMetadata(
    override val channelId: String,
    override val myManagerId: String,
    override val chatType: ChatType,
    override val chatId: String,
    val rootMessageId: String,
    override val messageId: String?
) : ChatMetadata {

    /**
     * For channel "c1", a chat type with no serial name, chat "42" and root "r7", the hashed text
     * is "c1-_Unknown-42-r7"; messageId is left out, so states differing only in it share a key.
     */
    private val uniqueKey =
        (channelId + "-" + (chatType.serialNameOrNull() ?: "_Unknown") + "-" + chatId + "-" + rootMessageId).toUniqueKey()

    override fun chatKey(): String = uniqueKey
}
