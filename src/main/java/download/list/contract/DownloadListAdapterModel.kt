/*
 * What the downloads presenter asks of the file list: show these files.
 */
package download.list.contract

import io.channel.desk.android.domain.model.local.DownloadFile

interface DownloadListAdapterModel {
    fun replaceDownloadFiles(downloadFileEntities: List<DownloadFile>)
}
