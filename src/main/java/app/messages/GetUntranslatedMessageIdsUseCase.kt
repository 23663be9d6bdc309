/*
 * Picks the ids of messages that still need translation into the target language, given those
 * already translated.
 */
package app.messages

import com.dordavel.channel.desk.android.model.api.TranslatedMessage

import io.channel.desk.android.domain.model.Message

import repository.AppPreferences

class GetUntranslatedMessageIdsUseCase(private val preferenceRepository: AppPreferences) {
    fun getUntranslatedMessageIds(
        messages: List<Message>,
        translatedMessages: List<TranslatedMessage>,
        favoriteLanguages: Set<String>,
        targetLanguage: String
    ): List<String> {
        // A set turns each per-message lookup in the filter into a hash check.
        val translatedMessageIdSet = translatedMessages.map { it.messageId }.toSet()
        return messages
            .filter { message ->
                val language = message.language ?: return@filter false
                // Kept only if it has blocks, is in neither the target nor a favorite language, is
                // untranslated, and is not the current user's own manager message; for example, a
                // "ko" message with target "en" and favorites {"ja"} is kept.
                !message.blocks.isNullOrEmpty() &&
                        language != targetLanguage &&
                        language !in favoriteLanguages &&
                        message.id !in translatedMessageIdSet &&
                        !(message.personType == "manager" && message.personId == preferenceRepository.getUserId())
            }.map { it.id }
    }
}
