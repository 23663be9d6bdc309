/*
 * Holds the state of a screen that moves a chat into a team chat section. onInitialize must run
 * first. It fetches the channel's sections, keeps those accessible for the chat type, and
 * publishes an IdleState whose selection starts at the original section. Until then the state is
 * LoadingState, and the handlers that read idleValueOrNull or call updateIdleValue work on no idle
 * value. UI events come in through onEvent, which changes the selection, reloads sections, or
 * calls the use case and sends one-off effects through a shared flow.
 */
package com.dordavel.channel.desk.android.feature.chat_section_transfer

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.api.filterAccessibleSectionsByChatType
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.error.ErrorHandleDelegate
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.teamchat.usecase.GetTeamChatSectionsUseCase
import app.teamchat.usecase.RemoveChatFromTeamChatSectionUseCase
import androidx.lifecycle.viewModelScope

class ZalnoRaViewModel internal constructor(
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val awaitGetTeamChatSectionsUseCase: GetTeamChatSectionsUseCase,
    private val awaitMoveChatSectionUseCase: RemoveChatFromTeamChatSectionUseCase
): ErrorHandleDelegate by defaultViewModelErrorHandleDelegate, ViewModel() {
    /**
     * Starts as LoadingState. Only onInitialize swaps it for an IdleState, and the other handlers
     * copy that value with changed fields.
     */
    private val loadState = MutableStateFlow<LoadState<ZalnoRaUiState>>(LoadingState)

    val loadStateFlow = loadState.asStateFlow()
    /**
     * A MutableSharedFlow created with no replay or buffer drops an effect emitted while nothing
     * collects, and emit suspends until the current collectors take it.
     */
    private val effects = MutableSharedFlow<ZalnoRaEffect>()

    val effectFlow = effects.asSharedFlow()

    /**
     * OnBackClick reloads the section list and OnCancelClick emits ShowMoveFailedToast; neither
     * one reads the selection.
     */
    fun onEvent(event: ZalnoRaEvent) {
        when (event) {
            is ZalnoRaEvent.OnSectionClick -> onEventUpdateIfIdle(event)
            is ZalnoRaEvent.OnConfirmClick -> onSaveClick(event)
            is ZalnoRaEvent.OnBackClick -> onCreateNewTeamChatSectionComplete(event)
            is ZalnoRaEvent.OnCancelClick -> onCreateNewChatSectionClick(event)
        }
    }

    private fun onCreateNewTeamChatSectionComplete(event: ZalnoRaEvent.OnBackClick) {
        viewModelScope.launch {
            // The reload reuses the channel id and chat type from this snapshot. updateIdleValue then
            // replaces only the list, so the current selection and ids stay as they were.
            loadStateFlow.idleValueOrNull()?.let { state ->
                val teamChatSections = awaitGetTeamChatSectionsUseCase(state.channelId)
                val uiTeamChatSections = teamChatSections.filterAccessibleSectionsByChatType(state.chatType)
                loadState.updateIdleValue {
                    copy(
                        teamChatSections = uiTeamChatSections,
                    )
                }
            }
        }
    }

    /**
     * Sends only ShowMoveFailedToast; the load state is left untouched.
     */
    private fun onCreateNewChatSectionClick(event: ZalnoRaEvent.OnCancelClick) {
        viewModelScope.launch {
            effects.emit(
                ZalnoRaEffect.ShowMoveFailedToast,
            )
        }
    }

    private fun onSaveClick(event: ZalnoRaEvent.OnConfirmClick) {
        viewModelScope.launch {
            // The use case gets the selected id, which still equals the original id if no section
            // was clicked. A failed call emits ShowMoveFailedToast. Success effects follow only
            // when that id is found in the current section list;
            // otherwise the call still runs but nothing is emitted.
            loadStateFlow.idleValueOrNull()?.let { state ->
                val targetTeamChatSectionId = state.selectedTeamChatSectionId
                runCatching {
                    awaitMoveChatSectionUseCase(
                        channelId = state.channelId,
                        chatType = state.chatType,
                        chatId = state.chatId,
                        teamChatSectionId = targetTeamChatSectionId
                    )
                }.onFailure {
                    effects.emit(
                        ZalnoRaEffect.ShowMoveFailedToast,
                    )
                    return@let
                }

                state.teamChatSections
                    .find { section -> section.id == targetTeamChatSectionId }
                    ?.let { selectedTeamChatSection ->
                        effects.emit(
                            ZalnoRaEffect.ShowTeamChatSectionMoveSucceedToast(
                                section = selectedTeamChatSection
                            )
                        )
                        // NavigateBack is emitted after the toast, so collectors receive the
                        // success message before the screen is left.
                        effects.emit(
                            ZalnoRaEffect.NavigateBack
                        )
                    }
            }
        }
    }

    /**
     * Stores the clicked id as it is, without checking it against teamChatSections; onSaveClick
     * does that lookup later.
     */
    private fun onEventUpdateIfIdle(event: ZalnoRaEvent.OnSectionClick) {
        loadState.updateIdleValue {
            copy(
                selectedTeamChatSectionId = event.sectionId
            )
        }
    }

    /**
     * Retry calls this again with the same arguments. Each success replaces the whole state, which
     * resets any selection back to originalTeamChatSectionId.
     */
    fun onInitialize(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        originalTeamChatSectionId: String,
    ) {
        viewModelScope.launch {
            // The fetch and the filter both sit inside runCatching, so an error in either goes to
            // onError, which is set to finish the screen.
            runCatching {
                val sections = awaitGetTeamChatSectionsUseCase(channelId)
                sections.filterAccessibleSectionsByChatType(chatType)
            }.onError(
                // A failure is reported through the error delegate; retrying runs the initialization again.
                shouldFinishScreen = true,
                onRetry = {
                    onInitialize(
                        channelId,
                        chatType,
                        chatId,
                        originalTeamChatSectionId,
                    )
                },
                onException = {},
            ).onSuccess { uiChatSections ->
                loadState.update {
                    // For example, opened with originalTeamChatSectionId "a", the selection is
                    // also "a". Confirming without a click then calls the use case with "a".
                    IdleState(
                        ZalnoRaUiState(
                            channelId = channelId,
                            chatType = chatType,
                            chatId = chatId,
                            teamChatSections = uiChatSections,
                            selectedTeamChatSectionId = originalTeamChatSectionId,
                            originalTeamChatSectionId = originalTeamChatSectionId
                        )
                    )
                }
            }
        }
    }
}
