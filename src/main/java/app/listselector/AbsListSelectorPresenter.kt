/*
 * Base presenter that turns search text into recent-value results and keeps selection edits in a
 * SelectionStore. Selection calls pass straight to the store, which then notifies the view.
 * fetchRecentValues builds a subclass request, calls the API through rxSingle and hands sorted
 * results plus the query to the store. submit maps selected strings to items through the view and
 * passes them to the subclass.
 */
package app.listselector

import app.entrypoint.EntryPoints
import app.extensions.addToWithAction
import app.network5.DeskApi
import app.network5.DocumentApiProvider
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteSingle
import app.util2.EmojiSearch
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import okhttp3.RequestBody
import kotlinx.coroutines.rx3.rxSingle

abstract class AbsListSelectorPresenter(
        private val view: ListSelectorView,
        private val adapter: SelectionStore,
        private val channelId: String?,
) : ScopedDisposablePresenter(), ListSelectorPresenter {

    /**
     * Resolved from the application context's entry point on first use, so nothing is looked up
     * before the first search.
     */
    private val api: DeskApi by lazy {
        EntryPoints.fromContext(ChannelDeskApplication.application, DocumentApiProvider::class.java).getServiceClient()
    }

    abstract fun createRequest(query: String): RequestBody?
    abstract fun onItemsResolved(selectedItems: List<Any>)

    open fun addSelectedValues(selectedValues: kotlin.collections.List<String>) {
        adapter.addAllValues(selectedValues)
    }

    override fun removeValue(value: String) {
        adapter.removeValue(value)
    }

    override fun submit() {
        // Values the view cannot resolve become null and are dropped, so onItemsResolved may
        // receive fewer items than are selected.
        onItemsResolved(adapter.selected.mapNotNull(view::resolveItem))
    }

    override fun toggleValue(value: String) {
        adapter.toggleValue(value)
    }

    override fun fetchRecentValues(query: String) {
        view.setBlockDelay(1000)
        val request = createRequest(query)
        // A null request clears the results to an empty list with an empty query and disposes any
        // fetch registered under the same action key, so a late response cannot refill the list.
        if (request == null) {
            view.scrollToTop()
            adapter.submitResults(emptyList(), "")
            disposeKeys(Action.FetchRecentValues)
            return
        }
        // The suspend API call is wrapped as an Rx Single so it can be registered under
        // Action.FetchRecentValues and disposed by that key.
        rxSingle {
            api.searchRecentItems(
                channelId!!,
                "user",
                null,
                100,
                request,
            )
        }.onCompleteSingle {
            view.hideProgress()
        }.onError {
            view.showChannelError(it)
        }.onSuccess {
            // Scrolling before submitting keeps the new results starting at the top.
            view.scrollToTop()
            adapter.submitResults(
                it.values?.sortedWith(QueryComparator(query)) ?: emptyList(),
                query,
            )
        }.addToWithAction(
            this,
            Action.FetchRecentValues,
        )
    }

    override fun addValue(value: String) {
        adapter.addValue(value)
    }

    // Orders results by their sort key relative to the current query.
    private class QueryComparator(private val query: String) : Comparator<String> {
        /**
         * Both sides get sort keys built against the same query, so the order changes with the
         * query.
         */
        override fun compare(a: String, b: String): Int {
            return compareValues(
                EmojiSearch.buildSortKey(a, query),
                EmojiSearch.buildSortKey(b, query),
            )
        }
    }
}
