/*
 * Searches user chats page by page and opens a chosen result. performSearch drops the page key and
 * the list, then asks for a first page of 25 with no key. handleSearchItems replaces the list and
 * stores the returned key. loadHistory asks for the next page with that key, and
 * handleLoadMoreItems appends the items and stores the new key, so a null key ends paging. Both
 * fetches are registered under Action.FetchSearch, which loadHistory checks so that requests don't
 * overlap. attachView and setAdapterModel must be called first, because both fields are lateinit.
 */
package search.presenter

import app.extensions.addToWithAction
import app.extensions.isGreaterThan
import app.valratra.onErrorSingle
import app.search.ChatSearchPresenter
import app.search.ChatSearchView
import app.search.SearchListAdapterModel
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import app.search.item.SearchResultItem
import searchhistory.DeleteSearchCommandHistoryUseCase
import searchhistory.GetSearchCommandHistoriesFlowUseCase
import userchatsearch.GetUserChatSearchItemsAndNextUseCase
import searchhistory.SaveSearchCommandHistoryUseCase
import app.usecase.GetChannelFlowUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal class UserChatSearchPresenter(
    private val getUserChatSearchItemsAndNextUseCase: GetUserChatSearchItemsAndNextUseCase,
    private val channelFlowUseCase: GetChannelFlowUseCase,
    getSearchCommandHistoriesFlowUseCase: GetSearchCommandHistoriesFlowUseCase,
    saveSearchCommandHistoryUseCase: SaveSearchCommandHistoryUseCase,
    deleteSearchCommandHistoryUseCase: DeleteSearchCommandHistoryUseCase,
) : BaseSearchPresenter<SearchResultItem>(
    getSearchCommandHistoriesFlowUseCase = getSearchCommandHistoriesFlowUseCase,
    saveSearchCommandHistoryUseCase = saveSearchCommandHistoryUseCase,
    deleteSearchCommandHistoryUseCase = deleteSearchCommandHistoryUseCase
), ChatSearchPresenter {

    private lateinit var view: ChatSearchView
    private lateinit var adapterModel: SearchListAdapterModel<SearchResultItem>

    /**
     * Key for the following page: null before a first page arrives and after a response that
     * carried no key.
     */
    private var nextPageKey: String? = null

    override fun getSearchType(): SearchCommandHistory.Type =
        SearchCommandHistory.Type.User.Chat

    override fun attachView(view: ChatSearchView) {
        this.view = view
    }

    override fun setAdapterModel(adapterModel: SearchListAdapterModel<SearchResultItem>) {
        this.adapterModel = adapterModel
    }

    override fun openChatDetail(
        channelId: String?,
        name: String?
    ) {
        // A null channel id ends the call before loadCommands, logging or showing the chat.
        channelId ?: return

        loadCommands(channelId)
        logMixpanel(getResultClickEvent())

        presenterScope.launch {
            // runCatching also catches coroutine cancellation, so the CancellationException is
            // rethrown and the coroutine stops instead of showing an error.
            val channel = runCatching {
                channelFlowUseCase(channelId).first()
            }.onFailure { error ->
                if (error is CancellationException) throw error

                view.showError(ChannelError.newInstance(error))
            }.getOrNull()

            // Runs after both outcomes; after a failed lookup showChat gets a null channel.
            view.showChat(
                channel = channel,
                chatId = name
            )
        }
    }

    private fun handleSearchError(channelError: ChannelError) {
        view.showError(channelError)
    }

    private fun handleSearchItems(result: Pair<List<SearchResultItem>, String?>) {
        val loadedItems = result.first
        adapterModel.replaceItems(loadedItems)
        view.setEmptyVisible(loadedItems.isEmpty())

        // The key is stored even when the page is empty; a null key here keeps loadHistory from
        // fetching.
        nextPageKey = result.second
    }

    /**
     * Only shows the error; nextPageKey is unchanged, so a later loadHistory asks for the same
     * page again.
     */
    private fun handleLoadMoreError(channelError: ChannelError) {
        view.showError(channelError)
    }

    private fun handleLoadMoreItems(result: Pair<List<SearchResultItem>, String?>) {
        val loadMoreItems = result.first

        // An empty page leaves the adapter untouched, but the key below is still replaced, so an
        // empty page with a null key ends paging.
        if (loadMoreItems.isNotEmpty()) {
            adapterModel.addItems(loadMoreItems)
        }

        nextPageKey = result.second
    }

    // Fetches the next page only when results are shown, a next key exists and no fetch is running.
    override fun loadHistory(channelId: String?) {
        if (adapterModel.getItemCount().isGreaterThan(0) && nextPageKey != null && !isBound(Action.FetchSearch)) {
            // Uses the same page size of 25 as the first request and passes the stored key, not
            // null.
            getUserChatSearchItemsAndNextUseCase(channelId, buildSearchQuery(), 25, nextPageKey)
                .onErrorSingle(::handleLoadMoreError)
                .subscribeSingle(::handleLoadMoreItems)
                .addToWithAction(this, Action.FetchSearch)
        }
    }

    override fun performSearch(channelId: String?) {
        // A new query starts from the first page; together with the cleared list, this keeps
        // loadHistory idle until the first page arrives.
        nextPageKey = null
        adapterModel.clear()

        getUserChatSearchItemsAndNextUseCase(channelId, buildSearchQuery(), 25, null)
            .onErrorSingle(::handleSearchError)
            .subscribeSingle(::handleSearchItems)
            .addToWithAction(this, Action.FetchSearch)
    }
}
