/*
 * Declares per-channel storage of DownloadFile records, observed as a flow, with files saved or
 * deleted one at a time.
 */
package app.teamchat.repository

import io.channel.desk.android.domain.model.local.DownloadFile
import kotlinx.coroutines.flow.Flow

interface DownloadFileRepository {
    fun observeDownloadFiles(channelId: String): Flow<List<DownloadFile>>

    suspend fun saveDownloadFile(downloadFile: DownloadFile)

    suspend fun deleteDownloadFile(file: DownloadFile)
}
