/*
 * Lists the channel's downloaded files and lets the user open or delete them. onCreate binds an
 * adapter to the RecyclerView, passes that same adapter to a presenter that fetches the files, and
 * then stores the presenter. The presenter calls back into updateEmptyState, and the rows into
 * onPathReceived and canDownload. deleteFile reports each deletion back to the presenter.
 */
package com.dordavel.channel.desk.android.feature.download_list

import android.app.Activity
import android.app.RecoverableSecurityException
import android.net.Uri
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.base.BaseNavigationActivity
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityDownloadListBinding
import app.ui.dialog.MondrianDialog
import download.list.DownloadListAdapter
import download.list.DownloadListPresenter
import download.list.contract.DownloadListAdapterListener
import download.list.contract.DownloadListPresenterContract
import download.list.contract.DownloadListView
import io.channel.desk.android.domain.model.local.DownloadFile
import app.util2.FileOpener
import app.util2.ResUtils2

class DownloadListActivity : BaseNavigationActivity<ActivityDownloadListBinding>(), DownloadListView,
    DownloadListAdapterListener {

    private lateinit var adapter: DownloadListAdapter

    private var presenter: DownloadListPresenterContract? = null

    override fun getReleasable(): DownloadListPresenterContract? {
        return presenter
    }

    fun setPresenter(presenter: DownloadListPresenterContract?) {
        this.presenter = presenter
    }

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(ResUtils2.getString("common.download"))

        adapter = DownloadListAdapter(this)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DownloadListActivity)
            adapter = this@DownloadListActivity.adapter
        }

        val presenter = DownloadListPresenter(this, adapter)
        presenter.fetchDownloadFiles(channelId)
        setPresenter(presenter)

        return true
    }

    /**
     * A count of 3 shows the list and hides the empty view, and a count of 0 does the reverse.
     */
    override fun updateEmptyState(count: Int) {
        binding.recyclerView.isVisible = count > 0
        binding.emptyView.isVisible = count == 0
    }

    /**
     * Any exception thrown while opening the path ends in an error toast instead of a crash.
     */
    override fun onPathReceived(path: String) {
        try {
            FileOpener.openFile(this, path)
        } catch (ex: Exception) {
            Toast.show(this, ResUtils2.getString("chat.file_error"))
        }
    }

    /**
     * Always returns true, and the file is deleted only when the dialog's single option is tapped.
     */
    override fun canDownload(downloadFile: DownloadFile): Boolean {
        MondrianDialog(this)
            .addButton(ResUtils2.getString("downloads.delete"), listener = {
                deleteFile(downloadFile)
            })
            .show()

        return true
    }

    /**
     * Only content URIs go through the ContentResolver, and other paths go straight to the
     * presenter. A RecoverableSecurityException launches the system's consent prompt, and any
     * other SecurityException leaves the entry in place.
     */
    private fun deleteFile(downloadFile: DownloadFile) {
        val uri = Uri.parse(downloadFile.path)
        if (uri.scheme == "content") {
            try {
                contentResolver.delete(uri, null, null)
            } catch (e: SecurityException) {
                if (e is RecoverableSecurityException) {
                    pendingDeleteFile = downloadFile
                    val sender = e.userAction.actionIntent.intentSender
                    val request = IntentSenderRequest.Builder(sender).build()
                    deleteLauncher.launch(request)
                }
                return
            }
        }
        // Runs once the content delete succeeds, or at once for other paths.
        presenter?.delete(downloadFile)
    }

    /**
     * This is a property initializer, so it is registered before the activity starts, as
     * registerForActivityResult requires. When the prompt is accepted, the callback retries the delete.
     */
    private var pendingDeleteFile: DownloadFile? = null

    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            val file = pendingDeleteFile
            pendingDeleteFile = null
            if (result.resultCode == Activity.RESULT_OK && file != null) deleteFile(file)
        }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the RecyclerView's reference to the adapter, which was created with this activity.
        binding.recyclerView.adapter = null
    }
}
