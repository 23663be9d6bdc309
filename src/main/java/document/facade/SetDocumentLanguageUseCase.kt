/*
 * Stores the selected language code for a channel and space through the repository; it returns
 * nothing and is not a suspend call.
 */
package document.facade

import repository.DocumentRepository

/**
 * UseCase for setting the preferred language for document-related content.
 */
class SetDocumentLanguageUseCase(
    private val repository: DocumentRepository
) {
    /**
     * Sets the preferred language code for document content.
     */
    fun setLanguage(channelId: String, spaceId: String, languageCode: String) {
        repository.setSelectedLanguage(channelId, spaceId, languageCode)
    }
}
