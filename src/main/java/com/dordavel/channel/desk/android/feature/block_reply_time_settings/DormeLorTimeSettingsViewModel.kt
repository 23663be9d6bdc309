/*
 * Holds the editable block-reply-time settings for one channel operation and exposes them to the
 * screen. initialize pushes the ids into a replayed flow. uiState loads the operation for those
 * ids, seeds stateFlow with it, and keeps the loaded values as a baseline. Each later edit through
 * updateSettings or updateDuration is mapped into a BlockReplyTimeUiState, wrapped in a load
 * state. Edits made before the first load have no effect, because the state is still null.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings

import androidx.lifecycle.ViewModel
import app.dormelor.time.converter
import app.channeloperation.GetChannelOperation
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.error.ErrorHandleDelegate
import io.channel.desk.android.domain.enumerate.DormeLorTimeType
import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import app.extensions.asLoadState
import app.main2.usercontact.ControlRegistry
import uistate.BlockReplyTimeUiState
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.lifecycle.viewModelScope

class DormeLorTimeSettingsViewModel internal constructor(
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getChannelOperationUseCase: GetChannelOperation,
    private val sharingControl: ControlRegistry,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * With replay = 1, ids emitted by initialize before uiState is collected, or before collection
     * restarts, still reach flatMapLatest.
     */
    private val initialDataFlow = MutableSharedFlow<InitialData>(replay = 1)
    private val stateFlow = MutableStateFlow<DormeLorTimeSettingsState?>(null)

    val uiState: StateFlow<LoadState<BlockReplyTimeUiState>> = initialDataFlow
        .flatMapLatest { initialData ->
            val channelOperation = getChannelOperationUseCase(
                channelId = initialData.channelId,
                channelOperationId = initialData.channelOperationId,
            )

            // Any earlier edits are overwritten with the freshly loaded values. The result is kept
            // as the baseline that later edits are compared against.
            val currentState = stateFlow.updateAndGet {
                DormeLorTimeSettingsState.fromChannelOperation(channelOperation = channelOperation)
            }

            // canSave tells whether the settings differ from the loaded channel operation
            stateFlow.filterNotNull().map {
                BlockReplyTimeUiState(
                    duration = it.duration,
                    type = it.dormeLorTimeType,
                    canSave = currentState != it,
                )
            }
        }
        .asLoadState()
        .stateIn(viewModelScope, sharingControl[Action.BindDormeLorTimeSettings], LoadingState)

    fun initialize(channelId: String, managerId: String, channelOperationId: String) {
        viewModelScope.launch { initialDataFlow.emit(InitialData(channelId, managerId, channelOperationId)) }
    }

    /**
     * Restarts the registry entry under the same key that uiState's stateIn uses.
     */
    fun bindSharingControl() {
        sharingControl.restart(Action.BindDormeLorTimeSettings)
    }

    /**
     * Duration is reset to the given value, 1 by default, only when the type actually changes.
     * Picking the current type again keeps the existing duration.
     */
    fun updateSettings(type: DormeLorTimeType, duration: Int = 1) {
        if (stateFlow.value?.dormeLorTimeType != type) {
            stateFlow.update {
                it?.copy(
                    duration = duration,
                    dormeLorTimeType = type
                )
            }
        }
    }

    /**
     * Before the first load the state is null, so it?.copy leaves it null and the call does
     * nothing.
     */
    fun updateDuration(value: Int) =
        stateFlow.update { it?.copy(duration = value) }

    private data class InitialData(
        val channelId: String,
        val managerId: String,
        val channelOperationId: String,
    )

    /**
     * Being a data class, equality compares duration and type. This is what makes isUpdated false
     * again when an edit returns to the loaded values.
     */
    private data class DormeLorTimeSettingsState(
        val duration: Int,
        val dormeLorTimeType: DormeLorTimeType,
    ) {
        companion object {

            fun fromChannelOperation(
                channelOperation: ChannelOperation,
            ): DormeLorTimeSettingsState {
                // A null value is treated as "P1D", one day. A string that Duration.parse rejects
                // also falls back to one day.
                val blockReplyingDuration = runCatching {
                    Duration.parse(channelOperation.blockReplyingAfterClosedTime ?: "P1D")
                }.getOrElse {
                    1.toDuration(DurationUnit.DAYS)
                }
                // One day becomes (1, Days) here. converter splits the duration into a
                // (duration, type) pair, which is destructured into the state.
                return blockReplyingDuration.converter()
                    .let { (duration, type) -> DormeLorTimeSettingsState(duration, type) }
            }
        }
    }
}
