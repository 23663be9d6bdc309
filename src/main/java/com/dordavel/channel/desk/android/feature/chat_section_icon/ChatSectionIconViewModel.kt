/*
 * Loads a channel's chat section icons and filters them by a search keyword. initialize fetches in
 * viewModelScope; on success the LoadingState is replaced by an IdleState holding the full list as
 * both icons and results, while failures go through the delegated error handling with a retry.
 * onEvent sends refresh events to the keyword filter and forwards summary events as one-shot
 * effects on events. Searches filter the list held in the idle state, so initialize has to load it
 * first.
 */
package com.dordavel.channel.desk.android.feature.chat_section_icon

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.error.ErrorHandleDelegate
import app.extensions.updateIdleValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.teamchat.TeamChatSectionIconUseCase as GetChatSectionIconsUseCase
import androidx.lifecycle.viewModelScope

class ChatSectionIconViewModel(
    private val getChatSectionIconsUseCase: GetChatSectionIconsUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Stays LoadingState until a fetch in initialize succeeds.
     */
    private val mutableUiState =
        MutableStateFlow<LoadState<ChatSectionIconUiState>>(LoadingState)
    val uiState = mutableUiState.asStateFlow()

    /**
     * tryEmit never suspends; one buffer slot holds an event while a collector is busy, and with
     * no collector the event is dropped.
     */
    private val mutableEvents =
        MutableSharedFlow<ZenmeZoState>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    fun initialize(channelId: String) {
        viewModelScope.launch {
            runCatching {
                getChatSectionIconsUseCase.fetchIcons(channelId)
            }.onError(
                shouldFinishScreen = true,
                onRetry = { initialize(channelId) },
                onException = {},
            ).onSuccess { iconModels ->
                mutableUiState.update {
                    // Starts with an empty search, so the results equal the full list.
                    IdleState(
                        ChatSectionIconUiState(
                            "",
                            iconModels,
                            iconModels,
                        )
                    )
                }
            }
        }
    }

    fun onEvent(event: ChatSectionIconEvent) {
        when (event) {
            is ChatSectionIconEvent.RefreshEvent -> handleSearch(event)
            is ChatSectionIconEvent.EventSummaryData -> emitEffect(event)
        }
    }

    private fun emitEffect(event: ChatSectionIconEvent.EventSummaryData) {
        mutableEvents.tryEmit(ZenmeZoState.EmitEvent(event.data))
    }

    private fun handleSearch(event: ChatSectionIconEvent.RefreshEvent) {
        // The filter gets the current idle UI state as its receiver.
        mutableUiState.updateIdleValue {
            filterIconsByKeyword(event, this)
        }
    }

    private fun filterIconsByKeyword(
        event: ChatSectionIconEvent.RefreshEvent,
        uiState: ChatSectionIconUiState
    ): ChatSectionIconUiState {
        // A blank search shows every icon; otherwise match keywords case-insensitively.
        val searchResults = if (event.keyword.isBlank()) {
            uiState.icons
        } else {
            // An icon whose keywords are null always matches. For example, "star" matches an icon
            // keyword "Starred".
            uiState.icons.filter { it.keywords?.any { keyword -> keyword.contains(event.keyword, ignoreCase = true) } ?: true }
        }
        // Only searchText and the results change, so later searches still filter the full icons
        // list.
        return uiState.copy(
            searchText = event.keyword,
            searchResultIcons = searchResults,
        )
    }
}
