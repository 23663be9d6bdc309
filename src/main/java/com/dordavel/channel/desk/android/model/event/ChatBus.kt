/*
 * Pairs a MessageAction with a Chat, plus an optional Message and Person that default to null.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.enumerate.MessageAction
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.Person

class ChatBus constructor(
    val messageAction: MessageAction,
    val chat: Chat,
    val message: Message? = null,
    val person: Person? = null,
) {
    /**
     * These three values are read from chat once at construction and do not follow later changes
     * to it.
     */
    val chatType: ChatType = chat.chatType
    val chatId: String = chat.chatId
    val channelId: String = chat.channelId
}
