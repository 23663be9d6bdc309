package document.facade

import kotlinx.coroutines.flow.Flow
import repository.DocumentRepository

/**
 * UseCase for observing the current language code.
 */
class ObserveDocumentLanguagesUseCase(
    private val repository: DocumentRepository
) {
    /**
     * Returns [Flow] that emits the current language code.
     */
    fun observeLanguages(channelId: String, spaceId: String): Flow<String> =
        repository.getCurrentLanguageCodeStream(channelId, spaceId)
}
