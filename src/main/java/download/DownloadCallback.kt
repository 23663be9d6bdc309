/*
 * Callback that receives a download path and decides whether a given file may be downloaded.
 */
package download

import io.channel.desk.android.domain.model.local.DownloadFile

interface DownloadCallback {
    fun onPathReceived(path: String)
    fun canDownload(downloadFile: DownloadFile): Boolean
}
