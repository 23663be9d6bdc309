/*
 * Removes one saved download record by passing the given DownloadFile directly to the download
 * repository.
 */
package download2

import io.channel.desk.android.domain.model.local.DownloadFile
import repository.DownloadRepository

class DeleteDownloadFileUseCase(
    private val downloadFileRepository: DownloadRepository,
) {
    suspend operator fun invoke(
        downloadFile: DownloadFile,
    ) {
        downloadFileRepository.deleteDownloadFile(downloadFile)
    }
}
