/*
 * Reads a local file's whole text from its uri through the repository, off the main thread.
 */
package usecase

import repository.UriRepository

class ReadLocalFileContentUseCase(
    private val localFileRepository: UriRepository,
) {
    suspend operator fun invoke(fileUri: String): String =
        localFileRepository.readUri(fileUri)
}
