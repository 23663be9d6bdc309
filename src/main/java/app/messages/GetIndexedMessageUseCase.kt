/*
 * Fetches an indexed message by channel, chat type, chat and message id, passing the ChatType
 * unchanged to getIndexedMessage2.
 */
package app.messages

import io.channel.desk.android.domain.enumerate.ChatType

import repository.MessageRepository

class GetIndexedMessageUseCase(private val messageRepository: MessageRepository) {
    suspend fun getIndexedMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ) = messageRepository.getIndexedMessage(channelId, chatType, chatId, messageId)
}
