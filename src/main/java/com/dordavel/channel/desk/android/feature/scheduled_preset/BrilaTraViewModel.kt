/*
 * Drives a scheduled-message preset screen. initialize builds a Mobius composer config with the
 * scheduled-preset feature and a placeholder parameter, then publishes it as the screen state,
 * moving it from loading to idle or error. While the state is idle, the UI records the chosen
 * preset time and whether the composer has content. Scheduling creates a draft through the API
 * handler and converts the preset to epoch milliseconds. The outcome goes out on events as a
 * one-shot effect: either the schedule form with the draft id, or an error toast.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset

import draritia.MobiusApiHandler
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import app.composer.MessageOrigin
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.extensions.idleValueOrNull
import app.extensions.updateIdleValue
import app.chat.input.ComposerTextState
import app.chat.input.ComposerToolbar
import app.chat.input.MessageDraft
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MediumType
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.chat.mobius.GenerateMobiusDynamicParamUseCase
import app.chat.mobius.MobiusConfigGenerator
import app.schedule.ScheduleEffect
import app.schedule.BrilaTraUiState
import app.schedule.ScheduledTime

class BrilaTraViewModel(
  private val savedStateHandle: SavedStateHandle,
  private val mobiusApiHandler: MobiusApiHandler,
  private val mobiusConfigUseCase: MobiusConfigGenerator,
  private val dynamicParamUseCase: GenerateMobiusDynamicParamUseCase,
) : ViewModel() {

  // ── Events ──────────────────────────────────────────────────────────────
  private val eventFlow = MutableSharedFlow<ScheduleEffect>()
  /**
   * This has no replay and no buffer, so emit suspends until current collectors take the effect,
   * and effects sent while nobody collects are lost.
   */
  val events: SharedFlow<ScheduleEffect> = eventFlow.asSharedFlow()

  // ── Internal state ──────────────────────────────────────────────────────
  private var channelId: String = ""

  /**
   * Starts as loading, and only initialize moves it to idle or error. The action methods change it
   * only through updateIdleValue.
   */
  private val mutableState = MutableStateFlow<LoadState<BrilaTraUiState>>(LoadingState)
  val state: StateFlow<LoadState<BrilaTraUiState>> = mutableState

  // ── Actions ─────────────────────────────────────────────────────────────
  fun updatePresetTime(time: ScheduledTime) {
    mutableState.updateIdleValue { copy(selectedTime = time) }
  }

  // Switches the config's input type between public and private.
  fun toggleRecurrence() {
    mutableState.updateIdleValue {
      copy(mobiusConfig = mobiusConfig.copy(inputType = if (mobiusConfig.isPrivate) MessageOrigin.Public else MessageOrigin.Private))
    }
  }

  fun setHasContent(hasContent: Boolean) {
    mutableState.updateIdleValue { copy(hasContent = hasContent) }
  }

  /**
   * The adjuster picks the Monday strictly after today, so on a Monday this gives the Monday a
   * week later. On a Wednesday it lands five days ahead, at 09:00 local time.
   */
  private fun nextMondayNineAm(): Long {
    return LocalDateTime.of(LocalDate.now(), LocalTime.MIN)
      .with(TemporalAdjusters.next(DayOfWeek.MONDAY))
      .withHour(9)
      .atZone(ZoneId.systemDefault())
      .toInstant()
      .toEpochMilli()
  }

  /**
   * Midnight today with the hour set to 9 gives 09:00:00 today, converted through the device's
   * default zone to epoch milliseconds.
   */
  private fun todayNineAm(): Long {
    return LocalDateTime.of(LocalDate.now(), LocalTime.MIN)
      .withHour(9)
      .atZone(ZoneId.systemDefault())
      .toInstant()
      .toEpochMilli()
  }

  /**
   * The day is added before the hour is set, so LocalDateTime handles month and year rollover.
   * From the last day of a month, this gives the first of the next month at 09:00.
   */
  private fun tomorrowNineAm(): Long {
    return LocalDateTime.of(LocalDate.now(), LocalTime.MIN)
      .plusDays(1)
      .withHour(9)
      .atZone(ZoneId.systemDefault())
      .toInstant()
      .toEpochMilli()
  }

  /**
   * Creates a draft message and emits either the schedule form effect
   * or an error toast effect.
   */
  private suspend fun executeSchedule(
    time: ScheduledTime,
    textState: ComposerTextState,
    attachmentState: MessageDraft,
    toolbarState: ComposerToolbar,
  ) {
    // The time is resolved before the network call, so a CustomTime preset reaches the form with
    // reserveAt null.
    val reserveAt = resolveScheduledTime(time)
    runCatching {
      mobiusApiHandler.createDraftMessage(
        textState = textState,
        attachmentPreviewState = attachmentState,
        toolbarState = toolbarState,
      )
    }.onSuccess { response ->
      eventFlow.emit(
        ScheduleEffect.ShowScheduleForm(
          scheduledMessageId = response.scheduledMessage.id,
          timestamp = reserveAt,
        ),
      )
    }.onFailure { e ->
      if (e is CancellationException) throw e
      // Cancellation is rethrown just above, so a cancelled scope stops instead of showing a
      // toast. Other failures are wrapped in ChannelError to get a message.
      val error = ChannelError.newInstance(e)
      eventFlow.emit(ScheduleEffect.ShowErrorToast(error.message))
    }
  }

  /**
   * Maps each fixed preset to 09:00 local time in epoch milliseconds. CustomTime has no fixed
   * moment, so it gives null.
   */
  fun resolveScheduledTime(presetTime: ScheduledTime): Long? = when (presetTime) {
    is ScheduledTime.TodayMorning -> todayNineAm()
    is ScheduledTime.TomorrowMorning -> tomorrowNineAm()
    is ScheduledTime.NextMondayMorning -> nextMondayNineAm()
    is ScheduledTime.CustomTime -> null
  }

  // ── Initialize ──────────────────────────────────────────────────────────
  fun initialize(
    channelId: String,
    chatType: ChatType,
    chatId: String,
    managerId: String?,
  ): Job = viewModelScope.launch {
    // Stored before any suspending work. The handler is then set up with the chat type and saved
    // state before the config is built.
    this@BrilaTraViewModel.channelId = channelId
    mobiusApiHandler.initialize(chatType, savedStateHandle)
    runCatching {
      // The preset feature is appended to whatever features the generator returns.
      val config = mobiusConfigUseCase.invoke(channelId, chatType, chatId, managerId, MediumType.Native, null).let {
        it.copy(features = (it.features + MobiusConfig.MobiusFeature.ScheduledMessagePreset).toImmutableSet())
      }
      // Only the first emission of the placeholder flow is used, and collection stops there.
      val dynamicParam = dynamicParamUseCase.createPlaceholder("", MobiusDynamicParam.PlaceHolderType.ScheduledMessage).first()
      // A fresh state has no selected time and no content, so scheduleMessage does nothing until
      // updatePresetTime has been called.
      BrilaTraUiState(
        mobiusConfig = config,
        mobiusDynamicParam = dynamicParam,
        selectedTime = null,
        hasContent = false,
      )
    }.onSuccess { mutableState.emit(IdleState(it)) }
      .onFailure {
        // Rethrowing cancellation lets the returned Job end as cancelled rather than publishing an
        // ErrorState.
        if (it is CancellationException) throw it
        mutableState.emit(ErrorState(ChannelError.newInstance(it)))
      }
  }

  // ── User actions ────────────────────────────────────────────────────────
  fun scheduleMessage(
    textState: ComposerTextState,
    attachmentState: MessageDraft,
    toolbarState: ComposerToolbar,
  ) {
    viewModelScope.launch {
      // Returns silently when idleValueOrNull gives null or no time has been selected.
      val time = mutableState.idleValueOrNull()?.selectedTime ?: return@launch
      executeSchedule(time, textState, attachmentState, toolbarState)
    }
  }

  fun selectCustomAndSchedule(
    textState: ComposerTextState,
    attachmentState: MessageDraft,
    toolbarState: ComposerToolbar,
  ) {
    viewModelScope.launch {
      // Ignores any selected preset and always uses CustomTime, so the form opens with reserveAt
      // null.
      executeSchedule(ScheduledTime.CustomTime, textState, attachmentState, toolbarState)
    }
  }
}
