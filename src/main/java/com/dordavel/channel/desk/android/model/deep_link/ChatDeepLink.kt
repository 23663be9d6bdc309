/*
 * Converts between chat URL path parts and a chat link value. fromChatUrl checks the chat type,
 * splits a "name-chatId" segment and requires a domain and an id. toUrl rebuilds a desk URL,
 * stripping whitespace and dashes from the name so the segment splits back at the same dash.
 */
package com.dordavel.channel.desk.android.model.deep_link

import app.extensions.orDefault
import io.channel.desk.android.domain.enumerate.ChatType

@Deprecated("")
data class ChatDeepLink(
    val domain: String,
    val chatType: ChatType,
    val chatName: String?,
    val chatId: String,
    val rootMessageId: String? = null,
    val messageId: String? = null,
) {
    companion object {
        fun fromChatUrl(
            domain: String?,
            chatTypeString: String?,
            previewChatId: String?,
            rootMessageId: String? = null,
            messageId: String? = null,
        ): ChatDeepLink? {
            // An unknown or null chat type string returns null before the segment is examined.
            val chatTypeNotNull = ChatType.fromUrl(chatTypeString) ?: return null
            // "name-chatId" is split at the first dash
            val nameAndChatId = if (previewChatId != null) previewChatId.indexOf('-').takeIf { it != -1 }?.let {
                previewChatId.substring(0, it) to previewChatId.substring(it + 1)
            } else null
            // A segment "abc" has no dash, so the name is null and chatId is "abc". A null segment
            // gives a null chatId, and the next line returns null.
            val (name, chatId) = nameAndChatId.orDefault(null to previewChatId)
            if (domain == null || chatId == null) return null
            return ChatDeepLink(domain, chatTypeNotNull, name, chatId, rootMessageId, messageId)
        }
    }

    private val previewChatId: String
        get() {
            // The name "Team A-1" with id "42" becomes "TeamA1-42", so the first-dash split in
            // fromChatUrl recovers "42" exactly.
            return if (chatName != null) "${Regex("[\\s-]+").replace(chatName, "")}-$chatId" else chatId
        }

    fun toUrl(): String {
        return when {
            // Only links with both ids use the threads path. A lone messageId and a lone
            // rootMessageId produce the same four-segment shape.
            rootMessageId != null && messageId != null -> String.format(
                "https://desk.channel.io/%s/threads/%s/%s/%s/%s",
                domain, chatType.toUrl(), previewChatId, rootMessageId, messageId,
            )

            messageId != null -> String.format(
                "https://desk.channel.io/%s/%s/%s/%s",
                domain, chatType.toUrl(), previewChatId, messageId,
            )

            rootMessageId != null -> String.format(
                "https://desk.channel.io/%s/%s/%s/%s",
                domain, chatType.toUrl(), previewChatId, rootMessageId,
            )

            else -> String.format(
                "https://desk.channel.io/%s/%s/%s",
                domain, chatType.toUrl(), previewChatId,
            )
        }
    }
}
