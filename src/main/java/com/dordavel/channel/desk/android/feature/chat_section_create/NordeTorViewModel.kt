/*
 * Drives a screen that creates a chat section: it loads section presets for a channel, holds the
 * name input and icon in an idle UI state, and on the create path calls the creator and reports
 * the outcome through one-shot effects. State starts as LoadingState and becomes IdleState only
 * once onInitialize finishes, so until then the edit handlers (updateIdleValue) and the create
 * handler (idleValueOrNull) do nothing. Every UI event enters through onEvent, which routes each
 * event type to one private handler. Effects go to a SharedFlow with no replay, so an effect
 * emitted while nothing collects is lost.
 */
package com.dordavel.channel.desk.android.feature.chat_section_create

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import app.teamchat.usecase2.TeamChatSectionCreator
import app.teamchat.usecase2.TeamChatSectionPresetFetcher
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class NordeTorViewModel(
    private val getChatSectionPresetsUseCase: TeamChatSectionPresetFetcher,
    private val createChatSectionUseCase: TeamChatSectionCreator,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    private val mutableState = MutableStateFlow<LoadState<NordeTorUiState>>(LoadingState)
    val state: StateFlow<LoadState<NordeTorUiState>> = mutableState.asStateFlow()

    private val mutableEffects = MutableSharedFlow<NordeTorEffect>()
    val effects: SharedFlow<NordeTorEffect> = mutableEffects.asSharedFlow()

    fun onEvent(event: NordeTorEvent) {
        when (event) {
            is NordeTorEvent.OnBackPressed -> viewModelScope.launch { mutableEffects.emit(NordeTorEffect.NavigateBack) }
            is NordeTorEvent.OnSectionNameInputChange -> onFolderSelected(event)
            is NordeTorEvent.OnSuggestedSectionSelect -> onPresetSelected(event)
            is NordeTorEvent.OnSubmitClick -> onCreateSectionClick(event)
            is NordeTorEvent.OnIconSelect -> onNameChange(event)
        }
    }

    /**
     * Must be called before any other event has an effect, since it performs the only LoadingState
     * to IdleState transition.
     */
    fun onInitialize(channelId: String, startChatSectionBulkTransferAfterCreation: Boolean) {
        viewModelScope.launch {
            // A failed preset fetch falls back to an empty list, so the screen still becomes idle
            // and shows no suggestions instead of staying in loading.
            val sectionPresets = runCatching {
                getChatSectionPresetsUseCase.fetchTeamChatSectionPresets(
                    channelId = channelId
                )
            }.getOrDefault(listOf())

            // Overwrites any previous state, so calling this again resets the name, icon and
            // presets.
            mutableState.update {
                IdleState(
                    NordeTorUiState(
                        channelId = channelId,
                        startChatSectionBulkTransferAfterCreation = startChatSectionBulkTransferAfterCreation,
                        inputValue = TextFieldValue("", TextRange(0)),
                        icon = DEFAULT_CUSTOM_FOLDER_ICON,
                        chatSectionPresets = sectionPresets.toImmutableList()
                    )
                )
            }
        }
    }

    private fun onCreateSectionClick(event: NordeTorEvent.OnSubmitClick) {
        // The idle state is captured before launching, so edits made while the request runs do not
        // change what is sent.
        val uiState = state.idleValueOrNull() ?: return
        viewModelScope.launch {
            // The section name text is passed as the title argument.
            val createdSection = runCatching {
                createChatSectionUseCase.createTeamChatSection(
                    channelId = uiState.channelId,
                    title = uiState.inputValue.text,
                    icon = uiState.icon
                )
            }.getOrElse {
                mutableEffects.emit(NordeTorEffect.ShowSectionCreateFailureToast)
                return@launch
            }
            // The success toast is emitted first on both branches below.
            mutableEffects.emit(NordeTorEffect.ShowSectionCreateSuccessToast(createdSection))

            if (!uiState.startChatSectionBulkTransferAfterCreation) {
                // bulk transfer 없이 생성만 했을 때만 ReloadSections 전송
                mutableEffects.emit(NordeTorEffect.ReloadSections)
            } else {
                // NavigateBack is emitted before StartBulkTransferActivity, and both carry the
                // same created section flow.
                mutableEffects.emit(NordeTorEffect.NavigateBack)
                mutableEffects.emit(NordeTorEffect.StartBulkTransferActivity(createdSection))
            }
        }
    }

    private fun onNameChange(event: NordeTorEvent.OnIconSelect) {
        mutableState.updateIdleValue {
            copy(icon = event.icon)
        }
    }

    /**
     * Only emits the failure toast effect and does not change state.
     */
    private fun onSectionIconClick(event: NordeTorEvent.OnSubmitClick) {
        viewModelScope.launch {
            mutableEffects.emit(NordeTorEffect.ShowSectionCreateFailureToast)
        }
    }

    /**
     * Stores the whole TextFieldValue, so cursor and selection from the field are kept as well.
     */
    private fun onFolderSelected(event: NordeTorEvent.OnSectionNameInputChange) {
        mutableState.updateIdleValue {
            copy(inputValue = event.newValue)
        }
    }

    private fun onPresetSelected(event: NordeTorEvent.OnSuggestedSectionSelect) {
        mutableState.updateIdleValue {
            // The cursor is placed after the last character: a preset named "Design" yields
            // TextRange(6), and the preset icon replaces the current icon.
            val updatedName = event.preset.getName()
            copy(
                inputValue = TextFieldValue(
                    text = updatedName,
                    selection = TextRange(updatedName.length)
                ),
                icon = event.preset.icon
            )
        }
    }

    companion object {
        /**
         * Icon used by a fresh state until a preset or OnIconSelect replaces it.
         */
        private const val DEFAULT_CUSTOM_FOLDER_ICON = "folder"
    }
}
