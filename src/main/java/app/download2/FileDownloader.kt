/*
 * Enqueues a file download with Android's DownloadManager, saving it in a subfolder of the public
 * directory chosen by file type, then suspends while polling the manager until the download ends.
 * download builds the request, attaches language and account headers only for the matched domain,
 * enqueues it, and hands the id to awaitCompletion, which returns the stored file's content URI or
 * throws. The only state is the system DownloadManager; each call owns its own download id and
 * removes that entry on failure or coroutine cancellation.
 */
package app.download2

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.network3.TrustedCdnHosts
import io.channel.desk.android.domain.model.FileType
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Downloads files with Android DownloadManager into `ChannelDesk/` under the public
 * directory that matches the file type.
 */
class FileDownloader(context: Context) {

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    suspend fun download(
        url: String,
        name: String,
        type: FileType,
        accountJwt: String?,
        onProgress: (Int) -> Unit,
    ): Uri {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setDestinationInExternalPublicDir(
                directoryFor(type),
                "ChannelDesk${File.separator}$name"
            )
            // No system notification; progress is reported through onProgress.
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            addChannelHeaders(url, accountJwt)
        }

        val downloadId = downloadManager.enqueue(request)
        return try {
            awaitCompletion(downloadId, onProgress)
        } catch (e: CancellationException) {
            downloadManager.remove(downloadId)
            throw e
        }
    }

    /**
     * Adds `Accept-Language` for `channel.io` hosts and `X-Account` as well, unless the host
     * is one of [TrustedCdnHosts.hosts].
     */
    private fun DownloadManager.Request.addChannelHeaders(url: String, accountJwt: String?) {
        // A URL without a host returns with no headers added; lowercasing makes the domain
        // comparison case-insensitive.
        val host = Uri.parse(url).host?.lowercase() ?: return
        // Only the exact domain or a dot-prefixed subdomain passes, so a host that merely ends
        // with the same letters without the dot gets no headers.
        if (host != "channel.io" && !host.endsWith(".channel.io")) return
        addRequestHeader("Accept-Language", Locale.getDefault().language)
        // The account header needs both a non-null JWT and a host outside the CDN list, while the
        // language header is sent in either case.
        if (host !in TrustedCdnHosts.hosts && accountJwt != null) {
            addRequestHeader("X-Account", accountJwt)
        }
    }

    /**
     * Polls the download every 200 ms, reporting progress until it succeeds or fails.
     */
    private suspend fun awaitCompletion(
        downloadId: Long,
        onProgress: (Int) -> Unit,
    ): Uri {
        while (true) {
            // A fresh query on each pass reads the current row for this single id.
            val query = DownloadManager.Query().setFilterById(downloadId)
            downloadManager.query(query)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // Success returns without removing the entry, so the file stays; a
                            // missing URI is reported as FileNotFoundException.
                            return downloadManager.getUriForDownloadedFile(downloadId)
                                ?: throw FileNotFoundException("Download completed but URI not found")
                        }
                        DownloadManager.STATUS_FAILED -> {
                            val reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                            // The entry is removed before throwing, and the message carries
                            // DownloadManager's numeric reason code.
                            downloadManager.remove(downloadId)
                            throw IOException("Download failed: $reason")
                        }
                        else -> {
                            val bytesSoFar = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            val totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            // Pending, running and paused states report progress only when the
                            // total is positive, which also avoids dividing by zero; for example,
                            // 512 of 2048 bytes reports 25.
                            if (totalBytes > 0) {
                                onProgress(((bytesSoFar * 100) / totalBytes).toInt())
                            }
                        }
                    }
                } else {
                    // An empty cursor means no entry exists for the id, so polling stops with an
                    // error instead of looping forever.
                    throw FileNotFoundException("Download entry not found for id: $downloadId")
                }
            } ?: throw FileNotFoundException("Download query returned null for id: $downloadId")
            // The cursor is already closed by use before this 200 ms wait, which is also where
            // cancellation is observed.
            delay(200)
        }
    }

    /**
     * Audio and generic files share the Downloads directory; images go to Pictures and videos to
     * Movies.
     */
    private fun directoryFor(type: FileType): String = when (type) {
        FileType.Image -> Environment.DIRECTORY_PICTURES
        FileType.Video -> Environment.DIRECTORY_MOVIES
        FileType.Audio -> Environment.DIRECTORY_DOWNLOADS
        FileType.File -> Environment.DIRECTORY_DOWNLOADS
    }

    companion object {
        const val statusSuccessful: Int = DownloadManager.STATUS_SUCCESSFUL
    }
}
