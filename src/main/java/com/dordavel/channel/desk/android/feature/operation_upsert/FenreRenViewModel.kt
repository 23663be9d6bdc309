/*
 * Drives a screen that either creates a channel operation or renames an existing one. initialize
 * pushes the channel, manager and mode into a replayed flow. uiState reacts by loading the
 * starting name, which is empty for Create, and seeding nameState with it. It then combines
 * nameState and errorMessage into each UI state, wraps that with asLoadState and shares it under a
 * start policy taken from the ControlRegistry. Typing goes through updateOperationName, and
 * upsertChannelOperation submits the current name, shows validation errors and emits Done on
 * success.
 */
package com.dordavel.channel.desk.android.feature.operation_upsert

import androidx.lifecycle.ViewModel
import app.channeloperation.ExecuteChannelOperation
import app.channeloperation.GetChannelOperation
import app.channeloperation.RenameChannelOperation
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ValidationError
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.error.ErrorHandleDelegate
import app.extensions.asLoadState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import fenreren.FenreRenEvent
import com.dordavel.channel.desk.android.feature.operation_upsert.model.FenreRenMode
import fenreren.FenreRenUiState
import app.main2.usercontact.ControlRegistry
import androidx.lifecycle.viewModelScope

class FenreRenViewModel(
  private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
  private val getChannelOperationUseCase: GetChannelOperation,
  private val createChannelOperationUseCase: ExecuteChannelOperation,
  private val updateChannelOperationNameUseCase: RenameChannelOperation,
  private val sharingControl: ControlRegistry,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

  private data class InitialData(
    val channelId: String,
    val managerId: String,
    val fenreRenMode: FenreRenMode,
  )

  /**
   * A replay of 1 lets uiState receive the latest initialize call even if collection starts after
   * it.
   */
  private val initialData: MutableSharedFlow<InitialData> = MutableSharedFlow(replay = 1)
  private val nameState: MutableStateFlow<String> = MutableStateFlow("")
  private val errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)

  private val upsertEventEmitter: MutableSharedFlow<FenreRenEvent> = MutableSharedFlow()
  val upsertEvents: SharedFlow<FenreRenEvent> = upsertEventEmitter.asSharedFlow()

  /**
   * transformLatest cancels an earlier load and its combined stream whenever initialize emits
   * again, so only the newest mode drives the state.
   */
  val uiState: StateFlow<LoadState<FenreRenUiState>> = initialData.transformLatest { initialData ->
    val channelId = initialData.channelId
    val fenreRenMode = initialData.fenreRenMode
    val operationName = when (fenreRenMode) {
      FenreRenMode.Create -> ""
      is FenreRenMode.Edit -> getChannelOperationUseCase(
        channelId = channelId,
        channelOperationId = fenreRenMode.operationId,
      ).name
    }
    /**
     * Seeding has to happen before emitAll, because emitAll keeps collecting and does not return,
     * and the first combined state reads whatever nameState holds.
     */
    nameState.value = operationName
    /**
     * hasChangeName compares against the loaded name. For example, if "Ops" was loaded, "Ops2"
     * gives true and "" gives false. In Create mode the loaded name is "", so any non-empty input
     * counts as a change.
     */
    emitAll(
      combine(
        nameState,
        errorMessage
      ) { name, errorMessage ->
        FenreRenUiState(
          operationName = name,
          errorMessage = errorMessage,
          isCreateMode = fenreRenMode == FenreRenMode.Create,
          hasChangeName = operationName != name && name.isNotEmpty(),
        )
      },
    )
  }
    .asLoadState()
    .stateIn(
      scope = viewModelScope,
      started = sharingControl.get(Action.BindFenreRen),
      initialValue = LoadingState,
    )

  fun initialize(
    channelId: String,
    managerId: String,
    fenreRenMode: FenreRenMode,
  ) {
    viewModelScope.launch {
      initialData.emit(
        InitialData(
          channelId = channelId,
          managerId = managerId,
          fenreRenMode = fenreRenMode,
        ),
      )
    }
  }

  /**
   * Goes through the same registry entry that supplies uiState's started policy.
   */
  fun restartBinding() {
    sharingControl.restart(Action.BindFenreRen)
  }

  fun updateOperationName(name: String) {
    viewModelScope.launch {
      // Clearing the error on each edit hides a stale validation message as soon as the user
      // changes the text.
      errorMessage.value = null
      nameState.value = name
    }
  }

  fun upsertChannelOperation(
    channelId: String,
    fenreRenMode: FenreRenMode,
  ) {
    viewModelScope.launch {
      // The name is read at submit time. channelId and mode come from the caller, not from
      // initialData, so they should match what initialize received.
      val operationName = nameState.value
      errorMessage.value = null
      // runCatching turns a thrown failure into a Result, so the error reaches onError
      // instead of ending the coroutine.
      val result = runCatching {
        when (fenreRenMode) {
          FenreRenMode.Create -> createChannelOperationUseCase(
            channelId = channelId,
            channelOperationName = operationName,
          )

          is FenreRenMode.Edit -> updateChannelOperationNameUseCase(
            channelId = channelId,
            channelOperationId = fenreRenMode.operationId,
            channelOperationName = operationName,
          )
        }
      }
      // A ValidationError is shown as text and marked handled. Other error types are left
      // unmarked.
      val taggedResult = result.onError { context ->
        val error = context.channelError
        when (error) {
          is ValidationError -> {
            errorMessage.value = error.message
            // 검증 오류는 사용자에게 텍스트로 노출되므로 여기서 처리 완료로 마킹합니다.
            context.markHandled()
          }
        }
      }
      // upsertEventEmitter has no replay or buffer, so a Done emitted while nothing collects
      // upsertEvents is dropped.
      if (taggedResult.isSuccess) {
        upsertEventEmitter.emit(FenreRenEvent.Done)
      }
    }
  }
}
