/*
 * Returns the repository's flow of saved download records for one channel, so collectors receive
 * each list the repository emits.
 */
package download2

import io.channel.desk.android.domain.model.local.DownloadFile
import kotlinx.coroutines.flow.Flow
import repository.DownloadRepository

class ObserveDownloadFilesUseCase(
    private val downloadFileRepository: DownloadRepository,
) {
    operator fun invoke(channelId: String): Flow<List<DownloadFile>> {
        return downloadFileRepository.observeDownloadFiles(channelId)
    }
}
