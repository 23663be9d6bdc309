/*
 * Builds the menu screen's state for the signed-in manager and carries out its do-not-disturb and
 * operator-status actions. Each channel and manager pair switches to a new combined stream of
 * manager, account, alert count, operator status and bottom sheet flows, which is mapped into a
 * single MenuScreenState wrapped in a load state. User actions change the bottom sheet flow or
 * call update use cases, and report their outcome as toast events. A do-not-disturb request can be
 * held as a pending extra and sent only after the user picks an operator status.
 */
package menu

import app.session.ObserveAccountUseCase
import app.model.PluginAlertCount
import androidx.lifecycle.ViewModel
import app.error.ErrorHandleDelegate
import app.error.Event2 as Event
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.DoNotDisturbClearAfter
import com.dordavel.channel.desk.android.feature.do_not_disturb_setting.DoNotDisturbPendingExtra
import com.dordavel.channel.desk.android.feature.main2.MainViewModelContract
import com.dordavel.channel.desk.android.feature.main2.ensureSkeletonDuration
import com.dordavel.channel.desk.android.model.entity.nameDesc.getDescription
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusState.Presence
import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.extensions.idleValueOrNull
import manager.observe.DoNotDisturbSetter
import manager.observe.ManagerChannelSync
import manager.observe.ManagerObserver
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import operatorstatus.GetOperatorStatusTypePresetsUseCase
import quadedex.serialNameOrNull
import operatorstatus.GetManagerOperatorStatusFlowUseCase as OperatorStatusFlowUseCase
import operatorstatus.UpdateManagerOperatorStatusUseCase
import app.usecase2.GetPluginAlertCountFlowUseCase
import app.main2.usercontact.ControlRegistry
import app.menu.operatorstatus.ManagerStatus
import app.menu.operatorstatus.OperatorStatusBarState
import androidx.lifecycle.viewModelScope

/**
 * Main-screen and error-handling behaviour is delegated to the injected objects, so
 * observeManagerState, observeUpgradeNeeded and fetchDataState come from mainViewModelDelegate.
 */
class MenuScreenViewModel(
  mainViewModelDelegate: MainViewModelContract,
  defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
  private val sharingControl: ControlRegistry,
  private val getMyManagerFlowUseCase: ManagerObserver,
  private val getManagerOperatorStatusFlowUseCase: OperatorStatusFlowUseCase,
  private val removeMyDoNotDisturbRequestUseCase: ManagerChannelSync,
  private val updateMyDoNotDisturbRequestUseCase: DoNotDisturbSetter,
  private val getPluginAlertCountFlowUseCase: GetPluginAlertCountFlowUseCase,
  private val getAccountFlowUseCase: ObserveAccountUseCase,
  private val getOperatorStatusTypePresetsUseCase: GetOperatorStatusTypePresetsUseCase,
  private val updateManagerOperatorStatusUseCase: UpdateManagerOperatorStatusUseCase,
) : ViewModel(),
  MainViewModelContract by mainViewModelDelegate,
  ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {
  /**
   * switchDoNotDisturb stores this through setPendingDoNotDisturbExtra, and
   * changeOperatorStatusType reads it; it is reset to null whenever that method's job completes.
   */
  private var pendingDoNotDisturbExtra: DoNotDisturbPendingExtra? = null

  /**
   * A replay of 1 means a collector that subscribes after an emit still receives the latest toast
   * event.
   */
  private val eventFlow = MutableSharedFlow<Event<ToastState>>(
    replay = 1
  )

  private val events: SharedFlow<Event<ToastState>> = eventFlow.asSharedFlow()

  /**
   * This stays false until a subscriber appears and stops mapping the loading flow once none
   * remain.
   */
  private val loadingFlag: StateFlow<Boolean> = observeUpgradeNeeded().ensureSkeletonDuration()
    .stateIn(
      viewModelScope,
      SharingStarted.WhileSubscribed(),
      false
    )

  /**
   * Because this flow is one of the combined inputs below, every change to the sheet produces a
   * fresh MenuScreenState.
   */
  private val uiState = MutableStateFlow<BottomSheetState>(BottomSheetState.HiddenBottomSheet)

  /**
   * flatMapLatest cancels the previous combination when a new channel and manager pair arrives;
   * presets are fetched once per pair and are not observed afterwards.
   */
  private val loadState: StateFlow<LoadState<MenuScreenState>> = observeManagerState().flatMapLatest { (channelId, managerId) ->
    val presets = getOperatorStatusTypePresetsUseCase()

    // combine emits only after all five flows have produced a value, and filterNotNull holds back
    // any state until the manager exists.
    combine(
      getMyManagerFlowUseCase.observeManager(managerId).filterNotNull(),
      getAccountFlowUseCase.observeAccount().filterNotNull(),
      getPluginAlertCountFlowUseCase(),
      getManagerOperatorStatusFlowUseCase(managerId),
      uiState,
    ) {
        manager,
        account,
        pluginAlertCount,
        operatorStatus,
        bottomSheetState,
      ->
      buildMenuScreenState(
        channelId = channelId,
        manager = manager,
        account = account,
        alertCount = pluginAlertCount,
        status = operatorStatus,
        bottomSheet = bottomSheetState,
        presets = presets,
      )
    }
  }.map<MenuScreenState, LoadState<MenuScreenState>> {
    IdleState(it)
  }.onStart {
    // LoadingState is emitted each time the upstream starts, and sharing starts under the policy
    // registered for Action.FetchManager, the same key that refreshManager restarts.
    emit(LoadingState)
  }.stateIn(
    scope = viewModelScope,
    started = sharingControl.get(Action.FetchManager),
    initialValue = LoadingState,
  )

  fun setPendingDoNotDisturbExtra(doNotDisturbPendingExtra: DoNotDisturbPendingExtra) {
    pendingDoNotDisturbExtra = doNotDisturbPendingExtra
  }

  /**
   * Does nothing until a loaded state exists; otherwise it opens the sheet with only the loaded
   * presets whose state is inactive.
   */
  fun filterInactivePresets() {
    val state = loadState.idleValueOrNull() ?: return

    uiState.update {
      BottomSheetState.ShowUpdatingToNonActiveOperatorStatusBottomSheet(
        presets = state.presets.filter {
          it.state.isInActive
        }.toImmutableList()
      )
    }
  }

  /**
   * Turning do-not-disturb on while the operator status is active sends no request; it stores a
   * pending extra with no clear-after and no clear time and opens the inactive-preset sheet, so the
   * request goes out later in changeOperatorStatusType.
   */
  fun switchDoNotDisturb(doNotDisturb: Boolean) {
    if (doNotDisturb &&
      loadState.idleValueOrNull()?.isOperatorStatusActive == true
    ) {
      setPendingDoNotDisturbExtra(
        DoNotDisturbPendingExtra(
          doNotDisturbClearAfter = DoNotDisturbClearAfter.None,
          doNotDisturbClearAt = null
        )
      )
      filterInactivePresets()
      return
    }
    viewModelScope.launch {
      // Cancellation is rethrown; any other failure is captured in the result
      val result = try {
        if (doNotDisturb) {
          val managerId = fetchDataState().managerId
          // The clear-after name falls back to "_Unknown" when getName returns null, and a null
          // hideTo sends no clear time.
          updateMyDoNotDisturbRequestUseCase.set(
            channelId = fetchDataState().channelId,
            doNotDisturbClearAfter = DoNotDisturbClearAfter.None.serialNameOrNull() ?: "_Unknown",
            doNotDisturbClearAt = null,
          )
        } else {
          val managerId = fetchDataState().managerId
          removeMyDoNotDisturbRequestUseCase.sync(fetchDataState().channelId)
        }
        Result.success(Unit)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        Result.failure(e)
      }

      // Only a successful request emits DismissToast; a failed result emits no event.
      if (result.isSuccess) {
        eventFlow.emit(
          Event(
            ToastState.ShowToasts(
              toasts = listOf(ToastMessage.DismissToast),
            ),
          ),
        )
      }
    }
  }

  /**
   * Emits a toast event whose list holds only EmptyToast.
   */
  fun cancelUpdateDoNotDisturb() {
    pendingDoNotDisturbExtra = null
    viewModelScope.launch {
      eventFlow.emit(
        Event(
          ToastState.ShowToasts(
            toasts = listOf(ToastMessage.EmptyToast),
          ),
        ),
      )
    }
  }

  /**
   * Does nothing before the first loaded state; the channel and manager ids come from that state
   * as it was read before the launch.
   */
  fun changeOperatorStatusType(type: OperatorStatusType.Type?) {
    val state = loadState.idleValueOrNull() ?: return

    viewModelScope.launch {
      try {
      val toastList = mutableListOf<ToastMessage>()

      // A null type skips the status update but still applies any pending do-not-disturb extra.
      if (type != null) {
        val channelManagerStatus = updateManagerOperatorStatusUseCase(
          channelId = state.channelId,
          managerId = state.managerId,
          stateValue = type.stateValue,
          type = type.value,
        )

        // The toast name is taken from the status that the update returns, not from the requested
        // type.
        val name = channelManagerStatus.status.operatorStatusType.type.getName()

        toastList += ToastMessage.OperatorStatusChangedToast(
          typeName = name
        )
      }

      // Reading the field into a local keeps the null check and the request on the same value.
      val pendingExtra = pendingDoNotDisturbExtra
      if (pendingExtra != null) {
        val managerId = fetchDataState().managerId
        updateMyDoNotDisturbRequestUseCase.set(
          channelId = fetchDataState().channelId,
          doNotDisturbClearAfter = pendingExtra.doNotDisturbClearAfter.serialNameOrNull() ?: "_Unknown",
          doNotDisturbClearAt = pendingExtra.doNotDisturbClearAt
        )
        // Toasts keep their order: the status change first, then DismissToast; with a null type
        // and no pending extra, an empty list is emitted.
        toastList += ToastMessage.DismissToast
      }

      eventFlow.emit(
        Event(
          ToastState.ShowToasts(
            toasts = toastList,
          ),
        ),
      )
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        handleError(e)
      }
    }.invokeOnCompletion {
      // invokeOnCompletion also runs when the job fails or is cancelled, so the pending extra is
      // cleared even if an update throws.
      pendingDoNotDisturbExtra = null
    }
  }

  fun getLoadingFlag() = loadingFlag

  fun getEventFlow() = events

  internal fun getLoadState() = loadState

  /**
   * Hiding the sheet goes through uiState, so the combined state emits again with
   * HiddenBottomSheet.
   */
  fun resetState() {
    uiState.value = BottomSheetState.HiddenBottomSheet
  }

  fun refreshManager() {
    sharingControl.restart(Action.FetchManager)
  }
}

/**
 * Maps the latest manager, account, alert count and operator status snapshot into the screen state
 * without calling anything else.
 */
private fun buildMenuScreenState(
  channelId: String,
  manager: Manager,
  account: Account,
  alertCount: PluginAlertCount,
  status: OperatorStatus?,
  bottomSheet: BottomSheetState,
  presets: List<OperatorStatusTypePreset>,
): MenuScreenState {
  val emoji = manager.statusEmoji
  val text = manager.statusText

  // Both emoji and text are needed; a manager with only one of them shows as Unselected.
  val statusState = if (text != null && emoji != null) {
    ManagerStatus.Selected(
      managerStatusEmoji = emoji,
      managerStatusText = text,
    )
  } else {
    ManagerStatus.Unselected
  }

  val operatorStatus = status?.operatorStatusType?.type

  // Non-operators never show the bar, and an operator with no status type falls to the null branch
  // and is hidden too.
  val operatorStatusBarState = if (!manager.operator) {
    OperatorStatusBarState.HiddenState
  } else {
    when (operatorStatus?.state) {
      OperatorStatusType.StateValue.Off -> {
        OperatorStatusBarState.ActiveState.Off(
          statusTypeName = operatorStatus.getName(),
        )
      }

      // operatorStatus is read from status with safe calls, so reaching a non-null branch means
      // status is non-null and the !! below cannot fail.
      OperatorStatusType.StateValue.Away -> {
        OperatorStatusBarState.ActiveState.NotOff(
          statusTypeName = operatorStatus.getName(),
          operatorStatusIconState = Presence.Away,
          updatedAt = status!!.updatedAt,
          isActiveStatePostCallType = false,
        )
      }

      // Only an Active status can report a grace period, through isPostCall; Away always passes
      // false.
      OperatorStatusType.StateValue.Active -> {
        OperatorStatusBarState.ActiveState.NotOff(
          statusTypeName = operatorStatus.getName(),
          operatorStatusIconState = Presence.Active,
          updatedAt = status!!.updatedAt,
          isActiveStatePostCallType = operatorStatus.isPostCall,
        )
      }

      null -> OperatorStatusBarState.HiddenState
    }
  }
  // Null do-not-disturb and active-state flags count as false, and switchedAt here holds the
  // do-not-disturb clear time, not the operator status time.
  return MenuScreenState(
    channelId = channelId,
    managerId = manager.id,
    managerAvatarUrl = manager.avatarUrl,
    managerName = manager.getName(),
    managerDescription = manager.getDescription(),
    managerStatusBarState = statusState,
    doNotDisturb = manager.managerDoNotDisturb == true,
    operatorStatusBarState = operatorStatusBarState,
    doNotDisturbClearAt = manager.managerDoNotDisturbClearAt,
    pluginAlertCount = alertCount.count,
    pluginUnreadCount = alertCount.unreadCount,
    isOperatorStatusActive = status?.isActiveState == true,
    bottomSheetState = bottomSheet,
    presets = presets
  )
}
