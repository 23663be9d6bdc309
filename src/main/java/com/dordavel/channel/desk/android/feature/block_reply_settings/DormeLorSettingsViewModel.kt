/*
 * Loads one channel operation's setting for blocking replies after close, keeps an editable copy
 * in a state flow, and exposes it as a load-state UI flow that also reports whether the edits
 * differ from what was loaded. initialize pushes the ids into a replaying flow, and uiState's
 * transformLatest fetches the operation, seeds the editable state, then combines it with the
 * dialog flag. The setter methods rewrite that state. saveOrConfirm saves at once for a default
 * operation and otherwise raises a confirmation dialog first. Until the first load finishes the
 * state is null, so edits and saves before then do nothing.
 */
package com.dordavel.channel.desk.android.feature.block_reply_settings

import androidx.lifecycle.ViewModel
import app.channeloperation.GetChannelOperation
import app.channeloperation.ObserveChannelOperationFlow
import app.channeloperation.UpdateBlockReplyingAfterClosed
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.error.ErrorHandleDelegate
import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.extensions.asLoadState
import app.main2.usercontact.ControlRegistry
import uimodel.BlockReplySettingsEvent
import uimodel.BlockReplySettingsUiState
import androidx.lifecycle.viewModelScope

/**
 * Error handling is delegated entirely to the injected delegate, so its members become this view
 * model's own.
 */
class DormeLorSettingsViewModel(
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getChannelOperationUseCase: GetChannelOperation,
    private val getDefaultChannelOperationFlowUseCase: ObserveChannelOperationFlow,
    private val updateDormeLorUseCase: UpdateBlockReplyingAfterClosed,
    private val sharingControl: ControlRegistry
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Replay of one lets uiState receive the ids even when initialize emits before collection
     * starts. A later initialize call restarts loading, because transformLatest cancels the
     * earlier load.
     */
    private val initialDataEmitter = MutableSharedFlow<InitialData>(replay = 1)

    /**
     * Holds null until a load completes, and every edit works on this value, not on the loaded
     * snapshot.
     */
    private val state = MutableStateFlow<DormeLorSettingsState?>(null)
    /**
     * Raised only by saveOrConfirm for a non-default operation, and cleared only by
     * dismissDefaultOperationDialog.
     */
    private val showDefaultOperationDialog = MutableStateFlow(false)

    fun dismissDefaultOperationDialog() {
        showDefaultOperationDialog.value = false
    }

    /**
     * Has no replay or buffer, so a Saved event emitted while nothing collects is lost.
     */
    private val _eventEmitter = MutableSharedFlow<BlockReplySettingsEvent>()
    val events: SharedFlow<BlockReplySettingsEvent> = _eventEmitter.asSharedFlow()

    /**
     * isDirty uses data-class equality between the loaded snapshot and the edited state. For
     * example, loading blockReplyingAfterClosed=false and toggling it on gives true, and toggling
     * it back off gives false again.
     */
    val uiState: StateFlow<LoadState<BlockReplySettingsUiState>> = initialDataEmitter.transformLatest {
        val channelOperation = getChannelOperationUseCase(
            it.channelId,
            it.channelOperationId
        )
        // A missing close time becomes "P1D", so a later save sends "P1D" even if the server held
        // none.
        val newState = DormeLorSettingsState.from(channelOperation)

        // The compare-and-set retries until the loaded values replace whatever was there, which
        // discards any edits made under earlier ids.
        while (true) {
            val currentVal = state.value
            if (state.compareAndSet(
                    expect = currentVal,
                    update = newState
                )
            ) {
                break
            }
        }
        // isDefaultOperation in the UI comes from the fetched operation rather than the state,
        // though both start from the same field.
        emitAll(
            combine(
                state.filterNotNull(),
                showDefaultOperationDialog
            ) { managerSettingsUiState, showDefaultOperationDialog ->
                BlockReplySettingsUiState(
                    isDefaultOperation = channelOperation.defaultOperation,
                    followingChannelSetting = managerSettingsUiState.followingChannelSetting,
                    blockReplyingAfterClosed = managerSettingsUiState.blockReplyingAfterClosed,
                    blockReplyingAfterClosedTime = managerSettingsUiState.blockReplyingAfterClosedTime,
                    isDirty = newState != managerSettingsUiState,
                    showDefaultOperationDialog = showDefaultOperationDialog
                )
            }
        )
    }.asLoadState().stateIn(
        viewModelScope,
        sharingControl.get(Action.BindDormeLorSettings),
        initialValue = LoadingState
    )

    /**
     * managerId is stored in InitialData, but the loading path never reads it.
     */
    fun initialize(channelId: String, managerId: String, channelOperationId: String) {
        viewModelScope.launch {
            initialDataEmitter.emit(
                InitialData(
                    channelId = channelId,
                    managerId = managerId,
                    channelOperationId = channelOperationId
                )
            )
        }
    }

    /**
     * Uses the same Action key that uiState's sharing was started with.
     */
    fun restartBinding() {
        sharingControl.restart(Action.BindDormeLorSettings)
    }

    /**
     * Sends the current edited state as it is, with customBlockReplyingAfterClosed as the inverse
     * of followingChannelSetting. Saved is emitted only after the update call returns normally.
     */
    fun saveDormeLorSetting(channelId: String, channelOperationId: String) {
        viewModelScope.launch {
            val currentState = state.value ?: return@launch

            updateDormeLorUseCase(
                channelId = channelId,
                channelOperationId = channelOperationId,
                customBlockReplyingAfterClosed = !currentState.followingChannelSetting,
                blockReplyingAfterClosed = currentState.blockReplyingAfterClosed,
                blockReplyingAfterClosedTime = currentState.blockReplyingAfterClosedTime
            )

            _eventEmitter.emit(BlockReplySettingsEvent.Saved)
        }
    }

    /**
     * Reads the state synchronously, so it returns silently if nothing is loaded yet. A save
     * confirmed from the dialog must call saveDormeLorSetting directly.
     */
    fun saveOrConfirm(channelId: String, channelOperationId: String) {
        val currentState = state.value ?: return

        when (currentState.isDefaultOperation) {
            true -> saveDormeLorSetting(
                channelId = channelId,
                channelOperationId = channelOperationId
            )
            false -> showDefaultOperationDialog.value = true
        }
    }

    /**
     * Copying a null state yields null, so before loading the loop just writes null back.
     */
    fun setBlockReplyingAfterClosed(enable: Boolean) {
        while (true) {
            val currentVal = state.value
            if (state.compareAndSet(
                    expect = currentVal,
                    update = currentVal?.copy(
                        blockReplyingAfterClosed = enable
                    )
                )
            ) {
                break
            }
        }
    }

    fun setBlockReplyingAfterClosedTime(blockReplyingAfterClosedTime: String) {
        while (true) {
            val currentVal = state.value
            if (state.compareAndSet(
                    expect = currentVal,
                    update = currentVal?.copy(
                        blockReplyingAfterClosedTime = blockReplyingAfterClosedTime
                    )
                )
            ) {
                break
            }
        }
    }

    /**
     * Following the channel copies the values from the first emission of the channel's default
     * operation, with a missing time falling back to "P1D". Unfollowing keeps the current values
     * and changes only the flag. The fetch sits inside the retry loop, so a failed compare-and-set
     * fetches again.
     */
    fun updateFollowingChannelSetting(channelId: String, setFollowingChannel: Boolean) {
        viewModelScope.launch {
            while (true) {
                val currentVal = state.value
                if (state.compareAndSet(
                        expect = currentVal,
                        update = if (setFollowingChannel) {
                            val defaultChannelOperation =
                                getDefaultChannelOperationFlowUseCase(
                                    channelId
                                ).filterNotNull().first()

                            currentVal?.copy(
                                followingChannelSetting = true,
                                blockReplyingAfterClosed = defaultChannelOperation.blockReplyingAfterClosed,
                                blockReplyingAfterClosedTime = defaultChannelOperation.blockReplyingAfterClosedTime
                                    ?: "P1D"
                            )
                        } else {
                            currentVal?.copy(
                                followingChannelSetting = false
                            )
                        }
                    )
                ) {
                    break
                }
            }
        }
    }

    private data class InitialData(
        val channelId: String,
        val managerId: String,
        val channelOperationId: String
    )

    /**
     * Every field takes part in equality and therefore in isDirty, including isDefaultOperation,
     * which no setter changes.
     */
    private data class DormeLorSettingsState(
        val followingChannelSetting: Boolean,
        val blockReplyingAfterClosed: Boolean,
        val blockReplyingAfterClosedTime: String,
        val isDefaultOperation: Boolean
    ) {
        companion object {
            /**
             * followingChannelSetting is the inverse of the custom flag. For example,
             * customBlockReplyingAfterClosed=true gives followingChannelSetting=false.
             */
            fun from(channelOperation: ChannelOperation): DormeLorSettingsState {
                return DormeLorSettingsState(
                    followingChannelSetting = !channelOperation.customBlockReplyingAfterClosed,
                    blockReplyingAfterClosed = channelOperation.blockReplyingAfterClosed,
                    blockReplyingAfterClosedTime = channelOperation.blockReplyingAfterClosedTime
                        ?: "P1D",
                    isDefaultOperation = channelOperation.defaultOperation
                )
            }
        }
    }
}
