/*
 * What the file clip presenter asks of the file clip tab: show or hide the empty state, report an
 * error, and open the image viewer at one file.
 */
package filecontract

import app.chat.media.ImageViewerData
import com.dordavel.channel.desk.android.model.error.ChannelError

interface ChatClipFileView {
    fun showEmptyState(isEmpty: Boolean)

    fun showError(error: ChannelError)

    fun showViewer(viewerData: ImageViewerData, initialFileId: String)
}
