/*
 * Runs a set of push-notification checks for one channel and manager, and publishes every result
 * into a single UI state flow. start stores the ids and launches a run. The run fetches three
 * remote values (operator status, manager, account) concurrently, then eight steps each update one
 * state field in a fixed order, ending with a round-trip test push. Every field begins in a
 * loading state and ends in an idle, error or result state, so the screen can show progress item
 * by item. One-off messages such as the start toast and the report go out through a separate event
 * flow.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

import androidx.lifecycle.ViewModel

import usecase.GetMyAccountUseCase

import app.error.ErrorHandleDelegate
import app.error.Event2 as Event

import app.extensions.withDelayAtLeast

import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withTimeoutOrNull

import app.manager6.GetManagerUseCase2

import operatorstatus.GetManagerOperatorStatusUseCase

import push.DiagnosticsPushFlowUseCase
import push.OsDoNotDisturbStateUseCase
import push.SystemNotificationStateUseCase
import push.TestNotificationUseCase

import teamchat.GetTeamChatCount
import androidx.lifecycle.viewModelScope

/**
 * Error handling is delegated to the injected ErrorHandleDelegate, so its members are exposed on
 * this view model without being reimplemented here.
 */
class EvraDexViewModel(
    private val getManagerUseCase: GetManagerUseCase2,
    private val getSystemNotificationStateUseCase: SystemNotificationStateUseCase,
    private val getIndividualNotificationSettingCountRequestUseCase: GetTeamChatCount,
    private val getDiagnosticsPushFlowUseCase: DiagnosticsPushFlowUseCase,
    private val testNotificationUseCase: TestNotificationUseCase,
    private val getManagerOperatorStatusUseCase: GetManagerOperatorStatusUseCase,
    private val getMyAccountUseCase: GetMyAccountUseCase,
    private val getOSDoNotDisturbStateUseCase: OsDoNotDisturbStateUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
) : ViewModel(),
    ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * Set only by start. onReport and the test steps read it, so calling them before start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channelId: String
    lateinit var managerId: String

    /**
     * Holds every diagnostic item at once. Each step changes only its own field through copy and
     * keeps the fields that earlier steps set.
     */
    private val mutableState: MutableStateFlow<EvraDexUiState> =
        MutableStateFlow(createInitialState())
    /**
     * Read-only views of the flows, so only this class can write state or emit events.
     */
    val state = mutableState.asStateFlow()

    /**
     * replay = 1 keeps the latest event for a collector that subscribes after the emit, such as
     * the start toast sent when a run begins.
     */
    private val mutableEvents = MutableSharedFlow<Event<EvraDexEvent>>(
        replay = 1
    )
    val events = mutableEvents.asSharedFlow()

    /**
     * The run launched last by startTest, cancelled when a new run starts.
     */
    private var testJob: Job? = null

    /**
     * Reads the OS do-not-disturb state synchronously and records it as idle. This item has no
     * error branch.
     */
    private fun updateDoNotDisturbState() {
        val doNotDisturb = getOSDoNotDisturbStateUseCase.getOSDoNotDisturbState()
        mutableState.update {
            it.copy(
                osDoNotDisturb = EvraDexState.ActiveState.Idle(
                    isActive = doNotDisturb.active
                )
            )
        }
    }

    /**
     * Reads the system notification state synchronously, like the OS do-not-disturb check, and has
     * no error branch either.
     */
    private fun updateSystemNotificationState() {
        val enabled = getSystemNotificationStateUseCase.getSystemNotificationState()
        mutableState.update {
            it.copy(
                systemNotification = EvraDexState.EnabledState.Idle(
                    isEnabled = !enabled.disabled
                )
            )
        }
    }

    /**
     * Needs both the manager and the team chat count, and a missing value for either gives the
     * error state. The count only decides whether individual settings exist: a count of 0 gives
     * hasIndividualNotificationSetting false, and a count of 3 gives true.
     */
    private suspend fun checkTeamChatNotificationSetting(manager: Manager?) {
        // Cancellation is rethrown; any other failure counts as a missing count.
        val groupCount: Int? = try {
            // The Rx result is awaited as a suspend call, so cancelling the run also disposes the
            // request.
            getIndividualNotificationSettingCountRequestUseCase
                .fetchTeamChatCount(channelId)
                .await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }

        if (manager != null && groupCount != null) {
            mutableState.update {
                it.copy(
                    teamChatSetting = EvraDexState.WatchSettingState.Idle(
                        defaultGroupWatch = manager.defaultGroupWatch,
                        defaultDirectChatWatch = manager.defaultDirectChatWatch,
                        hasIndividualNotificationSetting = groupCount > 0
                    )
                )
            }
        } else {
            mutableState.update {
                it.copy(
                    teamChatSetting = EvraDexState.WatchSettingState.Error
                )
            }
        }
    }

    /**
     * Sorts the round trip into four outcomes. If the send throws or returns null, the result is
     * an error. If the response marks an FCM server error, the server is reported as the cause. If
     * the send succeeds but no push is seen within the window, the result is a timeout. If the
     * push is seen, the result is a success carrying both the send response and the observed
     * value.
     */
    private suspend fun checkTestNotification() {
        coroutineScope {
            // Waits up to 20 seconds for the test push to come back; null on timeout.
            val timeoutWarningJob = async {
                withTimeoutOrNull(20_000) {
                    getDiagnosticsPushFlowUseCase.getDiagnosticsPushFlow().first()
                }
            }

            val pushResult = try {
                // A null response is turned into an exception so it reaches the same error state
                // as a thrown failure.
                testNotificationUseCase.sendTestNotification(channelId)
                    ?: throw IllegalStateException("unknown fcm key response")
            } catch (e: CancellationException) {
                throw e
            } catch (throwable: Throwable) {
                mutableState.update {
                    it.copy(
                        testNotification = EvraDexState.ResultState.Error(
                            throwable = throwable
                        )
                    )
                }
                return@coroutineScope
            }

            // Checked before waiting for the push, so the state field shows a server-side failure
            // at once instead of after the wait.
            if (pushResult.isFcmServerError) {
                mutableState.update {
                    it.copy(
                        testNotification = EvraDexState.ResultState.FailedByFcmServer(
                            result = pushResult
                        )
                    )
                }
                return@coroutineScope
            }

            // Reached only after a successful send. For example, if nothing arrives within 20
            // seconds, the result is a timeout that still carries the send response for the
            // report.
            val pushEventResponse = timeoutWarningJob.await()

            mutableState.update {
                it.copy(
                    testNotification = if (pushEventResponse == null) {
                        EvraDexState.ResultState.FailedByTimeout(
                            result = pushResult
                        )
                    } else {
                        EvraDexState.ResultState.Success(
                            result = pushResult,
                            diagnostics = pushEventResponse,
                        )
                    }
                )
            }
        }
    }

    /**
     * A null manager means its fetch failed and gives the error state. A null
     * receiveUnassignedAlert is shown as not allowed.
     */
    private fun updateUserChatWatch(manager: Manager?) {
        if (manager == null) {
            mutableState.update {
                it.copy(
                    userChatSetting =
                        EvraDexState.UnassignedAlertState.Error
                )
            }
        } else {
            mutableState.update {
                it.copy(
                    userChatSetting =
                        EvraDexState.UnassignedAlertState.Idle(
                            defaultUserChatWatch = manager.defaultUserChatWatch,
                            receiveUnassignedAlert = manager.receiveUnassignedAlert ?: false
                        )
                )
            }
        }
    }

    /**
     * Every item starts as loading. onRestart reuses this to reset the screen before a new run.
     */
    private fun createInitialState() = EvraDexUiState(
        doNotDisturb = EvraDexState.DoNotDisturbState.Loading,
        systemNotification = EvraDexState.EnabledState.Loading,
        osDoNotDisturb = EvraDexState.ActiveState.Loading,
        accountSetting = EvraDexState.NightSoundState.Loading,
        operatorStatus = EvraDexState.OperatorState.Loading,
        teamChatSetting = EvraDexState.WatchSettingState.Loading,
        userChatSetting =
            EvraDexState.UnassignedAlertState.Loading,
        testNotification = EvraDexState.ResultState.Loading
    )

    private fun startTest() {
        // Launched in viewModelScope, so a run still in progress is cancelled when the view model
        // is cleared.
        testJob?.cancel()
        testJob = viewModelScope.launch {
            mutableEvents.emit(Event(EvraDexEvent.ShowPushDiagnosisStartedToast))

            // Each request rethrows cancellation and yields null on any other failure.
            val operatorStatusDeferred =
                async {
                    try {
                        getManagerOperatorStatusUseCase(managerId)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        null
                    }
                }
            val managerDeferred =
                async {
                    try {
                        getManagerUseCase.getManager(channelId, managerId)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        null
                    }
                }
            val accountDeferred =
                async {
                    try {
                        getMyAccountUseCase.getMyAccount()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        null
                    }
                }

            // All three values are awaited before any update, so every item below is built from
            // the same fetched values. The order of the awaits does not matter because the
            // requests are already running concurrently.
            val manager = managerDeferred.await()
            val operatorStatus = operatorStatusDeferred.await()
            val account = accountDeferred.await()

            // The steps run one after another in this order, each wrapped in
            // withDelayAtLeast(500L), and the test push comes last. Several steps share the
            // manager and the operator status, so a single failed fetch can put more than one item
            // into its error state.
            withDelayAtLeast(500L) { updateOperatorStatus(manager, operatorStatus) }
            withDelayAtLeast(500L) { updateDoNotDisturbState() }
            withDelayAtLeast(500L) { updateSystemNotificationState() }
            withDelayAtLeast(500L) { updateNightPushSound(account) }
            withDelayAtLeast(500L) { updateOperatorType(manager, operatorStatus) }
            withDelayAtLeast(500L) { checkTeamChatNotificationSetting(manager) }
            withDelayAtLeast(500L) { updateUserChatWatch(manager) }
            withDelayAtLeast(500L) { checkTestNotification() }
        }
    }

    /**
     * A null account means getMyAccount failed and gives the error state.
     */
    private fun updateNightPushSound(account: Account?) {
        mutableState.update {
            it.copy(
                accountSetting = if (account == null) {
                    EvraDexState.NightSoundState.Error
                } else {
                    EvraDexState.NightSoundState.Idle(
                        nightPushSoundAllowed = account.nightPushSoundAllowed
                    )
                }
            )
        }
    }

    /**
     * Both values are required, and either one being null gives the error state. A null
     * managerDoNotDisturb counts as disabled.
     */
    private fun updateOperatorStatus(
        manager: Manager?,
        operatorStatus: OperatorStatus?,
    ) {
        if (manager != null && operatorStatus != null) {
            mutableState.update {
                it.copy(
                    doNotDisturb = EvraDexState.DoNotDisturbState.Idle(
                        isOperatorStatusActive = operatorStatus.isActiveState,
                        managerDoNotDisturb = manager.managerDoNotDisturb ?: false
                    )
                )
            }
        } else {
            mutableState.update {
                it.copy(doNotDisturb = EvraDexState.DoNotDisturbState.Error)
            }
        }
    }

    /**
     * Uses the same null rule as updateOperatorStatus but fills the operator item from
     * manager.operator and the status type.
     */
    private fun updateOperatorType(
        manager: Manager?,
        operatorStatus: OperatorStatus?,
    ) {
        if (operatorStatus != null && manager != null) {
            mutableState.update {
                it.copy(
                    operatorStatus = EvraDexState.OperatorState.Idle(
                        manager.operator,
                        operatorStatus.operatorStatusType
                    )
                )
            }
        } else {
            mutableState.update {
                it.copy(operatorStatus = EvraDexState.OperatorState.Error)
            }
        }
    }

    /**
     * The ids must be set before startTest because the launched requests read them.
     */
    fun start(channelId: String, managerId: String) {
        this.channelId = channelId
        this.managerId = managerId
        startTest()
    }

    /**
     * Takes the current value of every item at the moment of the call, so items that are still
     * loading are reported as loading.
     */
    fun onReport() {
        viewModelScope.launch {
            mutableEvents.emit(
                Event(
                    EvraDexEvent.Report(
                        channelId = channelId,
                        managerId = managerId,
                        doNotDisturb = state.value.doNotDisturb,
                        osDoNotDisturb = state.value.osDoNotDisturb,
                        systemNotification = state.value.systemNotification,
                        accountSetting = state.value.accountSetting,
                        operatorStatus = state.value.operatorStatus,
                        teamChatSetting = state.value.teamChatSetting,
                        userChatSetting = state.value.userChatSetting,
                        testNotification = state.value.testNotification
                    )
                )
            )
        }
    }

    /**
     * Resets all items to loading first so the screen does not show results from the previous run,
     * then starts a new run with the ids stored by start.
     */
    fun onRestart() {
        viewModelScope.launch {
            mutableState.emit(createInitialState())
            startTest()
        }
    }
}
