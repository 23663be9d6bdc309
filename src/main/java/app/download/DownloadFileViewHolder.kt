/*
 * Shows one downloadable file in a list row and passes taps on it to an optional DownloadCallback.
 * create inflates the row and builds the holder, and bind must then be called to store the file
 * and fill the file-info view. The click handlers are registered once in init and act on whichever
 * file was bound most recently.
 */
package app.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.ItemDownloadFileBinding
import download.DownloadCallback
import io.channel.desk.android.domain.model.local.DownloadFile

class DownloadFileViewHolder(
    itemView: View,
    private val listener: DownloadCallback?
) : BaseViewHolder2<ItemDownloadFileBinding>(itemView) {

    /**
     * Stays null until the first bind, so a tap before binding does nothing.
     */
    private var downloadFile: DownloadFile? = null

    init {
        binding.container.setOnClickListener(::onItemClick)
        binding.container.setOnLongClickListener(::onItemLongClick)
    }

    fun bind(downloadFile: DownloadFile) {
        this.downloadFile = downloadFile

        binding.fileInfo.bind(downloadFile.filename, downloadFile.size)
    }

    companion object {
        fun create(parent: ViewGroup, listener: DownloadCallback?): DownloadFileViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent.
            val view = layoutInflater.inflate(LayoutIds.item_download_file, parent, false)

            return DownloadFileViewHolder(view, listener)
        }
    }

    private fun onItemClick(view: View) {
        downloadFile?.also {
            listener?.onPathReceived(it.path)
        }
    }

    /**
     * Returns the callback's canDownload answer as the consumed flag; with no bound file or no
     * listener it returns false, leaving the long press unhandled.
     */
    private fun onItemLongClick(view: View): Boolean {
        return downloadFile?.let {
            listener?.canDownload(it)
        } ?: false
    }
}
