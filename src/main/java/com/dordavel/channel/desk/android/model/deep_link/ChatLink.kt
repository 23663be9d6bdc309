/*
 * Groups the parcelable chat link variants under one sealed type that is also a channel chat
 * entity, always supported on mobile. from picks the variant by whether a root message id is
 * present and by the chat type.
 */
package com.dordavel.channel.desk.android.model.deep_link

import android.os.Parcelable
import com.dordavel.channel.desk.android.enumerate.MobileSupport
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.ChatType

sealed interface ChatLink : Parcelable, Link, ChannelChatEntity {

    override val channelId: String

    override val mobileSupport: MobileSupport
        get() = MobileSupport.Supported

    override val chatId: String
    override val chatType: ChatType
    val messageId: String?

    fun generateChatLink(domain: String, previewableChatId: String?): String

    companion object {
        fun from(
            channelId: String,
            chatType: ChatType,
            chatId: String,
            rootMessageId: String?,
            messageId: String?,
        ): ChatLink {
            // Order matters. A user chat with a root message becomes SttLink, and any other chat
            // with one becomes ThreadLink. Without a root message, the result is a StreamChatLink
            // that keeps only messageId.
            return when {
                rootMessageId != null && chatType == ChatType.UserChat -> SttLink(
                    channelId,
                    chatType,
                    chatId,
                    rootMessageId,
                    messageId
                )

                rootMessageId != null -> ThreadLink(
                    channelId,
                    chatType,
                    chatId,
                    rootMessageId,
                    messageId
                )

                else -> StreamChatLink(channelId, chatType, chatId, messageId)
            }
        }
    }
}
