/*
 * Runs message search over team chats or user chats and pages through the results, and opens a
 * chat when a result is chosen. The base presenter supplies the query and commands; performSearch
 * clears the list and fetches the first 25 hits, and loadHistory appends further pages using the
 * cursor from the last response. Both requests are registered under Action.FetchSearch, and
 * loadHistory checks that action so that only one page request runs at a time. attachView and
 * setHistoryAdapterModel must be called before any of these methods.
 */
package search.presenter

import app.extensions.addToWithAction
import app.extensions.isGreaterThan
import app.valratra.onErrorSingle
import app.search.ChatNavigationView
import app.search.SearchHistoryPresenter
import app.search.SearchResultAdapterModel
import app.usecase.GetChannelFlowUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.api.Hit
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import io.channel.desk.android.domain.model.local.searchCommandKeyPresets
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import messagesearch.GetMessageSearchRequestUseCase
import searchhistory.DeleteSearchCommandHistoryUseCase
import searchhistory.GetSearchCommandHistoriesFlowUseCase
import searchhistory.SaveSearchCommandHistoryUseCase

class MessageSearchPresenter(
    private val getMessageSearchRequestUseCase: GetMessageSearchRequestUseCase,
    private val getChannelFlowUseCase: GetChannelFlowUseCase,
    getSearchCommandHistoriesFlowUseCase: GetSearchCommandHistoriesFlowUseCase,
    saveSearchCommandHistoryUseCase: SaveSearchCommandHistoryUseCase,
    deleteSearchCommandHistoryUseCase: DeleteSearchCommandHistoryUseCase
) : BaseSearchPresenter<Hit>(getSearchCommandHistoriesFlowUseCase, saveSearchCommandHistoryUseCase, deleteSearchCommandHistoryUseCase), SearchHistoryPresenter {

    /**
     * Cursor for the next page as returned by the server; null means either no search has run yet
     * or there are no more pages.
     */
    private var nextCursor: String? = null
    private lateinit var view: ChatNavigationView
    private var searchType: SearchCommandHistory.Type = SearchCommandHistory.Type.Team.Message

    override fun getSearchType() = searchType
    private lateinit var adapterModel: SearchResultAdapterModel

    /**
     * Team.Message maps to the team chat parameter, and every other search type maps to the user
     * chat parameter.
     */
    private fun getChatTypeParam() = if (searchType == SearchCommandHistory.Type.Team.Message) {
        "team-chat"
    } else {
        "user-chat"
    }

    override fun setSearchType(searchType: SearchCommandHistory.Type) {
        this.searchType = searchType
        // Switching the type replaces the shown commands with that type's preset keys, each with
        // no values yet; if there are no presets, no commands are shown.
        val keyList = searchType.searchCommandKeyPresets() ?: emptyList()
        showCommands(keyList.map { SearchCommand(it, emptyList()) })
    }

    override fun setHistoryAdapterModel(adapterModel: SearchResultAdapterModel) {
        this.adapterModel = adapterModel
    }

    override fun openChat(
        query: String?,
        chatType: ChatType?,
        chatId: String?,
        teamId: String?,
        userId: String?
    ) {
        if (query == null) return
        loadCommands(query)
        logMixpanel(getResultClickEvent())
        presenterScope.launch {
            // CancellationException is rethrown so that cancelling the scope stops the coroutine
            // instead of being reported as an error; any other failure shows an error and leaves
            // channel null.
            val channel = try {
                getChannelFlowUseCase.invoke(query).first()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                view.showError(ChannelError.newInstance(e))
                null
            }
            // Navigation still happens when the channel lookup failed, with a null channel.
            view.navigateToChat(channel, chatType, chatId, teamId, userId)
        }
    }

    override fun loadHistory(channelId: String?) {
        // Pages only after a first search has filled the list, while a cursor remains, and while
        // no FetchSearch request is active, so a scroll event cannot start overlapping page loads.
        if (adapterModel.getItemCount().isGreaterThan(0) && nextCursor != null && !isBound(Action.FetchSearch)) {
            getMessageSearchRequestUseCase.invoke(
                channelId = channelId,
                type = getChatTypeParam(),
                query = buildSearchQuery(),
                size = 25,
                cursor = nextCursor
            )
                .onErrorSingle {
                    view.showError(it)
                }
                .subscribe { result ->
                    result.hits?.takeIf { it.isNotEmpty() }?.let {
                        adapterModel.showRecentResults(
                            it,
                            result.groups,
                            result.directChats,
                            result.userChats,
                            result.users
                        )
                    }
                    // A null next ends paging, because the guard above then fails.
                    nextCursor = result.next
                }
                .addToWithAction(this, Action.FetchSearch)
        }
    }

    override fun attachView(view: ChatNavigationView) {
        this.view = view
    }

    override fun performSearch(channelId: String?) {
        // A new search starts from scratch: the list is emptied and the cursor is reset so that
        // the first page is requested.
        adapterModel.clear()
        nextCursor = null
        getMessageSearchRequestUseCase.invoke(
            channelId = channelId,
            type = getChatTypeParam(),
            query = buildSearchQuery(),
            size = 25,
            cursor = nextCursor
        )
            .onErrorSingle {
                view.showError(it)
            }
            .subscribe { result ->
                if (!result.hits.isNullOrEmpty()) {
                    adapterModel.showSearchResults(
                        result.hits,
                        result.groups,
                        result.directChats,
                        result.userChats,
                        result.users
                    )
                }
                // The empty state shows whenever the first page has no hits.
                view.setEmptyVisible(result.hits.isNullOrEmpty())
                nextCursor = result.next
            }
            .addToWithAction(this, Action.FetchSearch)
    }
}
