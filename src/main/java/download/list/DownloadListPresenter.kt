/*
 * Feeds the download list screen. fetchDownloadFiles collects the polling service's download-file
 * stream for a channel. On each emission it hides progress, replaces the adapter contents and
 * passes the count to the empty-state update. delete removes a file through the draft store. Both
 * operations run in presenterScope.
 */
package download.list

import app.di3.AppComponent
import app.entrypoint.EntryPoints
import app.presenter.ScopedDisposablePresenter
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import download.list.contract.DownloadListAdapterModel
import download.list.contract.DownloadListPresenterContract
import download.list.contract.DownloadListView
import io.channel.desk.android.domain.model.local.DownloadFile
import kotlinx.coroutines.launch

class DownloadListPresenter(
    private val view: DownloadListView,
    private val adapterModel: DownloadListAdapterModel?,
) : ScopedDisposablePresenter(), DownloadListPresenterContract {

    /**
     * The entry point is looked up only on first use, by a fetch or a delete.
     */
    private val lazyRepository = lazy { createRepository() }

    private fun createRepository(): AppComponent =
        EntryPoints.fromContext(ChannelDeskApplication.application, AppComponent::class.java)

    private val repository: AppComponent
        get() = lazyRepository.value

    fun fetchDownloadFiles(channelId: String?) {
        // A null channel returns before the block delay is set or anything is launched.
        if (channelId == null) return

        view.setBlockDelay(500)

        // Collection lasts until presenterScope is cancelled, and each call starts another
        // collector.
        presenterScope.launch {
            repository.pollingService()
                .invoke(channelId)
                .collect { downloadFiles ->
                    view.hideProgress()
                    // With a null adapter model the list is not updated, but progress and empty
                    // state still are.
                    adapterModel?.replaceDownloadFiles(downloadFiles)
                    view.updateEmptyState(downloadFiles.size)
                }
        }
    }

    override fun delete(downloadFile: DownloadFile) {
        presenterScope.launch {
            repository.draftStore().invoke(downloadFile)
        }
    }
}
