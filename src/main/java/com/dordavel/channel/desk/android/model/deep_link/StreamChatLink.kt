/*
 * Parcelable chat link that builds a desk URL from a domain and chat id given by the caller.
 */
package com.dordavel.channel.desk.android.model.deep_link

import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.parcelize.Parcelize

@Parcelize
data class StreamChatLink(
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val messageId: String?
) : ChatLink {
    /**
     * previewableChatId is used in place of the stored chatId. A null messageId drops the final
     * path segment.
     */
    override fun generateChatLink(
        domain: String,
        previewableChatId: String?
    ): String = if (messageId != null) {
        "https://desk.channel.io/%s/%s/%s/%s".format(
            domain,
            chatType.toUrl(),
            previewableChatId,
            messageId
        )
    } else {
        "https://desk.channel.io/%s/%s/%s".format(domain, chatType.toUrl(), previewableChatId)
    }
}
