/*
 * Tracks downloaded-file records per channel as a Flow, saves and deletes them one at a time, and
 * declares a suspend download call.
 */
package repository

import io.channel.desk.android.domain.model.FileType
import io.channel.desk.android.domain.model.local.DownloadFile
import kotlinx.coroutines.flow.Flow

interface DownloadRepository {
    fun observeDownloadFiles(channelId: String): Flow<List<DownloadFile>>

    suspend fun saveDownloadFile(file: DownloadFile)

    suspend fun deleteDownloadFile(downloadFile: DownloadFile)

    /**
     * Reports progress as an Int through the callback while suspended and returns a String when
     * the download finishes.
     */
    suspend fun downloadFile(
        url: String,
        name: String,
        type: FileType,
        accountJwt: String?,
        onProgress: (progress: Int) -> Unit,
    ): String
}
