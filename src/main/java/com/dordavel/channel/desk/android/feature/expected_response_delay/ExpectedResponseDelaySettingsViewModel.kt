/*
 * Holds the editable expected response delay of one channel operation and gives it to the screen
 * as a load state. initialize pushes the ids into a replaying flow, and loadStateFlow fetches the
 * operation, seeds the private uiState and combines it with the overlay and confirm dialog flags.
 * Edit methods change only uiState or those flags, and each change recomputes the screen state.
 * Saving sends the current uiState through the update use case, then emits a one-off event on
 * eventFlow.
 */
package com.dordavel.channel.desk.android.feature.expected_response_delay

import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.channeloperation.GetChannelOperation
import app.channeloperation.ObserveChannelOperationFlow
import app.channeloperation.UpdateExpectedResponseDelay
import app.main2.usercontact.ControlRegistry
import app.extensions.asLoadState
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import settings.responsedelay.ExpectedResponseDelayState
import settings.responsedelay.ExpectedResponseDelaySettingsUiState
import androidx.lifecycle.viewModelScope

/**
 * Error handling calls go to the injected delegate through Kotlin interface delegation.
 */
class ExpectedResponseDelaySettingsViewModel(
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getChannelOperationUseCase: GetChannelOperation,
    private val getDefaultChannelOperationFlowUseCase: ObserveChannelOperationFlow,
    private val updateExpectedResponseDelayUseCase: UpdateExpectedResponseDelay,
    private val sharingControl: ControlRegistry,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    private data class InitialData(
        val channelId: String,
        val managerId: String,
        val channelOperationId: String
    )

    /**
     * A replay of one lets a collector that starts after initialize still get the latest ids. Each
     * new emission makes flatMapLatest drop the previous operation's combined flow.
     */
    private val initialDataFlow = MutableSharedFlow<InitialData>(replay = 1)
    /**
     * This is null until the first operation loads. Edits made earlier return null from copy, so
     * it stays null.
     */
    private val uiState = MutableStateFlow<UiState?>(null)
    private val overlayVisible = MutableStateFlow(false)
    private val confirmDialogVisible = MutableStateFlow(false)

    /**
     * With no replay or buffer, only collectors active at emission see an event. With none active,
     * the event is dropped.
     */
    private val eventChannel = MutableSharedFlow<ExpectedResponseDelayState>()
    val eventFlow = eventChannel.asSharedFlow()

    // Loads the operation for each new initial data, then follows local edits and dialog flags.
    val loadStateFlow: StateFlow<LoadState<ExpectedResponseDelaySettingsUiState>> = initialDataFlow
        .flatMapLatest { initialData ->
            val channelOperation = getChannelOperationUseCase(
                channelId = initialData.channelId,
                channelOperationId = initialData.channelOperationId
            )
            // This is captured once per load. isSaveVisible compares each later uiState to it by
            // data class equality, so changing the delay to another value and back to the original
            // hides the save action again.
            val initialState = UiState.fromChannelOperation(channelOperation)
            // This clears any edits left from a previous load before the combine starts reading
            // uiState.
            uiState.update { initialState }
            combine(
                uiState.filterNotNull(),
                overlayVisible,
                confirmDialogVisible
            ) { currentUiState, isOverlayVisible, isConfirmDialogVisible ->
                ExpectedResponseDelaySettingsUiState(
                    isDefaultOperation = channelOperation.defaultOperation,
                    isFollowingChannelSetting = currentUiState.isFollowingChannelSetting,
                    expectedResponseDelay = currentUiState.expectedResponseDelay,
                    isExpectedResponseSelectorShowing = isOverlayVisible,
                    isChanged = initialState != currentUiState,
                    isUpdateDialogShowing = isConfirmDialogVisible
                )
            }
        }.asLoadState().stateIn(
            viewModelScope,
            sharingControl.get(Action.BindExpectedResponseDelay),
            LoadingState
        )

    fun initialize(
        channelId: String,
        managerId: String,
        channelOperationId: String
    ) {
        viewModelScope.launch {
            initialDataFlow.emit(
                InitialData(
                    channelId = channelId,
                    managerId = managerId,
                    channelOperationId = channelOperationId
                )
            )
        }
    }

    fun recordBindAction() {
        // This uses the same Action key that loadStateFlow passes to stateIn as its sharing
        // policy.
        sharingControl.restart(Action.BindExpectedResponseDelay)
    }

    fun saveExpectedResponseDelaySetting(
        channelId: String,
        channelOperationId: String
    ) {
        viewModelScope.launch {
            // This sends whatever uiState holds when the coroutine runs, and does nothing before
            // the first load.
            val uiStateValue = uiState.value ?: return@launch
            // The flag is the inverse of isFollowingChannelSetting, as in fromChannelOperation, so
            // following the channel setting saves customExpectedResponseDelay as false.
            updateExpectedResponseDelayUseCase(
                channelId = channelId,
                channelOperationId = channelOperationId,
                customExpectedResponseDelay = !uiStateValue.isFollowingChannelSetting,
                expectedResponseDelay = uiStateValue.expectedResponseDelay
            )
            // This is emitted only after the update call returns without throwing.
            eventChannel.emit(ExpectedResponseDelayState.IdleState2)
        }
    }

    // The default operation is saved at once; others ask for confirmation first.
    fun onSaveRequested(channelId: String, channelOperationId: String) {
        val uiStateValue = uiState.value ?: return
        if (uiStateValue.isDefaultOperation) {
            saveExpectedResponseDelaySetting(
                channelId = channelId,
                channelOperationId = channelOperationId
            )
        } else {
            // The dialog stays visible until hideConfirmDialog is called; saving does not clear
            // it.
            confirmDialogVisible.value = true
        }
    }

    fun hideConfirmDialog() {
        confirmDialogVisible.value = false
    }

    fun showOverlay() {
        overlayVisible.value = true
    }

    fun hideOverlay() {
        overlayVisible.value = false
    }

    fun setExpectedResponseDelay(expectedResponseDelay: ExpectedResponseDelay) {
        uiState.update {
            it?.copy(expectedResponseDelay = expectedResponseDelay)
        }
    }

    // Following the channel setting takes the delay of the channel's default operation.
    fun updateFollowingChannelSetting(channelId: String, isFollowingChannelSetting: Boolean) {
        viewModelScope.launch {
            // update runs this block again if uiState changes while the default operation is being
            // read, so the flow can be queried more than once.
            uiState.update { uiState ->
                if (isFollowingChannelSetting) {
                    val channelOperation = getDefaultChannelOperationFlowUseCase
                        .invoke(channelId = channelId)
                        .filterNotNull().first()
                    uiState?.copy(
                        isFollowingChannelSetting = true,
                        expectedResponseDelay = channelOperation.expectedResponseDelay
                    )
                } else {
                    // Turning the channel setting off keeps the delay already shown.
                    uiState?.copy(isFollowingChannelSetting = false)
                }
            }
        }
    }

    /**
     * This is the local edit state. copy never changes isDefaultOperation, so equality with the
     * loaded state depends only on the other two fields.
     */
    private data class UiState(
        val isFollowingChannelSetting: Boolean,
        val expectedResponseDelay: ExpectedResponseDelay,
        val isDefaultOperation: Boolean,
    ) {
        /**
         * This labels the output with the settings screen name instead of UiState.
         */
        override fun toString(): String {
            return "ExpectedResponseDelaySettings(" +
                    "isFollowingChannelSetting=$isFollowingChannelSetting, " +
                    "expectedResponseDelay=$expectedResponseDelay, " +
                    "isDefaultOperation=$isDefaultOperation)"
        }

        companion object {
            fun fromChannelOperation(channelOperation: ChannelOperation): UiState {
                // Following the channel setting is the inverse of the operation's
                // customExpectedResponseDelay flag.
                return UiState(
                    isFollowingChannelSetting = !channelOperation.customExpectedResponseDelay,
                    expectedResponseDelay = channelOperation.expectedResponseDelay,
                    isDefaultOperation = channelOperation.defaultOperation
                )
            }
        }
    }
}
