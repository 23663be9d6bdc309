/*
 * Fetches one chat message, converting the ChatType with toUrl before passing it and the ids to
 * getMessage2.
 */
package app.messages

import io.channel.desk.android.domain.enumerate.ChatType

import repository.MessageRepository

class GetChatMessageUseCase(private val messageRepository: MessageRepository) {
    suspend fun getMessage(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        messageId: String
    ) = messageRepository.getMessage(channelId, chatType.toUrl(), chatId, messageId)
}
