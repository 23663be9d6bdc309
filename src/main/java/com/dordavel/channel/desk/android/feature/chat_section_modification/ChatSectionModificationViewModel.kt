/*
 * Loads one team chat section into editable state, applies name, icon and dialog-flag edits to it,
 * and saves or deletes the section through use cases. State lives in a LoadState flow that starts
 * as Loading and becomes Idle only after initialize fetches the section. Save and delete read the
 * loaded value and return early when there is none. They then emit one-shot actions on a shared
 * flow for the screen to collect.
 */
package com.dordavel.channel.desk.android.feature.chat_section_modification

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import section.usecase.DeleteChatSection
import section.usecase.FetchTeamChatSection
import section.usecase.UpdateChatSection
import androidx.lifecycle.viewModelScope

class ChatSectionModificationViewModel(
    private val getChatSectionUseCase: FetchTeamChatSection,
    private val updateTeamChatSectionUseCase: UpdateChatSection,
    private val removeTeamChatSectionUseCase: DeleteChatSection,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * Starts as LoadingState and is replaced with IdleState only by a successful fetch in
     * initialize.
     */
    private val loadStateFlow: MutableStateFlow<LoadState<ChatSectionModificationUiState>> =
        MutableStateFlow(LoadingState)
    private val stateFlow = loadStateFlow.asStateFlow()

    /**
     * Has no replay and no buffer, so emit waits until every current collector takes the value,
     * and an action emitted while nothing collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<ChatSectionDialogAction>()
    private val eventFlow = eventChannel.asSharedFlow()

    val state: StateFlow<LoadState<ChatSectionModificationUiState>>
        get() = stateFlow
    val events: SharedFlow<ChatSectionDialogAction>
        get() = eventFlow

    /**
     * The when is exhaustive over the sealed class. DeleteClick sets the dialog flag to true,
     * ConfirmDelete deletes the section, DismissDialog clears the dialog flag, SectionNameChange
     * sets the name, IconSelect sets the icon, and IconClick only emits Cancel.
     */
    fun dispatch(event: ChatSectionModificationEvent) =
        when (event) {
            is ChatSectionModificationEvent.ConfirmDelete -> removeSection(event)
            is ChatSectionModificationEvent.SaveClick -> confirmChanges(event)
            is ChatSectionModificationEvent.DismissDialog -> onDismissDialog(event)
            is ChatSectionModificationEvent.SectionNameChange -> onIconSelected(event)
            is ChatSectionModificationEvent.IconSelect -> onIconChanged(event)
            is ChatSectionModificationEvent.DeleteClick -> onShowDialog(event)
            is ChatSectionModificationEvent.IconClick -> onSelectIconClick(event)
        }

    /**
     * Calling this again re-fetches the section and replaces any pending edits; onRetry calls it
     * with the same three ids.
     */
    fun initialize(
        channelId: String,
        managerId: String,
        sectionId: String,
    ) {
        viewModelScope.launch {
            // Failures are reported by the error handler; only a loaded section updates the state.
            runCatching {
                // managerId is used only for this fetch and is not kept in the state.
                checkNotNull(getChatSectionUseCase(channelId, managerId, sectionId))
            }.onError(
                shouldFinishScreen = true,
                onRetry = { initialize(channelId, managerId, sectionId) },
            ) {
            }.onSuccess { section ->
                loadStateFlow.update {
                    // The inputs start from the fetched title and icon, so saving with no edits
                    // sends the same values back.
                    IdleState(
                        value =
                            ChatSectionModificationUiState(
                                channelId = channelId,
                                originalSection = section,
                                inputSectionName = section.title,
                                inputIcon = section.icon,
                                showSectionDeleteDialog = false,
                            ),
                    )
                }
            }
        }
    }

    /**
     * Copies the state with the typed text as inputSectionName and leaves the icon as it was.
     */
    private fun withSelectedIcon(
        event: ChatSectionModificationEvent.SectionNameChange,
        state: ChatSectionModificationUiState
    ): ChatSectionModificationUiState =
        state.copy(inputSectionName = event.newValue)

    private fun setIcon(
        event: ChatSectionModificationEvent.IconSelect,
        state: ChatSectionModificationUiState
    ): ChatSectionModificationUiState =
        state.copy(inputIcon = event.newIcon)

    /**
     * Pure copies; the on-handlers below apply them through updateIdleValue.
     */
    private fun showDialog(state: ChatSectionModificationUiState): ChatSectionModificationUiState =
        state.copy(showSectionDeleteDialog = true)

    private fun dismissDialog(state: ChatSectionModificationUiState): ChatSectionModificationUiState =
        state.copy(showSectionDeleteDialog = false)

    private fun removeSection(event: ChatSectionModificationEvent.ConfirmDelete) {
        // With no loaded value (null), nothing is deleted and no action is emitted.
        val state = stateFlow.idleValueOrNull() ?: return

        viewModelScope.launch {
            // Deletion uses the original section id, and Confirm is emitted only after this call
            // returns normally.
            runCatching {
                removeTeamChatSectionUseCase(
                    channelId = state.channelId,
                    sectionId = state.originalSection.id
                )
            }.onError(
                shouldFinishScreen = false,
                onRetry = { removeSection(event) },
            ) {
            }.onSuccess {
                eventChannel.emit(ChatSectionDialogAction.Confirm)
            }
        }
    }

    private fun confirmChanges(event: ChatSectionModificationEvent.SaveClick) {
        // The state is captured at click time, so edits made while the request runs are not sent.
        val state = stateFlow.idleValueOrNull() ?: return

        viewModelScope.launch {
            runCatching {
                updateTeamChatSectionUseCase(
                    channelId = state.channelId,
                    sectionId = state.originalSection.id,
                    title = state.inputSectionName,
                    icon = state.inputIcon,
                )
            }.onError(
                shouldFinishScreen = false,
                onRetry = { confirmChanges(event) },
            ) {
            }.onSuccess {
                // Dismiss is emitted before Confirm, and each emit waits for the current collectors,
                // so the screen receives them in that order.
                eventChannel.emit(ChatSectionDialogAction.Dismiss)

                eventChannel.emit(ChatSectionDialogAction.Confirm)
            }
        }
    }

    private fun onIconSelected(event: ChatSectionModificationEvent.SectionNameChange) =
        loadStateFlow.updateIdleValue { withSelectedIcon(event, this) }

    private fun onIconChanged(event: ChatSectionModificationEvent.IconSelect) =
        loadStateFlow.updateIdleValue { setIcon(event, this) }

    private fun onShowDialog(event: ChatSectionModificationEvent.DeleteClick) =
        loadStateFlow.updateIdleValue { showDialog(this) }

    private fun onDismissDialog(event: ChatSectionModificationEvent.DismissDialog) =
        loadStateFlow.updateIdleValue { dismissDialog(this) }

    /**
     * Leaves the state untouched and deletes nothing, so the dialog flag keeps its value.
     */
    private fun onSelectIconClick(event: ChatSectionModificationEvent.IconClick) {
        viewModelScope.launch {
            eventChannel.emit(ChatSectionDialogAction.Cancel)
        }
    }
}
