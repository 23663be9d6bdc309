/*
 * Asks the message repository for the send error recorded for one message in a user chat; it sends
 * nothing itself, and a null result is returned unchanged.
 */
package app.chat2

import io.channel.desk.android.domain.model.MessageSendError
import repository.MessageRepository

class SendMessageUseCase(private val messageRepository: MessageRepository) {
    suspend operator fun invoke(
        channelId: String,
        userChatId: String,
        messageId: String
    ): MessageSendError? {
        return messageRepository.getMessageSendError(
            channelId = channelId,
            userChatId = userChatId,
            messageId = messageId
        )
    }
}
