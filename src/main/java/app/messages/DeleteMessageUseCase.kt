/*
 * Calls the repository's hideMessage with the channel, chat type, chat and message ids; nothing is
 * returned.
 */
package app.messages

import io.channel.desk.android.domain.enumerate.ChatType

import repository.MessageRepository

class DeleteMessageUseCase(private val messageRepository: MessageRepository) {
    suspend fun deleteMessage(channelId: String, chatType: ChatType, chatId: String, messageId: String) {
        messageRepository.hideMessage(channelId, chatType, chatId, messageId)
    }
}
