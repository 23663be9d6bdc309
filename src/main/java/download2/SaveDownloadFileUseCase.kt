/*
 * Records a saved download for a channel by building a DownloadFile stamped with the current time
 * and passing it to the download repository.
 */
package download2

import io.channel.desk.android.domain.model.local.DownloadFile
import repository.DownloadRepository

class SaveDownloadFileUseCase(
    private val downloadFileRepository: DownloadRepository,
) {
    suspend operator fun invoke(
        channelId: String,
        name: String,
        size: Long,
        uri: String,
    ) {
        // createdAt is in epoch milliseconds.
        downloadFileRepository.saveDownloadFile(
            DownloadFile(
                path = uri,
                filename = name,
                size = size,
                channelId = channelId,
                createdAt = System.currentTimeMillis(),
            )
        )
    }
}
