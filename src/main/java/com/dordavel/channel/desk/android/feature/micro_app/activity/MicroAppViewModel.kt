/*
 * Turns saved navigation arguments and stored values into screen state, and routes events sent by
 * the micro app. At construction the view model reads title and managerId from the
 * SavedStateHandle, and it fills jwt and appearance once from the two injected readers. Alerts are
 * kept in uiState until resetUiState clears them. Close and chat requests go out one at a time on
 * sideEffectsFlow. setLoading only changes the loading flag.
 */
package com.dordavel.channel.desk.android.feature.micro_app.activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.error.Event2 as Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.preferences.AccountNameProvider as GetSessionJwtUseCase
import app.preferences.StoredValueReader as GetAppearanceUseCase
import app.webrequest.Chat2 as Chat
import app.webrequest.MicroAppEvent
import androidx.lifecycle.viewModelScope

class MicroAppViewModel(
    savedStateHandle: SavedStateHandle,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getSessionJwtUseCase: GetSessionJwtUseCase,
    private val getAppearanceUseCase: GetAppearanceUseCase
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * A missing argument becomes an empty string. The same holds for managerId below.
     */
    private val title: String =
        savedStateHandle["title"] ?: ""

    private val managerId: String =
        savedStateHandle["managerId"] ?: ""

    private val mutableUiState: MutableStateFlow<MicroAppUiState> =
        MutableStateFlow(MicroAppUiState.EMPTY)

    val uiState: StateFlow<MicroAppUiState> = mutableUiState.asStateFlow()

    /**
     * With the default settings this flow has no replay. An action emitted while nothing is
     * collecting is lost, and a collector that subscribes later will not see it.
     */
    private val sideEffects = MutableSharedFlow<Event<MicroAppAction>>()

    val sideEffectsFlow: SharedFlow<Event<MicroAppAction>> = sideEffects.asSharedFlow()

    init {
        // The reads happen once, in the constructor. A later change to either stored value will
        // not reach uiState.
        val jwt = getSessionJwtUseCase.getAccountName()
        val appearance = getAppearanceUseCase.getStoredValue()

        mutableUiState.update { state ->
            state.copy(
                title = title,
                jwt = jwt,
                appearance = appearance
            )
        }
    }

    /**
     * Clears only the alert. Until this runs, the same alert stays in every later state, including
     * loading changes.
     */
    fun resetUiState() {
        mutableUiState.update { state ->
            state.copy(microAppAlert = null)
        }
    }

    // viewModelScope is provided by ErrorHandleDelegate
    fun handleMicroAppEvent(event: MicroAppEvent) {
        // Alerts are stored as state. Close and Chat are emitted from coroutines because emit can
        // suspend. Chat fields are merged with the managerId taken from saved state.
        when (event) {
            is MicroAppEvent.Alert -> mutableUiState.update { state ->
                state.copy(microAppAlert = event)
            }
            is MicroAppEvent.Close -> {
                viewModelScope.launch {
                    sideEffects.emit(Event(MicroAppAction.Close))
                }
            }
            is Chat -> {
                viewModelScope.launch {
                    sideEffects.emit(
                        Event(MicroAppAction.NavigateToChat(
                            channelId = event.channelId,
                            managerId = managerId,
                            chatId = event.chatId,
                            chatType = event.chatType,
                            rootMessageId = event.rootMessageId
                        ))
                    )
                }
            }
            is MicroAppEvent.Unknown -> {
                // nothing to do here
            }
        }
    }

    fun setLoading(loading: Boolean) {
        mutableUiState.update { state ->
            state.copy(isLoading = loading)
        }
    }
}
