/*
 * Builds the blocked-user list screen for one channel and sends one-shot navigation events. Once
 * setChannelId supplies an id, uiState combines the paid state, the masking state and a paged
 * blocked-user flow into an IdleState of list items; until then it holds LoadingState. Pages are
 * added each time reloadSignal fires. Each growing list is turned into live User objects through
 * getUsersFlowUseCase. onEvent sends UI actions to paging, to a sharing restart or to navigation.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list

import androidx.lifecycle.ViewModel
import app.blockeduser.FetchBlockedUsersUseCase
import app.error.ErrorHandleDelegate
import app.main2.usercontact.ControlRegistry
import app.usecase3.GetUserListUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import feature.main2.ui.UserListItemState
import io.channel.desk.android.domain.model.User
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import masking.GetMaskingStateFlowUseCase
import usecase.channel.GetPaidStateFlowUseCase
import androidx.lifecycle.viewModelScope

class BlockedUserListViewModel(
    private val getPaidStateFlowUseCase: GetPaidStateFlowUseCase,
    private val getMaskingStateFlowUseCase: GetMaskingStateFlowUseCase,
    private val getBlockedUsersUserCase: FetchBlockedUsersUseCase,
    private val getUsersFlowUseCase: GetUserListUseCase,
    private val sharingControl: ControlRegistry,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Null until setChannelId is called, so filterNotNull keeps uiState at LoadingState; a new id
     * cancels the previous pipeline through flatMapLatest.
     */
    private val channelIdState = MutableStateFlow<String?>(null)

    /**
     * With no replay, a signal emitted while the paging flow isn't collecting is lost. One
     * buffered slot with DROP_OLDEST lets emit return at once, and rapid taps fold into one
     * pending request.
     */
    private val reloadSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val uiState = channelIdState
        .filterNotNull()
        .flatMapLatest { userId ->
            combine(
                getPaidStateFlowUseCase(userId),
                createUsersFlowByChannelId(channelId = userId),
                getMaskingStateFlowUseCase(userId),
            ) { bill, users, masking ->
                val listUsers = users.map { UserListItemState.create(it, bill, masking) }.toImmutableList()
                // Any emission from the three sources rebuilds every item, so a masking change
                // alone remaps the whole list.
                BlockedUserListUiState(
                    users = listUsers,
                )
            }
                .map { IdleState(it) as LoadState<BlockedUserListUiState> }
        }
        .stateIn(viewModelScope, sharingControl.get(Action.FetchUserContact), LoadingState)

    /**
     * Without replay or buffer, emit waits for subscribers to take the event, and events sent with
     * no subscriber are dropped.
     */
    private val eventFlow = MutableSharedFlow<BlockedUserListNavigation>()
    val eventSharedFlow = eventFlow.asSharedFlow()

    private fun createUsersFlowByChannelId(channelId: String): Flow<List<User>> = flow {
        // fetch에 대해서, emission만 보고 end인지 판단할 수 없다.
        // 이때, fetch 동작을 언제 개시할 건가가 필요한데,
        // 그 역할은 reloadSignal로부터 시작된다.
        val (firstUsers, firstEnd) = getBlockedUsersUserCase.fetch(channelId, query = null, since = null)
        var userContainer = firstUsers
        var cursor: String? = firstEnd
        emit(userContainer)

        // cursor가 남아 있을 때만 reloadSignal마다 다음 페이지를 가져와 누적한다.
        reloadSignal
            .filter { cursor != null }
            .collect {
                val (moreUsers, newCursor) = getBlockedUsersUserCase.fetch(
                    channelId,
                    query = null,
                    since = cursor,
                )
                cursor = newCursor
                // Pages pile up, so 20 users followed by 20 more emits a list of 40, with no
                // removal of ids repeated across pages.
                userContainer = userContainer + moreUsers
                emit(userContainer)
            }
    }
        .flatMapLatest { users ->
            val userIds = users.map { it.id }
            val usersFlow = getUsersFlowUseCase(userIds)
            // 조회된 사용자가 순서가 맞지않는 경우를 대비해서 order를 맞춰줌
            usersFlow.map { l ->
                val map = l.associateBy { it.id }
                // Ids the lookup didn't return are dropped, so ids [a, b, c] with results {c, a}
                // give [a, c].
                userIds.mapNotNull { map[it] }
            }
        }
        .map { users ->
            users.filter { user -> user.blocked == true }
        }

    private fun finish() {
        viewModelScope.launch {
            eventFlow.emit(BlockedUserListNavigation.BackNavigation)
        }
    }

    private fun getNextData() {
        viewModelScope.launch {
            reloadSignal.emit(Unit)
        }
    }

    private fun fetchUserContact() {
        sharingControl.restart(Action.FetchUserContact)
    }

    private fun startSearchActivity() {
        viewModelScope.launch {
            eventFlow.emit(BlockedUserListNavigation.CloseNavigation)
        }
    }

    private fun startUserActivity(userId: String) {
        viewModelScope.launch {
            eventFlow.emit(BlockedUserListNavigation.StartUserActivity(userId))
        }
    }

    fun onEvent(event: BlockedUserListAction) {
        // BackClick sends BackNavigation, RetryClick restarts the shared pipeline, SearchClick
        // sends CloseNavigation and CloseClick requests the next page.
        when (event) {
            is BlockedUserListAction.BackClick -> finish()
            is BlockedUserListAction.CloseClick -> getNextData()
            is BlockedUserListAction.OnUserClick -> startUserActivity(event.userId)
            is BlockedUserListAction.RetryClick -> fetchUserContact()
            is BlockedUserListAction.SearchClick -> startSearchActivity()
        }
    }

    fun setChannelId(channelId: String) {
        channelIdState.value = channelId
    }
}
