/*
 * Drives a screen for picking managers to start a direct chat with, holding the whole screen in
 * one `LoadState` flow that begins as `LoadingState`. `observeManagers` keeps a filtered copy of
 * the channel's managers and reruns `searchManagers` whenever that list changes or the debounced
 * search query changes. `searchManagers` rebuilds the sorted visible list and trims the selection,
 * while the public handlers edit the query, toggle selections or submit. `handleDoneClick` sends
 * the selected ids to the create use case and emits the new chat id as a one-off event.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.util2.ChainedComparator
import app.usecase2.CreateDirectChatRequestUseCase
import app.error.ErrorHandleDelegate
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import app.manager6.GetManagersFlowUseCase
import app.manager2.matchQuery
import app.compare.ComparisonUtils
import androidx.lifecycle.viewModelScope

class CreateDirectChatViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val getManagersByChannelIdFlowUseCase: GetManagersFlowUseCase,
    private val createDirectChatRequestUseCase: CreateDirectChatRequestUseCase,
    private val viewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(),
    ErrorHandleDelegate by viewModelErrorHandleDelegate {

    private val mutableState: MutableStateFlow<LoadState<CreateDirectChatUiState>> =
        MutableStateFlow(LoadingState)
    val state: StateFlow<LoadState<CreateDirectChatUiState>> = mutableState.asStateFlow()

    /**
     * Built with no replay, so a `ManagerSelectedEvent` emitted while nothing collects is not
     * replayed to later collectors.
     */
    private val mutableEvents = MutableSharedFlow<CreateDirectChatEvent>()
    val events: SharedFlow<CreateDirectChatEvent> = mutableEvents.asSharedFlow()

    private val channelId: String =
        requireNotNull(savedStateHandle.get<String>("channelId")) { "channelId is required" }
    private val managerId: String =
        requireNotNull(savedStateHandle.get<String>("managerId")) { "managerId is required" }
    /**
     * Optional and passed unchanged to the create request.
     */
    private val initialTeamChatSectionId: String? = savedStateHandle["initialTeamChatSectionId"]

    /**
     * Managers left after filtering, the input every search ranks; `fullManagerUiList` is the same
     * list mapped to UI models in load order.
     */
    private var sourceManagers: List<Manager> = emptyList()
    private var fullManagerUiList: List<ManagerSelectionUiModel> = emptyList()
    /**
     * Kept so `retryLoad` can cancel the running observation before starting a new one.
     */
    private var managersLoadJob: Job? = null

    init {
        managersLoadJob = observeManagers()
    }

    /**
     * Both collectors run under the returned job, so cancelling it stops the query observer and
     * the managers stream together.
     */
    private fun observeManagers(): Job = viewModelScope.launch {
        launch {
            // While the state is `LoadingState` the query maps to an empty string, so the first
            // search runs about 200 ms after launch, even if no managers have arrived yet.
            mutableState
                .map { state -> (state as? IdleState<CreateDirectChatUiState>)?.value?.searchQuery ?: "" }
                .distinctUntilChanged()
                .debounce(200)
                .collect(::searchManagers)
        }

        getManagersByChannelIdFlowUseCase.getManagersFlow(channelId).collect { managers ->
            val filteredManagers = managers.filter { it.id != managerId && it.removed != true }
            sourceManagers = filteredManagers
            fullManagerUiList = filteredManagers.map(::toManagerItem)

            // Reruns the current search right away on each new list, without waiting for the
            // debounce, so results track fresh data.
            val currentQuery = mutableState.idleValueOrNull()?.searchQuery ?: ""
            searchManagers(currentQuery)
        }
    }

    private fun toManagerItem(manager: Manager): ManagerSelectionUiModel {
        return ManagerSelectionUiModel(
            managerId = manager.id,
            name = manager.getName(),
            email = manager.email,
            avatarUrl = manager.avatarUrl,
            statusEmoji = manager.statusEmoji,
        )
    }

    /**
     * Turns the current state into `IdleState`, creating a fresh one with an empty query and no
     * creation in progress when none exists yet.
     */
    private fun searchManagers(query: String) {
        val matchedPairs = sourceManagers.asSequence().mapNotNull { manager ->
            val queryResult = manager.matchQuery(query)
            if (queryResult == Manager.QueryResult.NotMatched) {
                null
            } else {
                queryResult to manager
            }
        }

        // Orders matches by the match result's `priority`, ascending, and uses `compareStrings` on
        // the names when priorities are equal.
        val sortedManagers = matchedPairs
            .sortedWith { pair1, pair2 ->
                ChainedComparator.of(pair1, pair2)
                    .addComparator { (priority1), (priority2) -> priority1.priority.compareTo(priority2.priority) }
                    .addComparator { (_, manager1), (_, manager2) ->
                        ComparisonUtils.compareStrings(manager1.getName(), manager2.getName())
                    }
                    .compare()
            }
            .map { (_, manager) -> toManagerItem(manager) }
            .toList()

        mutableState.update { state ->
            val idleState = state as? IdleState<CreateDirectChatUiState>
            // Keeps only selections that still refer to a loaded manager.
            val currentSelectedIds = idleState?.value?.selectedManagerIds ?: emptySet()
            // The selection is checked against the full list, not the search results, so a search
            // hides selected managers but never deselects them. For example, with {a, b} selected
            // and a reload that returns only a and c, the selection becomes {a}.
            val newSelectedIds = currentSelectedIds.intersect(
                fullManagerUiList.map { manager -> manager.managerId }.toSet()
            )
            // `selectedManagers` follows load order, not the order in which managers were clicked.
            val newSelectedManagers = fullManagerUiList.filter { manager -> newSelectedIds.contains(manager.managerId) }
            if (idleState != null) {
                IdleState(
                    idleState.value.copy(
                        managers = sortedManagers,
                        selectedManagerIds = newSelectedIds,
                        selectedManagers = newSelectedManagers,
                        isAllManagersEmpty = sourceManagers.isEmpty(),
                    )
                )
            } else {
                IdleState(
                    CreateDirectChatUiState(
                        isCreating = false,
                        searchQuery = "",
                        managers = sortedManagers,
                        selectedManagerIds = newSelectedIds,
                        selectedManagers = newSelectedManagers,
                        isAllManagersEmpty = sourceManagers.isEmpty(),
                    )
                )
            }
        }
    }

    /**
     * Toggles the id: selecting an already selected manager removes it.
     */
    fun selectManager(managerId: String) {
        mutableState.updateIdleValue {
            val newSet = if (selectedManagerIds.contains(managerId)) {
                selectedManagerIds.minus(managerId)
            } else {
                selectedManagerIds.plus(managerId)
            }
            copy(
                selectedManagerIds = newSet,
                selectedManagers = fullManagerUiList.filter { manager ->
                    newSet.contains(manager.managerId)
                },
            )
        }
    }

    /**
     * Only changes the stored query; the debounced collector in `observeManagers` reruns the
     * search.
     */
    fun updateQuery(query: String) {
        mutableState.updateIdleValue {
            copy(searchQuery = query)
        }
    }

    fun deselectManager(managerId: String) {
        mutableState.updateIdleValue {
            val newSet = selectedManagerIds.minus(managerId)
            copy(
                selectedManagerIds = newSet,
                selectedManagers = fullManagerUiList.filter { manager ->
                    newSet.contains(manager.managerId)
                },
            )
        }
    }

    fun handleDoneClick(): Job = createExceptionHandler().launch {
        val state = mutableState.idleValueOrNull() ?: return@launch
        // Blocks a second request while one is running, so repeated taps do not create duplicate
        // chats.
        if (state.isCreating) {
            return@launch
        }
        val selectedIds = state.selectedManagerIds.toList()
        if (selectedIds.isEmpty()) {
            return@launch
        }

        mutableState.updateIdleValue {
            copy(isCreating = true)
        }

        try {
            val chatId = createDirectChatRequestUseCase(
                channelId = channelId,
                managerIds = selectedIds,
                sectionId = initialTeamChatSectionId,
            )
            mutableEvents.emit(CreateDirectChatEvent.ManagerSelectedEvent(chatId))
        } finally {
            mutableState.updateIdleValue {
                copy(isCreating = false)
            }
        }
    }

    fun retryLoad() {
        managersLoadJob?.cancel()
        // The new observation starts from `LoadingState`, so when managers arrive a fresh state is
        // built with an empty query and no selection.
        mutableState.value = LoadingState
        managersLoadJob = observeManagers()
    }

}
