/*
 * Turns a manager's inbox settings into a load state for the screen and sends toggle changes to
 * use cases. It builds the state by joining a channel billing-setting flow with a manager flow.
 * initialize must be called first: it stores the ids that the update methods read, and it starts
 * the collection that replaces LoadingState with IdleState. The update methods never write state
 * themselves, so a change reaches the screen only when the observed flows emit again.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings

import androidx.lifecycle.ViewModel
import billing.ChannelBillSettingFlowUseCase
import channelsettings.SetChatLogFoldedUseCase
import channelsettings.SetDisplayAsChannelUseCase
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.error.ErrorHandleDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.manager6.GetManagerFlowUseCase
import app.manager6.UpdateAutoAssignOnSyncUseCase
import androidx.lifecycle.viewModelScope

class GaltaNexViewModel(
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val getChannelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    private val getManagerFlowUseCase: GetManagerFlowUseCase,
    private val updateMyDisplayAsChannelRequestUseCase: SetDisplayAsChannelUseCase,
    private val updateMyManagerEnableAutoAssignOnSync: UpdateAutoAssignOnSyncUseCase,
    private val updateMyDefaultFoldedLogUseCase: SetChatLogFoldedUseCase,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    /**
     * lateinit: reading this before initialize throws UninitializedPropertyAccessException, so any
     * update call made earlier fails inside its coroutine.
     */
    private lateinit var channelId: String
    private lateinit var managerId: String

    /**
     * Stays LoadingState until both flows have emitted at least once.
     */
    private val mutableState: MutableStateFlow<LoadState<GaltaNexScreenUiState>> =
        MutableStateFlow(LoadingState)

    val state: StateFlow<LoadState<GaltaNexScreenUiState>> = mutableState.asStateFlow()

    fun initialize(channelId: String, managerId: String) {
        this.channelId = channelId
        this.managerId = managerId
        viewModelScope.launch {
            // combine waits for a first value from each flow, then emits on every later value from
            // either one, pairing it with the latest value of the other. filterNotNull drops null
            // managers, so a null never replaces the shown data.
            getChannelBillSettingFlowUseCase(channelId)
                .combine(
                    getManagerFlowUseCase(managerId).filterNotNull(),
                ) { setting, manager ->
                    setting to manager
                }.collect { (channelBillSetting, manager) ->
                    mutableState.update {
                        // Nullable manager fields get defaults: a null displayAsChannel becomes
                        // false and a null capacity becomes 0. A manager with operator true gets
                        // hasNotOperatorSeat false.
                        IdleState(
                            value = GaltaNexScreenUiState(
                                hasNotOperatorSeat = !manager.operator,
                                paidState = channelBillSetting.billStatus,
                                isDisplayAsChannelProfileEnable = manager.displayAsChannel ?: false,
                                chatAutoAssignableTypes = manager.assignableUserChatTypes.toList(),
                                autoAssignCapacity = manager.autoAssignCapacity ?: 0,
                                isAutoAssignOnSyncEnabled = manager.enableAutoAssignOnSync,
                                defaultUserChatLogFolded = manager.defaultUserChatLogFolded,
                            )
                        )
                    }
                }
        }
    }

    fun updateDisplayAsChannelProfileEnable(
        enable: Boolean,
    ) {
        // Each call runs in viewModelScope and returns without waiting, and the work is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            updateMyDisplayAsChannelRequestUseCase(channelId, enable)
        }
    }

    fun updateAutoAssignOnSyncEnable(
        enable: Boolean,
    ) {
        viewModelScope.launch {
            updateMyManagerEnableAutoAssignOnSync.updateAutoAssignOnSync(channelId, enable)
        }
    }

    fun updateDefaultFoldedLog(enable: Boolean) {
        viewModelScope.launch {
            updateMyDefaultFoldedLogUseCase(channelId, enable)
        }
    }
}
