/*
 * Runs the screen for inviting managers into an existing meet. On creation it loads the invitable
 * managers once, then follows DeskMeetService's flow of the manager ids already in the meet and drops every manager
 * whose id appears in it. The first emission builds the idle state with nothing selected, and
 * later emissions go through withSelectedManagers. Search, toggling and inviting all act only on
 * an idle state. Inviting sends the selected manager ids and then emits a dismiss event.
 */
package com.dordavel.channel.desk.android.feature.dratezo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.error.Event2
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import app.invite.InvitableManager
import app.invite.InvitableManagersUseCase
import app.invite.MeetManagersUseCase
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope

class MelriRiaViewModel(
    savedStateHandle: SavedStateHandle,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getInvitableManagersIncludedDraroBexUseCase: InvitableManagersUseCase,
    private val melriRiaWithManagerIdsRequestUseCase: MeetManagersUseCase,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * Each of these four keys must be in the saved state, because a missing key makes the non-null
     * assertion throw while the view model is being built.
     */
    private val channelId = savedStateHandle.get<String>("channelId")!!
    private val chatId = savedStateHandle.get<String>("chatId")!!
    private val chatType = savedStateHandle.get<ChatType>("chatType")!!
    private val meetId = savedStateHandle.get<String>("meetId")!!

    /**
     * Holds the pending debounced search, so each new query can cancel the one before it.
     */
    private var searchJob: Job? = null

    /**
     * Stays LoadingState until the first flow emission reaches resetManagers, so the user actions
     * below, which go through updateIdleValue or an IdleState check, wait on it.
     */
    private val stateFlow: MutableStateFlow<LoadState<InternalMelriRiaUiState>> =
        MutableStateFlow(LoadingState)
    /**
     * Idle values are mapped through toUiModel, while error and loading states pass through as
     * they are. Lazily starts mapping at the first collector and keeps going for the life of
     * viewModelScope.
     */
    val uiState: StateFlow<LoadState<MelriRiaUiState>> =
        stateFlow.map { state ->
            when (state) {
                is IdleState -> IdleState(state.value.toUiModel())
                is ErrorState -> state
                is LoadingState -> state
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            LoadingState
        )

    /**
     * Has no replay, so a dismiss event emitted while nothing is collecting is not kept for later
     * collectors.
     */
    private val eventFlow: MutableSharedFlow<Event2<MelriRiaAction>> = MutableSharedFlow()
    val events = eventFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            // runCatching would also catch cancellation, so that case is rethrown to let the
            // coroutine stop, and only real failures reach handleError.
            runCatching {
                getInvitableManagersIncludedDraroBexUseCase.getInvitableManagers(
                    channelId,
                    chatType,
                    chatId
                )
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                handleError(ChannelError.newInstance(throwable), true)
            }.onSuccess { allInvitableManagers ->
                DeskMeetService.getRemoteManagerLivePeopleIdsOnMeeting().collectIndexed { index, enabledMeetManagers ->
                    val invitableManagers = allInvitableManagers
                        .filter { invitableManager ->
                            !enabledMeetManagers.contains(invitableManager.manager.id)
                        }
                    // The first emission builds the list, later ones update it.
                    when (index) {
                        // Example: with managers A, B and C and an enabled set of {B}, the first
                        // emission gives A and C, both unselected. If a later emission carries {},
                        // B comes back through updateManagers.
                        0 -> resetManagers(allInvitableManagers = invitableManagers)

                        else -> updateManagers(invitableManagers)
                    }
                }
            }
        }
    }

    private fun updateManagers(allInvitableManagers: List<InvitableManager>) {
        stateFlow.updateIdleValue {
            withSelectedManagers(allInvitableManagers)
        }
    }

    private fun cancelSearchJob() {
        searchJob?.cancel()
        searchJob = null
    }

    /**
     * Uses update rather than updateIdleValue so it can leave LoadingState. It resets the query and
     * every selection.
     */
    private fun resetManagers(allInvitableManagers: List<InvitableManager>) {
        stateFlow.update {
            val items = allInvitableManagers.map {
                InvitableManagerItemState(invitableManager = it, isChecked = false)
            }
            IdleState(
                value = InternalMelriRiaUiState(
                    searchingQuery = "",
                    allInvitableManagers = items,
                    invitableManagersLazyFilteredBySearchingQuery = items
                )
            )
        }
    }

    fun updateSearchingQuery(searchingQuery: String) {
        // The query text is stored right away, but the filtering is delayed by the job below.
        stateFlow.updateIdleValue {
            copy(searchingQuery = searchingQuery)
        }
        cancelSearchJob()
        searchJob = viewModelScope.launch {
            // A query of only whitespace counts as empty and is cleared at once, without the
            // delay.
            if (searchingQuery.isBlank()) {
                // 사용자가 다 지웠을 때는 즉시 일반 리스트로 반환한다.
                stateFlow.updateIdleValue {
                    clearSearchQuery()
                }
                return@launch
            }

            // Acts as a debounce. A keystroke within 200 ms cancels this job before
            // applySearchQuery runs, so typing "ab" quickly applies only "ab".
            delay(200)
            stateFlow.updateIdleValue {
                applySearchQuery()
            }
        }
    }

    fun inviteManagersToThisMeet() {
        viewModelScope.launch {
            if (stateFlow.value !is IdleState) return@launch

            // With nothing selected, an empty id list is still sent.
            val newManagerIds = stateFlow.idleValueOrNull()?.selectedManagers
                ?.map { state -> state.manager.id }
                ?: listOf()

            runCatching {
                melriRiaWithManagerIdsRequestUseCase.updateMeetManagers(
                    channelId,
                    chatType,
                    chatId,
                    meetId,
                    newManagerIds
                )
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                handleError(ChannelError.newInstance(throwable))
                return@launch
            }

            // Dismiss is emitted only after updateMeetManagers has returned.
            eventFlow.emit(
                Event2(
                    MelriRiaAction.Dismiss
                )
            )
        }
    }

    fun toggleInvitableManager(invitableManager: InvitableManager) {
        stateFlow.updateIdleValue {
            toggleManager(invitableManager)
        }
    }
}
