/*
 * Shows download files in a recycler list, each row created as a DownloadFileViewHolder bound to
 * the given listener. The adapter keeps its own list, which backs both the item count and binding.
 */
package download.list

import android.view.ViewGroup
import app.download.DownloadFileViewHolder
import app.recycler.RecyclingAdapter
import download.list.contract.DownloadListAdapterListener
import download.list.contract.DownloadListAdapterModel
import io.channel.desk.android.domain.model.local.DownloadFile

class DownloadListAdapter(private val adapterView: DownloadListAdapterListener) :
    RecyclingAdapter<DownloadFileViewHolder>(), DownloadListAdapterModel {

    private val downloadFiles: ArrayList<DownloadFile> = ArrayList()

    override fun onBindViewHolder(holder: DownloadFileViewHolder, position: Int) {
        holder.bind(downloadFiles[position])
    }

    override fun getItemCount() = downloadFiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DownloadFileViewHolder.create(parent, adapterView)

    override fun replaceDownloadFiles(downloadFileEntities: List<DownloadFile>) {
        downloadFiles.clear()
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not shift positions.
        downloadFiles.addAll(downloadFileEntities)
        // Every row is redrawn; no diff is computed between the old list and the new one.
        notifyDataSetChanged()
    }
}
