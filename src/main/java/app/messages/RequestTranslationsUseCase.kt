/*
 * Passes the given message ids to the translation repository's deleteTranslations.
 */
package app.messages

import repository.TranslationRepository

class RequestTranslationsUseCase(private val translationRepository: TranslationRepository) {
    suspend fun requestTranslations(messageIds: List<String>) {
        translationRepository.deleteTranslations(messageIds)
    }
}
