/*
 * Asks the server to translate the given messages of a chat into a language; the translations
 * arrive later over the socket under the request id this returns.
 */
package app.messages

import io.channel.desk.android.domain.entity.ChannelChatEntity
import repository.MessageRepository

class RequestMessageTranslationsUseCase(
    private val messageRepository: MessageRepository,
) {
    suspend operator fun invoke(entity: ChannelChatEntity, messageIds: List<String>, language: String): String =
        messageRepository.translateMessages(
            channelId = entity.channelId,
            chatType = entity.chatType,
            chatId = entity.chatId,
            messageIds = messageIds,
            language = language,
        ).requestId
}
