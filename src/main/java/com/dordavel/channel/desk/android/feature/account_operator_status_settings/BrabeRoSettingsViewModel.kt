/*
 * Drives a screen that lists operator status presets and changes the operator status on the user's
 * account. On creation it loads the presets into the UI state. selectPresetByStateValue then does
 * one of two things: it opens a type-selector bottom sheet when the preset's state allows type
 * selection, or it updates the state straight away. Both the type change and the state change run
 * in viewModelScope. Each sets loading, calls the update use case, then emits a toast event
 * followed by a finish event. Loading is switched off when the coroutine completes, whatever the
 * outcome.
 */
package com.dordavel.channel.desk.android.feature.account_operator_status_settings

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.feature.account_operator_status_settings.BrabeRoSettingsUiState.BottomSheetState
import com.dordavel.channel.desk.android.feature.operator_status_settings.OperatorStatusTypeSelectorBottomSheetUiState
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import operatorstatus.GetOperatorStatusTypePresetsUseCase
import usecase.UpdateAllOperatorStatusInMyAccountUseCase
import app.error.ErrorHandleDelegate
import app.error.Event2 as Event
import androidx.lifecycle.viewModelScope

class BrabeRoSettingsViewModel(
    private val getOperatorStatusTypePresetsUseCase: GetOperatorStatusTypePresetsUseCase,
    private val updateAllOperatorStatusInMyAccountUseCase: UpdateAllOperatorStatusInMyAccountUseCase,
    defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

  private val uiStateMutable: MutableStateFlow<BrabeRoSettingsUiState> =
    MutableStateFlow(
      BrabeRoSettingsUiState(
        presets = persistentListOf(),
        bottomSheetState = BottomSheetState.Hidden,
        isLoading = false,
      ),
    )
  val uiStateFlow: StateFlow<BrabeRoSettingsUiState> = uiStateMutable.asStateFlow()

  /**
   * With replay = 1, a collector that subscribes late still receives the most recent event.
   * Because every change emits a toast and then a finish event, a late collector gets only the
   * finish event.
   */
  private val eventsMutable: MutableSharedFlow<Event<ExpandablePanel>> =
    MutableSharedFlow(
      replay = 1
    )
  internal val eventsFlow = eventsMutable.asSharedFlow()

  init {
    // Presets load once, asynchronously. Until this finishes the list is empty, so
    // selectPresetByStateValue returns without doing anything.
    viewModelScope.launch {
      val presets = getOperatorStatusTypePresetsUseCase()
      uiStateMutable.update { it.copy(presets = presets.toImmutableList()) }
    }
  }

  fun finish() {
    viewModelScope.launch {
      eventsMutable.emit(Event(ExpandablePanel.FinishEvent))
    }
  }

  /**
   * Only hides the bottom sheet. Presets and loading are left unchanged.
   */
  fun clearState() {
    uiStateMutable.update {
      it.copy(bottomSheetState = BottomSheetState.Hidden)
    }
  }

  private fun updateLoading(isLoading: Boolean) {
    uiStateMutable.update {
      it.copy(isLoading = isLoading)
    }
  }

  fun changeOperatorStatusType(operatorStatusType: OperatorStatusType.Type) {
    viewModelScope.launch {

      //Handling with loading here
      updateLoading(true)

      // If this call throws, the emits below are skipped, so no toast or finish event is sent. The
      // completion handler still clears loading.
      updateAllOperatorStatusInMyAccountUseCase.updateType(
        operatorStatusType.stateValue,
        operatorStatusType.value
      )

      eventsMutable.emit(
        Event(
          ExpandablePanel.ShowOperatorStatusChangeToast(operatorStatusType.getName())
        )
      )

      eventsMutable.emit(Event(ExpandablePanel.FinishEvent))

    }.invokeOnCompletion {
      // invokeOnCompletion runs on success, failure and cancellation, so loading is always reset.
      // The Throwable is not inspected.
      hideLoadingOnTypeError(it)
    }
  }

  private fun changeOperatorStatusState(state: OperatorStatusType.State) {
    viewModelScope.launch {

      //Handling with loading here
      updateLoading(true)

      // Sends only the state value. The type is chosen later through the bottom sheet and is sent
      // only by changeOperatorStatusType.
      updateAllOperatorStatusInMyAccountUseCase.updateState(state.value)

      eventsMutable.emit(
        Event(
          ExpandablePanel.ShowOperatorStatusChangeToast(state.getName())
        )
      )

      eventsMutable.emit(Event(ExpandablePanel.FinishEvent))

    }.invokeOnCompletion {
      hideLoadingOnStateError(it)
    }
  }

  private fun hideLoadingOnStateError(it: Throwable?) {
    updateLoading(false)
  }

  private fun hideLoadingOnTypeError(it: Throwable?) {
    updateLoading(false)
  }

  private fun applySelectedPreset(selectedStatePreset: OperatorStatusTypePreset) {
    uiStateMutable.update {
      // The sheet takes its state value and name from the preset. Every type item starts
      // unselected.
      val bottomSheetTypeSelectorUiState = OperatorStatusTypeSelectorBottomSheetUiState(
        operatorStatusStateValue = selectedStatePreset.state.value,
        operatorStatusStateName = selectedStatePreset.state.getName(),
        operatorStatusTypes = selectedStatePreset.types.map {
          OperatorStatusTypeSelectorBottomSheetUiState.StatusType(
            checked = false,
            type = it,
          )
        }.toImmutableList(),
      )
      it.copy(
        bottomSheetState = BottomSheetState.TypeSelectorBottomSheet(
          state = bottomSheetTypeSelectorUiState,
        ),
      )
    }
  }

  /**
   * Picks the first preset whose stateValue matches. If none matches, it returns with no effect. A
   * type-selectable state opens the sheet; any other state is applied immediately through
   * changeOperatorStatusState.
   */
  fun selectPresetByStateValue(stateValue: String) {
    val selectedStatePreset =
      uiStateFlow.value.presets.firstOrNull { it.stateValue == stateValue } ?: return

    if (selectedStatePreset.state.typeSelectable) {
      applySelectedPreset(selectedStatePreset)
      return
    }
    changeOperatorStatusState(selectedStatePreset.state)
  }
}
