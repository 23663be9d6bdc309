/*
 * Runs a screen that shows and changes one manager's operator status and operator seat, exposing a
 * single UI state flow plus one-shot effects. The init block combines the target manager flow with
 * the channel's bill status. The first pair builds the whole state through setInitialData, and
 * later pairs refresh only the auto-assign settings and the paid state. User actions read the
 * current state value, launch coroutines in viewModelScope, toggle isLoading around the work,
 * write results back with update, and emit Event-wrapped effects for toasts, dialogs and
 * navigation. Turning the seat on checks billing first, and errors outside that check go to the
 * delegated handleError.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.zalvilix.ZalviLixLimitUseCase
import app.zalvilix.ManagerQuery
import app.billing.BillStatus
import billing.ChannelBillSettingFlowUseCase
import app.zalvilix.model.ZalviLix
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.error.ZalviLixLimitExceedError
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusSettingsUiState.BottomSheetState
import com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusTypeSelectorBottomSheetUiState.StatusType
import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.manager6.GetManagerFlowUseCase
import app.telteno.ManagerAssigner
import app.telteno.ManagerRemover
import operatorstatus.GetManagerOperatorStatusUseCase
import operatorstatus.GetOperatorStatusTypePresetsUseCase
import operatorstatus.UpdateManagerOperatorStatusUseCase
import app.userchat.GetManagerUserChats
import app.error.ErrorHandleDelegate
import app.error.Event2 as Event
import androidx.lifecycle.viewModelScope

/**
 * Error handling is delegated to the injected ErrorHandleDelegate, so every handleError call here
 * resolves to that object.
 */
class OperatorStatusSettingsViewModel(
    private val getManagerOperatorStatusUseCase: GetManagerOperatorStatusUseCase,
    private val getManagerFlowUseCase: GetManagerFlowUseCase,
    private val getOperatorStatusTypePresetsUseCase: GetOperatorStatusTypePresetsUseCase,
    private val enableOperatorUseCase: ManagerAssigner,
    private val disableOperatorUseCase: ManagerRemover,
    private val updateManagerOperatorStatusUseCase: UpdateManagerOperatorStatusUseCase,
    private val getUserChatListPostCallUseCase: GetManagerUserChats,
    private val getZalviLixLimitUseCase: ZalviLixLimitUseCase,
    private val getManagersInBillSettlementUseCase: ManagerQuery,
    private val getChannelBillSettingFlowUseCase: ChannelBillSettingFlowUseCase,
    savedStateHandle: SavedStateHandle,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * checkNotNull throws IllegalStateException during construction if the key is missing, so the
     * navigation arguments must supply channelId, managerId and targetManagerId.
     */
    private val channelId = checkNotNull(savedStateHandle.get<String>("channelId"))

    /**
     * managerId is the one passed as activeManagerId when opening auto-assign types; it is
     * compared with targetManagerId to decide whether a name is shown.
     */
    private val managerId = checkNotNull(savedStateHandle.get<String>("managerId"))

    private val targetManagerId = checkNotNull(savedStateHandle.get<String>("targetManagerId"))

    /**
     * Placeholder state until setInitialData runs: with operatorStatusType and paidState null, the
     * status and seat actions return early without doing anything.
     */
    private val _uiState = MutableStateFlow(
        OperatorStatusSettingsUiState(
            presets = emptyList(),
            operatorStatusType = null,
            managerNameState = ManagerType.Unassigned,
            isOperatorSeatOn = false,
            paidState = null,
            chatAutoAssignableTypes = persistentListOf(),
            autoAssignCapacity = 0,
            bottomSheetState = BottomSheetState.Hidden,
            isLoading = false,
        )
    )
    val uiState: StateFlow<OperatorStatusSettingsUiState> = _uiState.asStateFlow()

    /**
     * Replay of 1 keeps the latest effect for a collector that subscribes late. With no
     * subscribers, emit just replaces the replayed value and does not suspend.
     */
    private val _eventFlow = MutableSharedFlow<Event<OperatorStatusSettingsEffect>>(1)
    val eventFlow = _eventFlow.asSharedFlow()

    private fun setLoading(isLoading: Boolean) {
        _uiState.update { state -> state.copy(isLoading = isLoading) }
    }

    /**
     * Used for presets whose state has no selectable types. If the state value is unchanged, for
     * example current "x" and stateValue "x", only a toast naming the current type is emitted and
     * no update request is made.
     */
    private fun changeOperatorStatusState(stateValue: String) {
        val curOperatorStatusType = uiState.value.operatorStatusType ?: return

        if (curOperatorStatusType.state.value == stateValue) {
            showStateChangeError(curOperatorStatusType)
            return
        }

        // isLoading is cleared in invokeOnCompletion, so it resets whether the job completes,
        // fails or is cancelled. Failures of the update call go to handleError, and the
        // state is then left as it was.
        viewModelScope.launch {
            setLoading(true)
            val updatedManager = try {
                updateManagerOperatorStatusUseCase(
                    channelId = channelId,
                    managerId = targetManagerId,
                    stateValue = stateValue,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(ChannelError.newInstance(e))
                return@launch
            }

            // Stores the status type returned by the server, not the requested value, so the UI
            // reflects what was actually saved.
            _uiState.update { state -> state.copy(operatorStatusType = updatedManager.status.operatorStatusType) }

            _eventFlow.emit(
                Event(
                    OperatorStatusSettingsEffect.ShowStateChangeToast(
                        updatedManager.status.operatorStatusType.type.getName(),
                    )
                )
            )
        }.invokeOnCompletion { setLoading(false) }
    }

    /**
     * Matches on the type's value. When the current type is null its value is null and never
     * equals newType.value, so the request is sent. The state value sent comes from newType, which
     * lets a type change also move the state.
     */
    fun changeOperatorStatusType(newType: OperatorStatusType.Type) {
        val curOperatorStatusType = uiState.value.operatorStatusType ?: return

        if (curOperatorStatusType.type?.value == newType.value) {
            // On this no-op path the type selector sheet closes right away. On the request path it
            // closes only in the completion handler, after the response or a failure.
            clearTransientState()
            showStateChangeError(curOperatorStatusType)
            return
        }

        viewModelScope.launch {
            setLoading(true)
            val updatedManager = try {
                updateManagerOperatorStatusUseCase(
                    channelId = channelId,
                    managerId = targetManagerId,
                    stateValue = newType.stateValue,
                    type = newType.value,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleError(ChannelError.newInstance(e))
                return@launch
            }

            _uiState.update { state -> state.copy(operatorStatusType = updatedManager.status.operatorStatusType) }

            _eventFlow.emit(
                Event(
                    OperatorStatusSettingsEffect.ShowStateChangeToast(
                        updatedManager.status.operatorStatusType.type.getName(),
                    )
                )
            )
        }.invokeOnCompletion {
            clearTransientState()
            setLoading(false)
        }
    }

    /**
     * Returns early without any effect while paidState is still null. The usage limit and the
     * settlement manager list are fetched in parallel with async, and both are awaited before
     * deciding.
     */
    private fun checkCanChangeOperatorSeat(): Job =
        viewModelScope.launch {
            val billStatus = uiState.value.paidState ?: return@launch

            val billChannelUsageDeferred = async {
                getZalviLixLimitUseCase.invoke(channelId, Feature.Operator)
                    .first()
            }
            val userBillScheduledDeferred = async {
                getManagersInBillSettlementUseCase(channelId = channelId)
            }

            val billChannelUsage = billChannelUsageDeferred.await()
            // True when the target manager already appears among the managers in bill settlement.
            val userBillScheduled = userBillScheduledDeferred.await()
                .any { manager -> manager.id == targetManagerId }

            // A paid channel needs a new seat for a manager who is not yet in the bill settlement
            if (billStatus.isPaid() && userBillScheduled.not()) {
                // For example, paid and not yet settled with limited true shows the limit
                // dialog, and with limited false shows the seat-adding dialog. In both cases the
                // seat is not enabled here. enableOperatorSeat is public and takes the same usage.
                if (billChannelUsage.limited) {
                    _eventFlow.emit(
                        Event(
                            OperatorStatusSettingsEffect.ShowOperatorSeatLimitedDialog(
                                billChannelUsage
                            )
                        )
                    )
                } else {
                    _eventFlow.emit(
                        Event(
                            OperatorStatusSettingsEffect.ShowOperatorSeatAddingDialog(
                                billChannelUsage
                            )
                        )
                    )
                }
            } else {
                // Reached for an unpaid channel or an already settled manager. The usage is passed
                // along so that a limit error from the server can be turned into a limit dialog.
                enableOperatorSeat(billChannelUsage)
            }
        }

    /**
     * Loading is set synchronously before launch, so the UI shows it immediately. The seat flag
     * becomes false only after the remove call returns.
     */
    private fun disableOperatorSeat() {
        setLoading(true)
        viewModelScope.launch {
            // CancellationException is rethrown so that scope cancellation is not reported as an
            // error. Any other failure is wrapped in a Result and passed to handleError.
            val result = try {
                disableOperatorUseCase(
                    channelId = channelId,
                    managerId = targetManagerId,
                )
                _uiState.update { state -> state.copy(isOperatorSeatOn = false) }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure { throwable ->
                if (throwable is CancellationException) {
                    throw throwable
                }
                handleError(ChannelError.newInstance(throwable))
            }
        }.invokeOnCompletion {
            setLoading(false)
        }
    }

    /**
     * Same structure as disableOperatorSeat, but the flag is set true on success and failures are
     * classified through ChannelError.newInstance.
     */
    fun enableOperatorSeat(zalviLix: ZalviLix) {
        setLoading(true)
        viewModelScope.launch {
            val result = try {
                enableOperatorUseCase(
                    channelId = channelId,
                    managerId = targetManagerId,
                )
                _uiState.update { state -> state.copy(isOperatorSeatOn = true) }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onFailure { throwable ->
                if (throwable is CancellationException) {
                    throw throwable
                }
                when (val channelError = ChannelError.newInstance(throwable)) {
                    is ZalviLixLimitExceedError -> {
                        // Combines the error with the usage known before the request. When this
                        // yields null, no dialog is shown and handleError is not called either.
                        val newZalviLix = channelError.resolveZalviLixLimited(zalviLix)
                        if (newZalviLix != null) {
                            _eventFlow.emit(
                                Event(
                                    OperatorStatusSettingsEffect.ShowOperatorSeatLimitedDialog(
                                        newZalviLix
                                    )
                                )
                            )
                        }
                    }
                    else -> {
                        handleError(channelError)
                    }
                }
            }
        }.invokeOnCompletion {
            setLoading(false)
        }
    }

    /**
     * Returns without changing the state when the manager has no operatorStatusId. Later combined
     * emissions go only through applyManagerSettings and setPaidState, so this is the only place
     * presets, status type and name state are set.
     */
    private suspend fun setInitialData(manager: Manager, billStatus: BillStatus) {
        val operatorStatusId = manager.operatorStatusId ?: return

        val operatorStatus = getManagerOperatorStatusUseCase(manager.id)
        val stateType = operatorStatus?.operatorStatusType
        val statePresets = getOperatorStatusTypePresetsUseCase()
        // When the viewer is looking at their own settings, no name is carried. Otherwise the
        // target manager's name is shown.
        val managerNameState: ManagerType = if (managerId == targetManagerId) {
            ManagerType.Unassigned
        } else {
            ManagerType.Other(managerName = manager.getName())
        }
        val operator = manager.operator
        val assignableUserChatTypes = manager.assignableUserChatTypes.toList().toPersistentList()
        // A null capacity becomes 0, and the value is narrowed with toInt.
        val autoAssignCapacity = manager.autoAssignCapacity?.toInt() ?: 0
        // Replaces the whole state, which also hides the bottom sheet and clears isLoading.
        _uiState.value = OperatorStatusSettingsUiState(
            presets = statePresets,
            operatorStatusType = stateType,
            managerNameState = managerNameState,
            isOperatorSeatOn = operator,
            paidState = billStatus,
            chatAutoAssignableTypes = assignableUserChatTypes,
            autoAssignCapacity = autoAssignCapacity,
            bottomSheetState = BottomSheetState.Hidden,
            isLoading = false
        )
    }

    /**
     * Opens the type selector sheet for a state whose types can be chosen. An item is marked
     * selected when its value equals the current type's value. For example, with types [a, b] and
     * current type b, only b is selected; with no current type, none is.
     */
    private fun updateStatePresets(selectedStatePreset: OperatorStatusTypePreset) {
        _uiState.update { state ->
            val stateValue = selectedStatePreset.state.value
            val stateName = selectedStatePreset.state.getName()
            val selectedTypeValue = state.operatorStatusType?.type?.value
            val statusTypes: List<StatusType> = selectedStatePreset.types.map { type ->
                StatusType(
                    checked = selectedTypeValue == type.value,
                    type = type,
                )
            }
            state.copy(
                bottomSheetState = BottomSheetState.TypeSelector(
                    OperatorStatusTypeSelectorBottomSheetUiState(
                        operatorStatusStateValue = stateValue,
                        operatorStatusStateName = stateName,
                        operatorStatusTypes = statusTypes.toImmutableList(),
                    )
                )
            )
        }
    }

    /**
     * Partial update that leaves presets, status type and seat flag untouched.
     */
    private fun setPaidState(billStatus: BillStatus) {
        _uiState.update { state -> state.copy(paidState = billStatus) }
    }

    /**
     * Refreshes only the auto-assign fields from a later manager emission, using the same
     * null-to-0 rule for capacity as setInitialData.
     */
    private fun applyManagerSettings(manager: Manager) {
        _uiState.update { state ->
            state.copy(
                chatAutoAssignableTypes = manager.assignableUserChatTypes.toList().toPersistentList(),
                autoAssignCapacity = manager.autoAssignCapacity?.toInt() ?: 0,
            )
        }
    }

    /**
     * Called from the UI and after a type change, so the sheet is hidden in both cases.
     */
    fun clearTransientState() {
        _uiState.update { state -> state.copy(bottomSheetState = BottomSheetState.Hidden) }
    }

    /**
     * Emits the same toast effect used after a successful change, naming the current type, so an
     * unchanged selection still gets feedback.
     */
    private fun showStateChangeError(operatorStatusType: OperatorStatusType) {
        viewModelScope.launch {
            _eventFlow.emit(
                Event(
                    OperatorStatusSettingsEffect.ShowStateChangeToast(
                        operatorStatusType.type.getName()
                    )
                )
            )
        }
    }

    /**
     * Turning on goes through the billing check. Turning off removes the seat directly with no
     * billing check.
     */
    fun setOperatorEnabled(enabled: Boolean) {
        when (enabled) {
            true -> checkCanChangeOperatorSeat()
            false -> disableOperatorSeat()
        }
    }

    /**
     * A stateValue that matches no preset is ignored. A preset with typeSelectable opens the type
     * sheet; any other preset applies the state immediately.
     */
    fun selectOperatorStatus(stateValue: String) {
        val selectedPreset = uiState.value.presets.firstOrNull { preset ->
            preset.stateValue == stateValue
        } ?: return

        if (selectedPreset.state.typeSelectable) {
            updateStatePresets(selectedPreset)
        } else {
            changeOperatorStatusState(stateValue = stateValue)
        }
    }

    /**
     * Queries chats by managerId. When the list is null or empty, only operatorStatusType is
     * refreshed. Otherwise the screen is asked to open the last chat in the returned list. Errors
     * from these calls are not caught here.
     */
    fun checkPostCallChat() {
        setLoading(true)
        viewModelScope.launch {
            val getManagerUserChatResult = getUserChatListPostCallUseCase(
                channelId = channelId,
                managerId = managerId,
            )

            val userChats = getManagerUserChatResult.userChats
            if (userChats.isNullOrEmpty()) {
                // Fetch the latest operator status
                val manager = getManagerOperatorStatusUseCase(targetManagerId)
                val stateType = manager?.operatorStatusType
                _uiState.update { state -> state.copy(operatorStatusType = stateType) }
            } else {
                _eventFlow.emit(
                    Event(
                        OperatorStatusSettingsEffect.StartOpenedCallUserChat(
                            channelId,
                            userChats.last().chatId
                        )
                    )
                )
            }
        }.invokeOnCompletion { setLoading(false) }
    }

    /**
     * Only BillStatus.TrialPeriod emits the dialog. Any other status, or a null status, does
     * nothing.
     */
    fun checkShowNeedPaidDialog() {
        val paidState = uiState.value.paidState
        if (paidState is BillStatus.TrialPeriod) {
            viewModelScope.launch {
                _eventFlow.emit(
                    Event(
                        OperatorStatusSettingsEffect.ShowNeedPaidDialog(
                            paidState
                        )
                    )
                )
            }
        }
    }

    /**
     * Closing is requested through an effect, so the screen decides how to dismiss.
     */
    fun finish() {
        viewModelScope.launch {
            _eventFlow.emit(Event(OperatorStatusSettingsEffect.Dismiss))
        }
    }

    /**
     * Navigation effect that carries all three ids, with managerId passed as the active manager.
     */
    fun openAutoAssignableTypes() {
        viewModelScope.launch {
            _eventFlow.emit(
                Event(
                    OperatorStatusSettingsEffect.StartChatAutoAssignableTypesActivity(
                        channelId = channelId,
                        managerId = managerId,
                        targetManagerId = targetManagerId,
                    )
                )
            )
        }
    }

    /**
     * Navigation effect that carries the channel and target manager only.
     */
    fun openManagerAutoAssignCapacitySetting() {
        viewModelScope.launch {
            _eventFlow.emit(
                Event(
                    OperatorStatusSettingsEffect.StartManagerAutoAssignCapacitySettingActivity(
                        channelId = channelId,
                        targetManagerId = targetManagerId,
                    )
                )
            )
        }
    }

    init {
        // combine emits only after both flows have produced a value, and null managers are
        // filtered out first. The collector handles one pair at a time, so setInitialData finishes
        // before the next pair is processed.
        viewModelScope.launch {
            combine(
                getManagerFlowUseCase(targetManagerId).filterNotNull(),
                getChannelBillSettingFlowUseCase(channelId).map { setting -> setting.billStatus }
            ) { manager, billStatus ->
                manager to billStatus
            }.collectIndexed { index, (manager, billStatus) ->
                // The first emission builds the whole state; later ones only refresh parts of it
                if (index == 0) {
                    // Suspends while the status and presets are fetched. For the first pair,
                    // isLoading stays false throughout.
                    setInitialData(manager, billStatus)
                } else {
                    // Later emissions do not touch the status type or seat flag, so those fields
                    // keep whatever the user's actions last set.
                    applyManagerSettings(manager)
                    setPaidState(billStatus)
                }
            }
        }
    }
}
