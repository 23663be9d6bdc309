/*
 * Translates chat messages by first reading saved translations for the requested ids and language,
 * then asking the message repository to translate only the ids still missing. The result pairs
 * those saved translations with the new call's request id.
 */
package app.messages

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.model.Translation
import repository.MessageRepository
import repository.TranslationRepository

class TranslateMessagesUseCase(
    private val messageRepository: MessageRepository,
    private val translationRepository: TranslationRepository,
) {
    suspend fun translate(entity: ChannelChatEntity, requestMessageIds: List<String>, language: String): TranslateMessageResult {
        val translations = translationRepository.getTranslations(messageIds = requestMessageIds, language = language)
            .associateBy { it.messageId ?: "" }
        val savedTranslations: Map<String, Translation> = translations

        // Only messages without a saved translation are sent for translation
        val messageIds = requestMessageIds.filter { !savedTranslations.containsKey(it) }
        // For example, requesting [a, b] with a saved gives messageIds [b]; if all are saved, no
        // repository call is made and requestId is null.
        if (messageIds.isEmpty()) return TranslateMessageResult(requestId = null, savedTranslations = savedTranslations)

        val response = messageRepository.translateMessages(
            channelId = entity.channelId,
            chatType = entity.chatType,
            chatId = entity.chatId,
            messageIds = messageIds,
            language = language,
        )

        return TranslateMessageResult(requestId = response.requestId, savedTranslations = savedTranslations)
    }
}
