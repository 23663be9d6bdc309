/*
 * Identifies one opened chat for the current manager: channel, chat type, chat id and the message
 * to open at, if any. chatKey is the chat's key, made by toUniqueKey from the parts that name the
 * chat, and pending and incoming actions are matched against it.
 */
package app.chat.state

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.ChatType
import java.security.MessageDigest

interface ChatMetadata : ChannelChatEntity {
    override val channelId: String
    val myManagerId: String
    override val chatType: ChatType
    override val chatId: String
    val messageId: String?

    fun chatKey(): String

    fun toChatKey(): String = chatKey()
}

/**
 * The same text always gives the same key: the SHA-256 of its UTF-8 bytes as lowercase hex.
 */
fun String.toUniqueKey(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }

fun String.matchesChatKey(key: String): Boolean = this == key
