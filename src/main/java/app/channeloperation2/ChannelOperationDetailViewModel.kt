/*
 * Drives the channel operation detail screen. Calling initialize supplies the ids, and those ids
 * start observation of the channel's operations. That list is combined with the remove-dialog flag
 * into a UI state, which is exposed as a load state. Removal runs the delete use case and then
 * announces success through a one-shot event stream. Error handling is delegated to the injected
 * delegate.
 */
package app.channeloperation2

import androidx.lifecycle.ViewModel
import app.channeloperation.DeleteChannelOperation
import app.channeloperation.ObserveChannelOperations
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.error.ErrorHandleDelegate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.extensions.asLoadState
import app.main2.usercontact.ControlRegistry
import androidx.lifecycle.viewModelScope

class ChannelOperationDetailViewModel(
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getChannelOperationsFlowUseCase: ObserveChannelOperations,
    private val removeChannelOperationUseCase: DeleteChannelOperation,
    private val sharingControl: ControlRegistry,
) : ViewModel(),
    ErrorHandleDelegate by (defaultViewModelErrorHandleDelegate) {
    /**
     * Replay of one keeps the latest ids, so a collector that starts after initialize still
     * receives them.
     */
    private val initialDataFlow =
        MutableSharedFlow<InitialData>(replay = 1)
    private val removeDialogShowing = MutableStateFlow(false)
    /**
     * With no replay or buffer, emit waits for current collectors, and events sent while none are
     * collecting are lost.
     */
    private val eventFlow = MutableSharedFlow<ChannelOperationDetailEvent>()
    val events = eventFlow.asSharedFlow()

    /**
     * Calling initialize again cancels the previous observation through flatMapLatest.
     * isMultiOperation is true when the channel has more than one operation. Until the first state
     * arrives, the value is LoadingState.
     */
    val uiState = initialDataFlow
        .flatMapLatest { (channelId, managerId, operationId) ->
            combine(
                getChannelOperationsFlowUseCase(channelId),
                removeDialogShowing
            ) { operations, isRemoveDialogShowing ->
                ChannelOperationDetailUiState(
                    channelOperation = operations.first { it.id == operationId },
                    isMultiOperation = operations.size > 1,
                    isRemoveDialogShowing
                )
            }
        }
        .asLoadState()
        .stateIn(viewModelScope, sharingControl.get(Action.BindChannelOperationDetail), LoadingState)

    /**
     * Launching lets the suspending emit run from a plain function call.
     */
    fun initialize(channelId: String, managerId: String, channelOperationId: String) {
        viewModelScope.launch {
            initialDataFlow.emit(InitialData(channelId, managerId, channelOperationId))
        }
    }

    /**
     * Resets the sharing-start control that uiState was created with.
     */
    fun resetBinding() {
        sharingControl.restart(Action.BindChannelOperationDetail)
    }

    fun removeChannelOperation(channelId: String, channelOperationId: String) {
        // The removed event is emitted only after the delete use case returns normally.
        viewModelScope.launch {
            removeChannelOperationUseCase(channelId, channelOperationId)
            eventFlow.emit(ChannelOperationDetailEvent.ChannelOperationRemoved)
        }
    }

    fun showRemoveDialog() {
        removeDialogShowing.value = true
    }

    fun dismissRemoveDialog() {
        removeDialogShowing.value = false
    }

    private data class InitialData(
        val channelId: String,
        val managerId: String,
        val channelOperationId: String
    )
}
