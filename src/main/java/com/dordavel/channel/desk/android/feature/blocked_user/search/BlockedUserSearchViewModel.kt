/*
 * Drives a screen that searches blocked users of one channel and shows saved search history when
 * the query is empty. Setting the channel id starts a pipeline that watches paid and masking
 * state, then runs a debounced first-page search and a separate next-page loader over shared
 * paging variables. Events from the screen update the query, request more pages, delete or save
 * history, and emit one-shot navigation effects. The exposed state starts as LoadingState and only
 * moves on once a channel id is set.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search

import androidx.lifecycle.ViewModel
import app.billing.BillStatus
import app.blockeduser.DeleteSearchHistoryUseCase
import app.blockeduser.FetchBlockedUsersUseCase
import app.blockeduser.GetSearchHistoryUseCase
import app.blockeduser.SaveSearchHistoryUseCase
import app.error.ErrorHandleDelegate
import app.main2.usercontact.ControlRegistry
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import feature.main2.ui.UserListItemState
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.local.SearchHistory
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import masking.MaskingState
import usecase.channel.GetPaidStateFlowUseCase
import masking.GetMaskingStateFlowUseCase
import androidx.lifecycle.viewModelScope

class BlockedUserSearchViewModel(
  private val getPaidStateFlowUseCase: GetPaidStateFlowUseCase,
  private val getMaskingStateFlowUseCase: GetMaskingStateFlowUseCase,
  private val getBlockedUsersUserCase: FetchBlockedUsersUseCase,
  private val getBlockedUserSearchHistoriesUseCase: GetSearchHistoryUseCase,
  private val addBlockedUserSearchHistoryUseCase: SaveSearchHistoryUseCase,
  private val deleteBlockedUserSearchHistoryUseCase: DeleteSearchHistoryUseCase,
  private val sharingControl: ControlRegistry,
  defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

  private val channelIdState = MutableStateFlow<String?>(null)

  private val searchTextState = MutableStateFlow("")

  /**
   * Emitting never suspends: with one extra slot and DROP_OLDEST, a burst of page requests
   * collapses to the latest one.
   */
  private val nextDataChannel = MutableSharedFlow<Unit>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  private val effectChannel = MutableSharedFlow<SearchEffect>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )

  val effects: SharedFlow<SearchEffect> = effectChannel.asSharedFlow()

  /**
   * Any new channel, paid state or masking state cancels the previous inner flow via
   * flatMapLatest, so paging variables and search collectors start fresh. Sharing is governed by
   * the registry entry, which fetchUserContact restarts.
   */
  val uiStateFlow: StateFlow<LoadState<SearchUiState>> = channelIdState
    .filterNotNull()
    .flatMapLatest { channelId ->
      combine(
        getPaidStateFlowUseCase.invoke(channelId),
        getMaskingStateFlowUseCase.invoke(channelId).distinctUntilChanged(),
      ) { paidState, maskingState ->
        Triple(channelId, paidState, maskingState)
      }
    }.flatMapLatest { (channelId, paidState, maskingState) ->
      // Paging state of the latest search, shared by the search and next-page collectors.
      var users: List<User>? = null
      var next: String? = null
      var receivedText: String? = null
      val historyFlow = getBlockedUserSearchHistoriesUseCase.load(channelId)

      channelFlow<IdleState<SearchUiState>> {
        // The first history snapshot is sent at once, because the debounced query first emits only
        // after 200 ms.
        val initialHistories = historyFlow.first()
        send(
          IdleState(
            createHistoryState(
              historyList = initialHistories,
              searchText = searchTextState.value,
            )
          )
        )

        launch {
          combine(
            searchTextState
              .debounce(timeoutMillis = 200L)
              .onEach {
                // Loading is shown only for a non-empty query; clearing the query skips it and
                // goes straight to history.
                if (it.isNotEmpty()) {
                  send(IdleState(SearchUiState.Loading(it)))
                }
              },
            historyFlow,
          ) { text, histories ->
            if (text.isEmpty()) {
              // With an empty query each new history emission re-renders the list, so a deleted
              // entry disappears without a search.
              send(
                IdleState(
                  createHistoryState(
                    historyList = histories,
                    searchText = text,
                  )
                )
              )
              return@combine
            }
            // Always fetches from the start (null cursor); any error here propagates out of the
            // combine.
            val (fetchedUsers, fetchedNext) = getBlockedUsersUserCase.fetch(
              channelId = channelId,
              query = text,
              since = null,
            )
            send(
              IdleState(
                createUserSearchState(
                  users = fetchedUsers,
                  searchText = text,
                  paidState = paidState,
                  maskingState = maskingState,
                )
              )
            )
            // Paging variables are updated only after the first page is sent, so the next-page
            // filter stays blocked until a search has succeeded.
            effectChannel.emit(SearchEffect.RefreshList)
            users = fetchedUsers
            next = fetchedNext
            receivedText = text
          }.collect()
        }

        launch {
          // Requests are dropped when there is no cursor or the query changed since the last
          // completed search, which keeps stale pages from being appended; collectLatest cancels
          // an unfinished page fetch when a newer request arrives.
          nextDataChannel.filter { next != null && (searchTextState.value == receivedText) }.collectLatest {
            val pagedUsers = users
            val response = getBlockedUsersUserCase.fetch(
              channelId = channelId,
              query = receivedText,
              since = next,
            )
            if (users !== pagedUsers) return@collectLatest

            // Pages accumulate, e.g. 20 loaded users plus a 20-user page give 40, and the new
            // cursor replaces the old.
            users = (users ?: emptyList()) + response.users
            next = response.next
            send(
              IdleState(
                createUserSearchState(
                  users = users ?: emptyList(),
                  searchText = searchTextState.value,
                  paidState = paidState,
                  maskingState = maskingState,
                )
              )
            )
          }
        }
      }
    }.stateIn(viewModelScope, sharingControl.get(Action.FetchUserContact), LoadingState)

  fun onEvent(event: SearchEvent) {
    when (event) {
      SearchEvent.OnBackClick -> finish()
      SearchEvent.OnClearClick -> getNextData()
      SearchEvent.OnRetryClick -> fetchUserContact()
      is SearchEvent.OnSearchInputChanged -> setSearchText(event.searchText)
      is SearchEvent.OnUserClick -> startUserActivity(event.userId)
      is SearchEvent.OnHistoryClick -> setSearchText(event.searchText)
      is SearchEvent.OnHistoryDeleteClick -> deleteHistory(event.searchHistory)
    }
  }

  /**
   * Navigation is emitted before the query is saved to history, and nothing is saved while the
   * channel id is still unset.
   */
  private fun startUserActivity(userId: String) {
    viewModelScope.launch {
      val channelId = channelIdState.value

      effectChannel.emit(SearchEffect.StartUserActivity(userId))
      if (channelId != null) {
        addBlockedUserSearchHistoryUseCase.save(
          channelId = channelId,
          query = searchTextState.value,
        )
      }
    }
  }

  private fun fetchUserContact() {
    sharingControl.restart(Action.FetchUserContact)
  }

  private fun getNextData() {
    viewModelScope.launch { nextDataChannel.emit(Unit) }
  }

  private fun finish() {
    viewModelScope.launch {
      effectChannel.emit(SearchEffect.NavigateBack)
    }
  }

  /**
   * Until this is called, uiStateFlow stays at LoadingState because null ids are filtered out.
   */
  fun setChannelId(channelId: String) {
    this.channelIdState.value = channelId
  }

  private fun setSearchText(searchText: String) {
    searchTextState.value = searchText
  }

  private fun deleteHistory(searchHistory: SearchHistory) {
    viewModelScope.launch {
      // No state is sent from here; an empty query shows the change through the history flow.
      deleteBlockedUserSearchHistoryUseCase.delete(searchHistory = searchHistory)
    }
  }

  /**
   * An empty history list maps to EmptyHistory so the screen can show its empty view.
   */
  private fun createHistoryState(
    historyList: List<SearchHistory>,
    searchText: String,
  ): SearchUiState {
    if (historyList.isEmpty()) {
      return SearchUiState.EmptyHistory(searchText)
    }
    return SearchUiState.History(searchText, historyList.toImmutableList())
  }

  private fun createUserSearchState(
    users: List<User>,
    searchText: String,
    paidState: BillStatus,
    maskingState: MaskingState,
  ): SearchUiState {
    if (users.isEmpty()) {
      return SearchUiState.EmptySearchResult(searchText)
    }
    // Each user is converted using the current paid and masking states, so changes to them rebuild
    // the list through the upstream pipeline.
    val items = users.map { user -> UserListItemState.create(user, paidState, maskingState) }.toImmutableList()
    return SearchUiState.SearchResult(searchText, items)
  }
}
