/*
 * Backs a screen for finding a teammate or team chat to start a meet with. It keeps the live
 * search state, loads the channel's saved search history, and turns typed queries into filtered
 * manager and team-chat results. initialize must run first: it loads managers with their online
 * status into memory, sets the channel and own manager id, then moves the search state from
 * Loading to an idle Empty state, which lets uiState produce content. A one-second debounced copy
 * of the typed query decides when results are fetched, and one-off actions such as starting a meet
 * or copying a link are sent through events.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet

import androidx.lifecycle.ViewModel
import app.chat.item.ChatItem
import app.chat2.GetTeamChatMeetLinkUseCase
import app.chat2.SearchZalsaNiaUseCase
import app.error.ErrorHandleDelegate
import app.manager.list.ManagerOnlineItem
import usecase.search.ManagerOnlineListUseCase
import app.manager2.matchQuery
import app.usecase2.CreateDirectChatRequestUseCase
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.extensions.idleValueOrNull
import kotlinx.coroutines.reactive.awaitFirst
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import norrotra.DeleteNorroTraSearchHistory
import norrotra.GetNorroTraSearchHistories
import norrotra.SaveNorroTraSearchHistory
import androidx.lifecycle.viewModelScope

class SearchingManagerForNorroTraViewModel(
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getManagersWithOnlineStatusUseCase: ManagerOnlineListUseCase,
    private val searchZalsaNiaUseCase: SearchZalsaNiaUseCase,
    private val createDirectChatRequestUseCase: CreateDirectChatRequestUseCase,
    private val addNorroTraSearchHistoryUseCase: SaveNorroTraSearchHistory,
    private val getNorroTraSearchHistoriesFlowUseCase: GetNorroTraSearchHistories,
    private val deleteNorroTraSearchHistoryUseCase: DeleteNorroTraSearchHistory,
    private val getTeamChatMeetLinkUseCase: GetTeamChatMeetLinkUseCase
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Empty until initialize runs; the history stream waits for a non-empty value, and the team
     * chat search and history deletion read it.
     */
    private val _channelId: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Own manager id, used to drop the current user from manager results and to pick the other
     * member of a direct chat.
     */
    private val _managerId: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Snapshot loaded once in initialize; manager search filters this list in memory and does not
     * query again.
     */
    private val _managers: MutableStateFlow<List<ManagerOnlineItem>> = MutableStateFlow(emptyList())

    /**
     * No replay is configured, so events emitted while nothing collects are not kept.
     */
    private val _events =
        MutableSharedFlow<SearchManagerForNorroTraAction>()
    val events = _events.asSharedFlow()

    /**
     * Emits the saved search histories for the current channel, switching to the new channel's
     * stream and cancelling the old one whenever the channel id changes.
     */
    private val debouncedQuery: Flow<List<String>> = _channelId
        .filter { it.isNotEmpty() }
        .flatMapLatest { channelId ->
            getNorroTraSearchHistoriesFlowUseCase.getSearchHistories(channelId)
        }

    /**
     * Holds the undebounced search state; it stays Loading until initialize finishes, so uiState
     * stays Loading too.
     */
    private val searchHistoryState: MutableStateFlow<LoadState<SearchingState>> =
        MutableStateFlow(LoadingState)

    private data class SearchedResults(
        val managers: List<ManagerOnlineItem>,
        val zalsaNia: List<ChatItem>
    )

    /**
     * combine needs all three sources to emit once, so only the Loading initial value shows before
     * histories arrive. distinctUntilChangedBy ignores changes to the typed state alone, so a
     * keystroke reaches flatMapLatest only when the debounced query or the histories change, and
     * flatMapLatest then cancels any search still running for the previous triple.
     */
    val uiState: StateFlow<LoadState<SearchingState>> = combine(
        searchHistoryState,
        debouncedSearchingQueryStream(),
        debouncedQuery
    ) { searchHistoryState, debouncedQuery, searchHistories ->
        Triple(searchHistoryState, debouncedQuery, searchHistories)
    }.distinctUntilChangedBy { (_, debouncedQuery, searchedHistories) ->
        debouncedQuery to searchedHistories
    }.flatMapLatest { (searchHistoryState, debouncedQuery, searchHistories) ->
        flow {
            when (searchHistoryState) {
                // Loading and error states pass through unchanged.
                LoadingState, is ErrorState -> emit(searchHistoryState)
                is IdleState -> {
                    val searchingState = searchHistoryState.value
                    val searchingQuery = searchingState.searchingQuery
                    when {
                        // An empty query shows Empty when there is no history, otherwise the
                        // history list.
                        searchingQuery.isEmpty() -> {
                            emit(
                                IdleState(
                                    if (searchHistories.isEmpty()) SearchingState.Empty
                                    else SearchingState.RecentSearchedHistories(searchingQuery, searchHistories)
                                )
                            )
                        }

                        else -> {
                            // Searching is shown first; when the typed query differs from the
                            // debounced one the flow ends here. For example, typed "ab" with
                            // debounced "a" shows only Searching("ab").
                            emit(IdleState(SearchingState.Searching(searchingQuery)))
                            // Results are loaded only once the debounced query has caught up
                            if (searchingQuery == debouncedQuery) {
                                // Managers are filtered in memory, while team chats come from the
                                // search use case's first emission.
                                val (managers, zalsaNia) = getSearchedResults(debouncedQuery)
                                emit(
                                    IdleState(
                                        SearchingState.Searched(
                                            debouncedQuery,
                                            managers.toManagerOnlineItems(),
                                            zalsaNia.toTeamChatItems()
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = LoadingState
    )

    fun initialize(channelId: String, managerId: String) {
        viewModelScope.launch {
            // Managers are awaited before the ids are set, so the first search already sees the
            // full list; the state turns idle last.
            _managers.update { getManagersWithOnlineStatusUseCase.getManagersWithOnline(channelId).awaitFirst() }
            _channelId.update { channelId }
            _managerId.update { managerId }
            searchHistoryState.update { IdleState(SearchingState.Empty) }
        }
    }

    /**
     * Acts only when the state is idle, so calls made before initialize finishes are dropped. An
     * empty query resets to Empty; otherwise Empty becomes Searching and any other state keeps its
     * data with the new query.
     */
    fun updateSearchQuery(query: String) =
        searchHistoryState.updateIdleValue {
            if (query.isEmpty()) {
                SearchingState.Empty
            } else {
                when (it) {
                    SearchingState.Empty -> SearchingState.Searching(query)
                    is SearchingState.RecentSearchedHistories -> it.copy(searchingQuery = query)
                    is SearchingState.Searched -> it.copy(searchingQuery = query)
                    is SearchingState.Searching -> it.copy(searchingQuery = query)
                }
            }
        }

    fun startPelroNia(
        channelId: String,
        managerId: String,
        chatId: String?,
        chatType: ChatType,
        managerIdsInChat: List<String>,
        meetMode: MeetMode
    ) {
        // A failed direct chat request goes to the error delegate.
        createExceptionHandler().launch {
            // User chats stop here, so nothing is saved and no event is sent.
            if (chatType.isUserChat) return@launch
            // The current query is saved as history before the meet starts.
            addSearchHistoryIfNeeded(channelId)
            // A direct chat with exactly two members is started through a direct chat request to
            // the other member; for example, members [me, m2] with own id me target m2, and the
            // returned id is used.
            val chatIdToStart = if (chatType.isDirectChat && managerIdsInChat.size == 2) {
                val destinationManagerId = managerIdsInChat.first { it != managerId }
                createDirectChatRequestUseCase(channelId, listOf(destinationManagerId))
            } else {
                // Otherwise the given chat id is used, or an empty string when it is null.
                chatId.orEmpty()
            }
            _events.emit(SearchManagerForNorroTraAction.StartPelroNia(chatIdToStart, chatType, meetMode))
        }
    }

    /**
     * Takes only the first list from the search flow and removes chats whose isMine is true.
     */
    private suspend fun getSearchedZalsaNiaWithoutMe(channelId: String, query: String): List<ChatItem> {
        return searchZalsaNiaUseCase.searchZalsaNia(
            channelId = channelId,
            query = query
        ).map {
            it.filterNot { it.isMine }
        }.first()
    }

    private suspend fun addSearchHistoryIfNeeded(channelId: String) {
        // Reads the query from uiState, which can lag the typed text until the debounce catches
        // up; blank queries are not saved.
        val searchQuery = uiState.value.idleValueOrNull()?.searchingQuery.orEmpty()
        if (!searchQuery.isNullOrBlank()) {
            addNorroTraSearchHistoryUseCase.saveSearchHistory(channelId, searchQuery)
        }
    }

    /**
     * Deletes from the channel set by initialize.
     */
    fun clickDeleteSearchHistory(searchHistory: String) {
        viewModelScope.launch {
            deleteNorroTraSearchHistoryUseCase.deleteSearchHistory(
                channelId = _channelId.value,
                query = searchHistory
            )
        }
    }

    /**
     * Behaves exactly like typing the history text, so results follow after the debounce.
     */
    fun searchFromHistory(searchHistory: String) = updateSearchQuery(searchHistory)

    fun copyTeamChatMeetLink(
        channelId: String,
        chatId: String,
        chatType: ChatType,
        chatName: String
    ) {
        viewModelScope.launch {
            val teamChatMeetLink =
                getTeamChatMeetLinkUseCase.invoke(channelId, chatId, chatType, chatName)
            // The link is converted with toUrl before it is sent as a clipboard event.
            _events.emit(SearchManagerForNorroTraAction.CopyTeamChatLinkToClipboard(teamChatMeetLink.toUrl()))
        }
    }

    /**
     * Only idle states count. A query must hold for 1000 ms before it is emitted, and repeats are
     * dropped. An empty string is emitted first so combine can start before any typing.
     */
    private fun debouncedSearchingQueryStream() = searchHistoryState
        .filter { it is IdleState }
        .debounce(1000)
        .map { (it as IdleState<SearchingState>).value.searchingQuery }
        .distinctUntilChanged()
        .onStart { emit("") }

    // Replaces the idle value through [function]; does nothing while the state is not idle.
    private fun <T> MutableStateFlow<LoadState<T>>.updateIdleValue(function: (T) -> T) {
        val idleValue = value.idleValueOrNull() ?: return
        val newValue = function(idleValue)
        update { IdleState(newValue) }
    }

    /**
     * Excludes the current manager, managers whose removed flag is true, and those whose
     * matchQuery result is NotMatched; a null removed flag counts as not removed.
     */
    private fun getFilteredManagers(query: String) = _managers.value
        .filterNot { it.manager.id == _managerId.value }
        .filter { it.manager.removed != true }
        .filter { it.manager.matchQuery(query) != Manager.QueryResult.NotMatched }

    /**
     * Runs the manager filter and then the team chat search one after the other, not in parallel.
     */
    private suspend fun getSearchedResults(query: String): SearchedResults {
        val filteredManagers = getFilteredManagers(query)
        // A failed team chat search leaves the team chat results empty.
        val searchedZalsaNia = try {
            getSearchedZalsaNiaWithoutMe(_channelId.value, query)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
        return SearchedResults(filteredManagers, searchedZalsaNia)
    }
}
