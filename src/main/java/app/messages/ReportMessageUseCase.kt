/*
 * Sends a report on one message to the message repository, packing the submit key, submit type and
 * free-text reason into one request body; it holds no state and does no checking of its own.
 */
package app.messages

import com.dordavel.channel.desk.android.model.request_body.SubmitRequestBody
import io.channel.desk.android.domain.enumerate.SubmitKey
import io.channel.desk.android.domain.enumerate.SubmitType
import repository.MessageRepository

class ReportMessageUseCase(private val messageRepository: MessageRepository) {
    suspend fun submitReport(
        channelId: String,
        userChatId: String,
        messageId: String,
        submitKey: SubmitKey,
        submitType: SubmitType,
        reason: String,
    ) {
        // The reason goes in the body's reason field, while the channel, chat and message ids go
        // as separate arguments.
        messageRepository.submitMessage(
            channelId = channelId,
            userChatId = userChatId,
            messageId = messageId,
            body = SubmitRequestBody(
                key = submitKey,
                submitType = submitType,
                reason = reason
            )
        )
    }
}
