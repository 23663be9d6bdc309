/*
 * Describes a chat to redirect to by channel, chat type and id, with optional root and pivot
 * message ids; instances come only from the companion's of factories.
 */
package com.dordavel.channel.desk.android.model.event

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.enumerate.ChatType

import annotations.Serializer

@Serializer
class RedirectChatBus private constructor(
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    val rootMessageId: String?,
    val pivotMessageId: String?
) : ChannelChatEntity {

    companion object {
        /**
         * Three-argument calls resolve here with no pivot, and root is always null.
         */
        fun of(
            channelId: String,
            chatType: ChatType,
            chatId: String,
            pivotMessageId: String? = null
        ): RedirectChatBus = RedirectChatBus(channelId, chatType, chatId, null, pivotMessageId)

        /**
         * Use when a root message id is needed; both ids pass through as given, nulls included.
         */
        fun of(
            channelId: String,
            chatType: ChatType,
            chatId: String,
            rootMessageId: String?,
            pivotMessageId: String?
        ): RedirectChatBus = RedirectChatBus(channelId, chatType, chatId, rootMessageId, pivotMessageId)
    }
}
