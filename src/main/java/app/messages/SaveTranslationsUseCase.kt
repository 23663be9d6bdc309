/*
 * Stores fetched translations for one language as Translation records marked translated.
 */
package app.messages

import com.dordavel.channel.desk.android.model.api.TranslatedMessage

import io.channel.desk.android.domain.model.Translation

import repository.TranslationRepository

class SaveTranslationsUseCase(private val translationRepository: TranslationRepository) {
    suspend fun saveTranslations(language: String, translations: List<TranslatedMessage>) {
        // An empty list returns early, so the repository is never called with nothing to save.
        if (translations.isEmpty()) return
        // Each TranslatedMessage is destructured into message id and text; for example, ("m1",
        // "Hi") with language "en" becomes Translation("m1", "en", translated state, "Hi").
        translationRepository.saveTranslations(translations.map { (messageId, text) ->
            Translation(
                messageId,
                language,
                "TRANSLATION_STATE_TRANSLATED",
                text
            )
        })
    }
}
