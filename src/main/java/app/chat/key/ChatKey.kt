/*
 * One chat's key, made from the text that names the chat: "channelId-typeKey-chatId", with
 * "-rootMessageId" after it for a thread. value is that text through toUniqueKey, the same key
 * that ChatMetadata.chatKey gives for the chat.
 */
package app.chat.key

import app.chat.mapping.chatTypeKey
import app.chat.state.toUniqueKey
import io.channel.desk.android.domain.enumerate.ChatType

@JvmInline
value class ChatKey(private val name: String) {
    val value: String
        get() = name.toUniqueKey()

    companion object {
        fun of(channelId: String, chatType: ChatType, chatId: String): ChatKey =
            ChatKey("$channelId-${chatTypeKey(chatType) ?: "_Unknown"}-$chatId")
    }
}
