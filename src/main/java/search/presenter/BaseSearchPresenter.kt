/*
 * Drives a search screen. It holds the typed query and the active search commands as state flows,
 * shows recent command histories while no search is entered, and hands the actual searching to a
 * subclass through performSearch. init must run first: it stores the adapter model and chat id,
 * then starts two collectors in presenterScope that react to every change of query or commands.
 * search and showCommands feed those flows, and saving or deleting a history runs as a
 * fire-and-forget coroutine. The same state also builds the filter string in queryCommand and the
 * analytics payload in resultClick.
 */
package search.presenter

import app.presenter.ScopedDisposablePresenter
import app.search.SearchListAdapterModel
import app.search.SearchPresenter
import app.search.SearchView2
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.util.mixpanel.SearchResultClick
import com.dordavel.channel.desk.android.util.mixpanel.mixpanelCurrentMainTabType
import io.channel.desk.android.domain.entity.SearchItem
import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import searchhistory.DeleteSearchCommandHistoryUseCase
import searchhistory.GetSearchCommandHistoriesFlowUseCase
import searchhistory.SaveSearchCommandHistoryUseCase

abstract class BaseSearchPresenter<T : SearchItem<T>>(
    private val getSearchCommandHistoriesFlowUseCase: GetSearchCommandHistoriesFlowUseCase,
    private val saveSearchCommandHistoryUseCase: SaveSearchCommandHistoryUseCase,
    private val deleteSearchCommandHistoryUseCase: DeleteSearchCommandHistoryUseCase
) : ScopedDisposablePresenter(), SearchPresenter {

    private lateinit var recentAdapterModel: SearchListAdapterModel<SearchCommandHistory>
    /**
     * Kept only so resultClick can report it.
     */
    private var chatId: String? = null
    /**
     * Starts as null, so both collectors in init stay idle until search is first called, because
     * they filter out null.
     */
    private val mutableQuery = MutableStateFlow<String?>(null)
    private val mutableSearchCommands = MutableStateFlow<List<SearchCommand>>(emptyList())

    open val query = mutableQuery.asStateFlow()
    val commands = mutableSearchCommands.asStateFlow()


    override fun observeCommands() = commands

    protected fun buildSearchQuery(): String {
            val commands = commands.value
                .filter { it.values.isNotEmpty() }
                .joinToString(" ") { it.mapToQueryFilter() }
            // Commands with no values are dropped and an empty query is skipped. So filters A and
            // B with query "x" give "A B x", no filters with query "x" give "x", and nothing set
            // gives an empty string.
            return listOfNotNull(commands.takeIf { it.isNotEmpty() }, query.value.takeIf { it?.isNotEmpty() == true })
                .joinToString(" ")
        }

    override fun showCommands(searchCommands: List<SearchCommand>) {
        mutableSearchCommands.value = searchCommands
    }

    override fun saveHistory(searchHistory: SearchCommandHistory) {
        presenterScope.launch {
            try {
                deleteSearchCommandHistoryUseCase(searchHistory)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Failures are ignored; only cancellation propagates.
            }
        }
    }

    override fun search(query: String) {
        mutableQuery.value = query
    }

    override fun getResultClickEvent(): SearchResultClick {
            // The when covers every listed type and pairs a source (team or user) with a method
            // name for the click event.
            val (source, method) = when (getSearchType()) {
                SearchCommandHistory.Type.Team.Message -> "team" to "messages"
                SearchCommandHistory.Type.Team.Chat -> "team" to "chats"
                SearchCommandHistory.Type.Team.Manager -> "team" to "managerContacts"
                SearchCommandHistory.Type.User.Message -> "user" to "messages"
                SearchCommandHistory.Type.User.Chat -> "user" to "chats"
                SearchCommandHistory.Type.User.DeviceContact -> "user" to "deviceContacts"
                SearchCommandHistory.Type.User.User -> "user" to "userContacts"
            }
            val tabCategoryRaw = mixpanelCurrentMainTabType.orEmpty()
            val hasSearch = query.value.isNullOrEmpty().not()
            // Holds the keys of commands that carry values, and is null rather than an empty list
            // when none do.
            val options = commands.value.filter { it.values.isNotEmpty() }.map { it.key.key }.takeIf { it.isNotEmpty() }
            val resChatIdRaw = chatId
            return SearchResultClick(
                source,
                tabCategoryRaw,
                method,
                hasSearch,
                options,
                resChatIdRaw
            )
        }

    override fun initialize(
        initialQuery: String?,
        chatId: String?,
        view: SearchView2,
        adapterModel: SearchListAdapterModel<SearchCommandHistory>
    ) {
        this.recentAdapterModel = adapterModel
        this.chatId = chatId
        presenterScope.launch {
            // Two child coroutines run side by side: one keeps the recent-history list and its
            // visibility in sync, the other shows the commands and starts or cancels searches.
            launch {
                combine(
                    getSearchCommandHistoriesFlowUseCase(initialQuery.orEmpty(), getSearchType()),
                    mutableQuery.filterNotNull(),
                    mutableSearchCommands,
                    ::Triple
                ).collect { (commandHistories, query, commands) ->
                    val hasEntryCondition = query.isEmpty() && commands.all { it.values.isEmpty() }
                    // Entry state means an empty query and no command with values. In it the list
                    // shows when histories exist and the progress view when none do; outside it
                    // both stay hidden.
                    view.setListVisible(hasEntryCondition && commandHistories.isNotEmpty())
                    view.setProgressVisible(hasEntryCondition && commandHistories.isEmpty())
                    // The adapter is refreshed whatever the entry state, so histories stay loaded
                    // behind a running search.
                    if (commandHistories.isNotEmpty()) {
                        recentAdapterModel.replaceItems(commandHistories)
                    } else {
                        recentAdapterModel.clear()
                    }
                }
            }
            launch {
                combine(mutableQuery.filterNotNull(), mutableSearchCommands, ::Pair).collect { (query, commands) ->
                    view.showCommandList(commands)
                    val hasEntryCondition = query.isEmpty() && commands.all { it.values.isEmpty() }
                    // In entry state any FetchSearch work is disposed; a non-empty query or any
                    // command value instead calls performSearch with initialQuery.
                    if (hasEntryCondition) disposeKeys(Action.FetchSearch) else performSearch(initialQuery)
                }
            }
        }
    }

    override fun loadCommands(channelId: String) {
        presenterScope.launch {
            try {
                // Only commands carrying values are saved, together with the current query and
                // type. Failures are swallowed as in removeSearchCommandHistory.
                saveSearchCommandHistoryUseCase(channelId, getSearchType(), query.value, commands.value.filter { it.values.isNotEmpty() })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Failures are ignored; only cancellation propagates.
            }
        }
    }

    override fun clearHistory(channelId: String?) {
        // Runs the search again through performSearch with the given channelId.
        performSearch(channelId)
    }

    /**
     * Implemented by subclasses. It is called from init's second collector on each non-entry
     * change and from clearHistory.
     */
    protected abstract fun performSearch(channelId: String?)

    override fun loadHistory(channelId: String?) {}

    companion object
}
