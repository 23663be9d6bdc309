/*
 * Identifies one chat for chat-state lookups, exposing the manager id and a derived key.
 */
package app.group

import app.chat.state.ChatMetadata
import app.chat.state.toUniqueKey
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType

class ChatKey(
    override val channelId: String,
    override val myManagerId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val messageId: String?
) : ChatMetadata {
    /**
     * The key is built once from "channelId-type-chatId", using "_Unknown" when the type has no
     * serial name, then passed through toUniqueKey.
     */
    private val uniqueKey =
    (channelId + "-${chatType.serialNameOrNull() ?: "_Unknown"}-" + chatId).toUniqueKey()
    override fun chatKey(): String = uniqueKey
}
