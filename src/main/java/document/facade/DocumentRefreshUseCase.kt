/*
 * Delegates a single call that clears the repository's cached language data.
 */
package document.facade

import repository.DocumentRepository

/**
 * UseCase for clearing cached document data.
 */
class DocumentRefreshUseCase(
    private val repository: DocumentRepository
) {
    /**
     * Clears the repository's cached language data.
     */
    fun refreshAll() {
        repository.clearLanguageCache()
    }
}
