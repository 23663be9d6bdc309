/*
 * Exposes download records kept in a local store and downloads files through a FileDownloader.
 * Record reads, deletes and saves go straight to the local source, and download is the only path
 * that uses the network downloader.
 */
package repository

import app.download2.FileDownloader
import app.teamchat.repository.DownloadFileRepository
import io.channel.desk.android.domain.model.FileType
import io.channel.desk.android.domain.model.local.DownloadFile
import kotlinx.coroutines.flow.Flow

internal class DownloadFileRepositoryImpl(
    private val localDownloadFileDataSource: DownloadFileRepository,
    private val fileDownloader: FileDownloader,
) : DownloadRepository {

    /**
     * The local source's flow is returned unchanged, so collectors receive its emissions for that
     * channelId directly.
     */
    override fun observeDownloadFiles(channelId: String): Flow<List<DownloadFile>> = localDownloadFileDataSource.observeDownloadFiles(channelId)

    override suspend fun deleteDownloadFile(downloadFile: DownloadFile) {
        localDownloadFileDataSource.deleteDownloadFile(downloadFile)
    }

    override suspend fun saveDownloadFile(file: DownloadFile) {
        localDownloadFileDataSource.saveDownloadFile(file)
    }

    override suspend fun downloadFile(url: String,  name: String, type: FileType, accountJwt: String?, onProgress: (Int) -> Unit): String {
        // onProgress is passed through to the downloader untouched. Its result is turned into a
        // String with toString() before it is returned.
        return fileDownloader.download(url, name, type, accountJwt, onProgress).toString()
    }
}
