/*
 * What the downloads screen asks of its presenter besides loading: delete a downloaded file.
 */
package download.list.contract

import base.Releasable
import io.channel.desk.android.domain.model.local.DownloadFile

interface DownloadListPresenterContract : Releasable {
    fun delete(downloadFile: DownloadFile)
}
