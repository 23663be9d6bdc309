/*
 * Drives the operator setting screen of one channel. initialize keeps the screen's load state in
 * step with the channel's managers, their online and operator statuses, the managers counted in
 * settlement and the operator seat usage, until the screen leaves. Turning a manager's operator
 * flag on first checks the seats: a paid channel asks before a new seat is taken, or shows the
 * seat limit when none is left; otherwise the manager is enabled at once. Turning it off disables
 * the manager. One-off outcomes go out on events: a toast after a change, a switch rolled back
 * after a failure, and the two seat prompts, which TelteNoCollectCoroutine turns into UI.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ChannelBillSetting
import app.bezier.component.SwitchState
import app.error.ErrorHandleDelegate
import app.telteno.GetTelteNoManagerItemFlowUseCase
import app.telteno.ManagerAssigner
import app.telteno.ManagerRemover
import app.zalvilix.ZalviLixLimitUseCase
import app.zalvilix.model.ZalviLix
import billing.ChannelBillSettingFlowUseCase
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.ZalviLixLimitExceedError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import dialog.DialogController
import io.channel.desk.android.domain.enumerate.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TelteNoViewModel(
    private val getTelteNoManagerItemFlowUseCase: GetTelteNoManagerItemFlowUseCase,
    private val getZalviLixLimitUseCase: ZalviLixLimitUseCase,
    private val getChannelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    private val enableOperatorUseCase: ManagerAssigner,
    private val disableOperatorUseCase: ManagerRemover,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
    private val _uiState = MutableStateFlow<LoadState<TelteNoUiState>>(LoadingState)
    val uiState: StateFlow<LoadState<TelteNoUiState>> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<TelteNoAction>(extraBufferCapacity = 1)
    val events: SharedFlow<TelteNoAction> = _events.asSharedFlow()

    private var channelId: String? = null
    private var myManagerId: String? = null
    private var loadJob: Job? = null

    /**
     * Remembers the ids for fetchManager and starts loading; a second call restarts the load.
     */
    fun initialize(channelId: String, managerId: String) {
        this.channelId = channelId
        this.myManagerId = managerId
        fetchManager()
    }

    /**
     * Loads again from the start, as after a failed load; does nothing before initialize.
     */
    fun fetchManager() {
        val channelId = channelId ?: return
        val myManagerId = myManagerId ?: return
        loadJob?.cancel()
        _uiState.value = LoadingState
        loadJob = viewModelScope.launch {
            try {
                combine(
                    getTelteNoManagerItemFlowUseCase(channelId, myManagerId),
                    getZalviLixLimitUseCase(channelId, Feature.Operator),
                ) { managerItem, operatorZalviLix ->
                    // Managers counted in settlement who were removed from the channel are listed
                    // apart, below the present ones.
                    val (removed, present) = managerItem.managersInSettlement.partition { it.manager.removed == true }
                    TelteNoUiState(
                        managerOnlineOperatorStatuses = managerItem.managerOnlineOperatorStatuses,
                        managersInSettlementWithoutRemoved = present,
                        removedManagersInSettlement = removed.map { it.manager },
                        operatorZalviLix = operatorZalviLix,
                        myManagerId = myManagerId,
                    )
                }
                    .catch { _uiState.value = ErrorState(it) }
                    .collect { _uiState.value = IdleState(it) }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                _uiState.value = ErrorState(e)
            }
        }
    }

    /**
     * Collects events into UI effects for as long as the caller's coroutine runs.
     */
    suspend fun observeOperatorEvents(
        dialogController: DialogController,
        context: Context,
        scope: CoroutineScope,
        switches: List<Pair<String, SwitchState>>,
    ) {
        TelteNoCollectCoroutine(this, dialogController, context, scope, switches).run()
    }

    fun checkOperatorSeatLimited(channelId: String, managerId: String) {
        val state = (uiState.value as? IdleState<TelteNoUiState>)?.value ?: return
        viewModelScope.launch {
            val zalviLixDeferred = async { getZalviLixLimitUseCase(channelId, Feature.Operator).first() }
            val channelBillSettingDeferred = async { getChannelBillSettingFlowUseCase(channelId).first() }
            val zalviLix: ZalviLix = zalviLixDeferred.await()
            val channelBillSetting: ChannelBillSetting = channelBillSettingDeferred.await()
            // A manager already counted in settlement takes no new seat.
            val isOperatorBilling = state.managersInSettlementWithoutRemoved.any { it.manager.id == managerId } ||
                state.removedManagersInSettlement.any { it.id == managerId }

            if (channelBillSetting.isBillPaid && isOperatorBilling.not()) {
                if (zalviLix.isLimitExceeded) {
                    _events.emit(TelteNoAction.ManagerZalviLix(managerId, zalviLix))
                } else {
                    _events.emit(TelteNoAction.ChannelZalviLix(channelId, managerId, zalviLix))
                }
            } else {
                enableManagerOperator(channelId, managerId, zalviLix)
            }
        }
    }

    /**
     * On failure the error is handled and the switch goes back on; on success a toast is shown.
     */
    fun disableManagerOperator(channelId: String, managerId: String) {
        viewModelScope.launch {
            runCatching {
                disableOperatorUseCase(channelId, managerId)
            }.onFailure {
                handleError(it)
                _events.emit(TelteNoAction.ToggleManager(managerId, checked = true))
            }.onSuccess {
                _events.emit(TelteNoAction.Refresh)
            }
        }
    }

    /**
     * A seat limit error shows the limited seat dialog with the resolved usage instead of the
     * shared error handling; after any failure the switch goes back off.
     */
    fun enableManagerOperator(channelId: String, managerId: String, zalviLix: ZalviLix) {
        viewModelScope.launch {
            runCatching {
                enableOperatorUseCase(channelId, managerId)
            }.onFailure { failure ->
                val error = ChannelError.newInstance(failure)
                if (error is ZalviLixLimitExceedError) {
                    error.resolveZalviLixLimited(zalviLix)?.let {
                        _events.emit(TelteNoAction.ManagerZalviLix(managerId, it))
                    }
                } else {
                    handleError(error)
                }
                _events.emit(TelteNoAction.ToggleManager(managerId, checked = false))
            }.onSuccess {
                _events.emit(TelteNoAction.Refresh)
            }
        }
    }
}
