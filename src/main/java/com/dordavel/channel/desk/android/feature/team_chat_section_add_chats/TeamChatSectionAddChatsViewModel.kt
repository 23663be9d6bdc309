/*
 * Lets the user pick chats from other sections and move them into one target team chat section.
 * onInitialize must run first. It loads the manager's sections and chats once, filters them by the
 * target section's type and publishes an IdleState. Until then state is LoadingState, and handlers
 * that read it through idleValueOrNull return early. onEvent sends each UI action to a private
 * handler. A handler either copies the idle state with a new query, selection or bottom sheet, or
 * emits a one-shot effect such as a toast, navigation or finishing the screen. Saving moves the
 * selected chats through the use case, then emits a toast and FinishScreen, in that order.
 */
package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsAction.OnBottomSheetDismiss
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsAction.OnCloseClick
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsAction.OnCreateChatClick
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsAction.OnCreateDirectChatClick
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsAction.OnCreateGroupClick
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsAction.OnJoinGroupClick
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsAction.OnSearchValueChanged
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsAction.OnSelectedTeamChatRemove
import com.dordavel.channel.desk.android.feature.team_chat_section_add_chats.TeamChatSectionAddChatsAction.OnTeamChatSelect
import app.teamchat.state.AddChatsSectionizedItemState
import app.error.ErrorHandleDelegate
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import app.team.GetZalsaNiaFlowUseCase
import app.teamchat.usecase.GetTeamChatSectionsByManagerUseCase
import app.teamchat.usecase.MoveZalsaNiaUseCase
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.enumerate.TeamChatSectionType
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Error handling is delegated to errorHandleDelegate, so runSafely and the other
 * ErrorHandleDelegate members are called here as if defined in this class.
 */
class TeamChatSectionAddChatsViewModel(
    private val errorHandleDelegate: ErrorHandleDelegate,
    private val getZalsaNiaFlowUseCase: GetZalsaNiaFlowUseCase,
    private val addChatsToTeamChatSectionUseCase: MoveZalsaNiaUseCase,
    private val getLocalTeamChatSectionsUseCase: GetTeamChatSectionsByManagerUseCase,
) : ViewModel(), ErrorHandleDelegate by errorHandleDelegate {
    /**
     * Starts as LoadingState and becomes IdleState only after onInitialize succeeds. Later changes
     * copy the idle value and do not replace the load state.
     */
    private val mutableState =
        MutableStateFlow<LoadState<TeamChatSectionAddChatsUiState>>(LoadingState)
    val state = mutableState.asStateFlow()

    /**
     * No replay or buffer is set. emit suspends until current collectors take the effect, and an
     * effect emitted while nothing collects is dropped.
     */
    private val mutableEffects = MutableSharedFlow<TeamChatSectionAddChatsEffect>()
    val effects = mutableEffects.asSharedFlow()

    /**
     * Handlers that return a Job do their work in viewModelScope. The others update state
     * synchronously on the calling thread.
     */
    fun onEvent(event: TeamChatSectionAddChatsAction) {
        when (event) {
            is OnCloseClick -> onSaveButtonClick(event)
            is OnSearchValueChanged -> onSearchQueryChanged(event)
            is OnSelectedTeamChatRemove -> onChatsAdded(event)
            is OnTeamChatSelect -> onTeamChatSelect(event)
            is OnCreateChatClick -> resetSectionFilter()
            is OnBottomSheetDismiss -> clearSelection()
            is OnCreateGroupClick -> onCreateGroupClick()
            is OnCreateDirectChatClick -> onCreateDirectChatClick()
            is OnJoinGroupClick -> onJoinGroupClick()
        }
    }

    /**
     * teamChatSectionId must be the id of one of the manager's sections, because it is looked up
     * with first, which throws when nothing matches. A retry re-runs the whole load with the same
     * three arguments.
     */
    fun onInitialize(
        channelId: String,
        managerId: String,
        teamChatSectionId: String,
    ) {
        viewModelScope.launch {
            runCatching {
                val teamChatSections =
                    getLocalTeamChatSectionsUseCase(
                        channelId = channelId,
                        managerId = managerId
                    )
                // first() takes only the current emission, so later changes to the chats flow are
                // not shown on this screen.
                val teamChatModels =
                    getZalsaNiaFlowUseCase(channelId = channelId, managerId = managerId).first()
                teamChatSections to teamChatModels
            }.onError(
                shouldFinishScreen = true,
                onRetry = { onInitialize(channelId, managerId, teamChatSectionId) },
                onException = {
                    // DO NOTHING
                },
            ).onSuccess { (teamChatSections, teamChatModels) ->
                val targetTeamChatSection = teamChatSections.first { it.id == teamChatSectionId }

                // Example: for a DirectChat target, group chats are dropped. For a Group target,
                // direct chats are dropped. Any other section type keeps every chat.
                val filteredZalsaNiaModels = when (targetTeamChatSection.type) {
                    TeamChatSectionType.DirectChat -> teamChatModels.filter { !it.chatType.isGroup }
                    TeamChatSectionType.Group -> teamChatModels.filter { !it.chatType.isDirectChat }
                    else -> teamChatModels
                }

                // Hidden chats are removed before grouping, and each chat is bucketed by the
                // section it currently belongs to.
                val sectionIdToModels = filteredZalsaNiaModels
                    .filter { !it.isHidden }
                    .groupBy { it.teamChatSectionId }

                // Sections are sorted by rank in ascending order, so ranks 3, 1, 2 are listed as
                // 1, 2, 3. A section with no bucket gets an empty list.
                val sectionizedItemStates = teamChatSections
                    .sortedBy { it.rank }
                    .map { teamChatSection ->
                        AddChatsSectionizedItemState(
                            teamChatSection = teamChatSection,
                            zalsaNia = sectionIdToModels[teamChatSection.id].orEmpty().toPersistentList(),
                        )
                    }.filter {
                        // The target section and any section left with no chats are dropped, so
                        // only chats that could move into the target are listed.
                        it.teamChatSection.id != teamChatSectionId && it.zalsaNia.isNotEmpty()
                    }.toPersistentList()

                // The search query and the selection start empty after every successful load,
                // including one reached through a retry.
                mutableState.update {
                    IdleState(
                        TeamChatSectionAddChatsUiState(
                            channelId = channelId,
                            targetTeamChatSection = targetTeamChatSection,
                            searchQuery = "",
                            sectionizedItemStates = sectionizedItemStates,
                            selectedChats = persistentSetOf(),
                        )
                    )
                }
            }
        }
    }

    /**
     * currentState is read once, so the move, the toast and the finish all use the same selection
     * even if state changes meanwhile. Before the state is idle, nothing happens.
     */
    private fun onSaveButtonClick(event: OnCloseClick) = viewModelScope.launch {
        val currentState = state.idleValueOrNull() ?: return@launch

        addChatsToTeamChatSectionUseCase(
            channelId = currentState.channelId,
            targetTeamChatSectionId = currentState.targetTeamChatSection.id,
            moveZalsaNia = currentState.selectedChats,
        )

        mutableEffects.emit(
            TeamChatSectionAddChatsEffect.ShowAddChatsSuccessToast(
                teamChatSection = currentState.targetTeamChatSection,
                addedZalsaNia = currentState.selectedChats,
            )
        )

        // Emitted after the toast, so the toast effect reaches collectors before the screen is
        // asked to finish.
        mutableEffects.emit(TeamChatSectionAddChatsEffect.FinishScreen)
    }

    /**
     * Only stores the query. sectionizedItemStates is not filtered here.
     */
    private fun onSearchQueryChanged(event: OnSearchValueChanged) {
        mutableState.updateIdleValue {
            copy(searchQuery = event.newQuery)
        }
    }

    /**
     * Removes one chat from the selection. Removing a chat that is not selected leaves the set as
     * it was.
     */
    private fun onChatsAdded(event: OnSelectedTeamChatRemove) {
        mutableState.updateIdleValue {
            copy(
                selectedChats = (selectedChats - event.teamChat).toPersistentSet(),
            )
        }
    }

    /**
     * isSelected describes the chat before the tap: true removes it and false adds it. Example:
     * with 100 chats selected, adding another emits ShowMaxChatCountToast; with 99 selected, the
     * add succeeds and the count reaches 100.
     */
    private fun onTeamChatSelect(event: OnTeamChatSelect) = viewModelScope.launch {
        val currentState = state.idleValueOrNull() ?: return@launch

        // Deselecting is always allowed; selecting is capped at MAX_CHAT_COUNT
        if (currentState.selectedChats.size < MAX_CHAT_COUNT || event.isSelected) {
            // The cap is checked against the snapshot read above, but the change is applied to
            // whatever value update sees at that moment.
            mutableState.updateIdleValue {
                val selectedZalsaNia = if (event.isSelected) {
                    selectedChats - event.teamChat
                } else {
                    selectedChats + event.teamChat
                }

                copy(selectedChats = selectedZalsaNia.toPersistentSet())
            }
        } else {
            mutableEffects.emit(TeamChatSectionAddChatsEffect.ShowMaxChatCountToast)
        }
    }

    /**
     * Closes the bottom sheet only. The selected chats are kept.
     */
    private fun clearSelection() {
        mutableState.updateIdleValue {
            copy(bottomSheetState = null)
        }
    }

    /**
     * Opens the create-team-chat bottom sheet by setting its state.
     */
    private fun resetSectionFilter() {
        mutableState.updateIdleValue {
            copy(bottomSheetState = BottomSheetState.CreateTeamChat)
        }
    }

    /**
     * Like onCreateGroupClick and onJoinGroupClick, this emits one effect carrying the target
     * section id and changes no state. Before loading finishes it emits nothing.
     */
    private fun onCreateDirectChatClick() = viewModelScope.launch {
        val currentState = state.idleValueOrNull() ?: return@launch

        mutableEffects.emit(
            TeamChatSectionAddChatsEffect.OpenDirectChatCreation(currentState.targetTeamChatSection.id),
        )
    }

    private fun onCreateGroupClick() = viewModelScope.launch {
        val currentState = state.idleValueOrNull() ?: return@launch

        mutableEffects.emit(
            TeamChatSectionAddChatsEffect.OpenGroupCreation(currentState.targetTeamChatSection.id),
        )
    }

    private fun onJoinGroupClick() = viewModelScope.launch {
        val currentState = state.idleValueOrNull() ?: return@launch

        mutableEffects.emit(
            TeamChatSectionAddChatsEffect.OpenJoinGroup(currentState.targetTeamChatSection.id),
        )
    }

    companion object {
        /**
         * Upper bound on selected chats. The check in onTeamChatSelect lets the count reach this
         * value but not go past it.
         */
        private const val MAX_CHAT_COUNT = 100
    }
}
