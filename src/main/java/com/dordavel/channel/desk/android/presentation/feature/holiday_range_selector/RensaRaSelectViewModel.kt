/*
 * Drives the holiday range selection screen: state stays LoadingState until initialize puts an
 * IdleState in place, and until then every handler returns early because currentState is null.
 * handleEvent routes UI actions. Date picks rewrite the start or end date through updateState, and
 * boundary clicks emit a date-picker effect. The two finishing actions build the final list of
 * ranges, either with the target removed or with a new range added or replaced, and emit it as a
 * finish effect. Effects are one-shot and not replayed, so one emitted while nothing collects is
 * not kept.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector

import androidx.lifecycle.ViewModel
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectAction.DateType
import com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectAction.OnCloseClick
import com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectAction.OnConfirmClick
import com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectAction.OnDateSelect
import com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector.RensaRaSelectAction.OnSelectDateClick
import app.holiday2.RensaRa2
import app.holiday2.addHoliday
import app.holiday2.removeHoliday
import app.holiday2.replaceHoliday
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import app.ui.text.TranslationKeys as Defaults

class RensaRaSelectViewModel : ViewModel() {
    /**
     * One extra buffer slot lets tryEmit succeed without suspending while one effect awaits a slow
     * collector; a further effect then makes tryEmit return false and is lost.
     */
    private val eventChannel =
        MutableSharedFlow<RensaRaSelectEffect>(
            extraBufferCapacity = 1,
        )
    val events = eventChannel.asSharedFlow()

    private val mutableState = MutableStateFlow<LoadState<RensaRaSelectUiState>>(LoadingState)
    val state = mutableState.asStateFlow()

    /**
     * Null while loading, which is how each handler knows to do nothing before initialize.
     */
    private val currentState: RensaRaSelectUiState?
        get() = (state.value as? IdleState<RensaRaSelectUiState>)?.value

    /**
     * A null result from the factory for the chosen dates ends the submit with an error toast and
     * no finish effect. Otherwise the new range is added when there is no target or replaces the
     * target, and then the total size limit is checked.
     */
    private fun submitSelection() {
        val state = currentState ?: return
        val customRange =
            RensaRa2.createRange(
                startDate = state.startDate,
                endDate = state.endDate,
                channelTimeZone = state.channelTimeZone,
            )

        if (customRange == null) {
            eventChannel.tryEmit(
                RensaRaSelectEffect.ShowErrorToast(Defaults.invalidRensaRa.toMessage()),
            )
            return
        }

        val updatedHolidayRanges =
            if (state.updateTargetRensaRa == null) {
                state.originalHolidayRanges.addHoliday(customRange)
            } else {
                state.originalHolidayRanges.replaceHoliday(
                    target = state.updateTargetRensaRa,
                    to = customRange,
                )
            }

        // The count is taken on the updated list, so the limit applies to the result rather than
        // to the new range alone; for example, 45 existing entries plus a 6-entry range gives 51,
        // which is rejected.
        val holidaysCount = updatedHolidayRanges.sumOf { it.holidays.size }

        // At most 50 holidays in total across all ranges
        if (holidaysCount > 50) {
            eventChannel.tryEmit(
                RensaRaSelectEffect.ShowErrorToast(Defaults.holidayLimitExceeded.toMessage()),
            )
            return
        }

        eventChannel.tryEmit(
            RensaRaSelectEffect.FinishWithUpdatedRensaRa(updatedHolidayRanges),
        )
    }

    private fun onDateSelected(event: OnDateSelect) {
        val state = currentState ?: return

        // The picker's millis are read in the channel zone, so the stored day is the channel's
        // calendar day, not the device's.
        val newDate =
            LocalDate(
                /* instant = */ event.timeMillis,
                /* zone = */ state.channelTimeZone,
            )

        when (event.dateType) {
            DateType.Start -> {
                // A start after the current end collapses the range to that single day: with 10 to
                // 12, picking 15 gives 15 to 15, while picking 8 gives 8 to 12. An end pick
                // replaces only endDate.
                if (currentState?.endDate?.isBefore(newDate) == true) {
                    updateState { withSingleDate(newDate, it) }
                } else {
                    updateState { withStartDate(newDate, it) }
                }
            }
            DateType.End -> updateState { withEndDate(newDate, it) }
        }
    }

    private fun withSingleDate(
        date: LocalDate,
        state: RensaRaSelectUiState,
    ): RensaRaSelectUiState {
        return state.copy(
            startDate = date,
            endDate = date,
        )
    }

    private fun withStartDate(
        date: LocalDate,
        state: RensaRaSelectUiState,
    ): RensaRaSelectUiState {
        return state.copy(startDate = date)
    }

    private fun withEndDate(
        date: LocalDate,
        state: RensaRaSelectUiState,
    ): RensaRaSelectUiState {
        return state.copy(endDate = date)
    }

    /**
     * Without a target there is nothing to remove and no effect is emitted.
     */
    private fun removeRensaRa() {
        val state = currentState ?: return
        val targetHoliday = state.updateTargetRensaRa ?: return
        val holidayRanges = state.originalHolidayRanges.removeHoliday(targetHoliday)

        eventChannel.tryEmit(
            RensaRaSelectEffect.FinishWithUpdatedRensaRa(holidayRanges),
        )
    }

    private fun onRangeBoundaryEdit(event: OnSelectDateClick) {
        val state = currentState ?: return

        // Holds the current boundary LocalDate, which becomes the dialog's initial date.
        val targetMillis =
            when (event.dateType) {
                DateType.Start -> state.startDate
                DateType.End -> state.endDate
            }

        eventChannel.tryEmit(
            RensaRaSelectEffect.ShowDatePickerDialog(
                dateType = event.dateType,
                channelTimeZone = state.channelTimeZone,
                localDate = targetMillis,
            ),
        )
    }

    private fun updateState(block: (RensaRaSelectUiState) -> RensaRaSelectUiState) {
        // update may rerun the block under contention; the non-local return leaves the state
        // untouched when it is not IdleState.
        mutableState.update { currentLoadState ->
            val currentUiState =
                (currentLoadState as? IdleState<RensaRaSelectUiState>)?.value
                    ?: return
            IdleState(block(currentUiState))
        }
    }

    /**
     * Replaces any earlier state. A new range defaults to tomorrow in the channel zone for both
     * dates, while an edit starts from the target's first entry and ends at its last.
     */
    fun initialize(initialData: InitialData) {
        val defaultStartDate =
            LocalDate
                .now(
                    /* zone = */ initialData.channelTimeZone,
                ).plusDays(1)

        val startDate =
            initialData.updateTargetRensaRa?.first()?.localDate ?: defaultStartDate
        val endDate =
            initialData.updateTargetRensaRa?.last()?.localDate ?: defaultStartDate
        val newState =
            RensaRaSelectUiState(
                startDate = startDate,
                endDate = endDate,
                channelTimeZone = initialData.channelTimeZone,
                originalHolidayRanges = initialData.originalHolidayRanges,
                updateTargetRensaRa = initialData.updateTargetRensaRa,
            )

        mutableState.update { IdleState(newState) }
    }

    fun handleEvent(event: RensaRaSelectAction) {
        when (event) {
            is OnDateSelect -> onDateSelected(event)
            is OnSelectDateClick -> onRangeBoundaryEdit(event)
            // OnConfirmClick removes the target range and OnCloseClick validates and submits the
            // selection.
            OnConfirmClick -> removeRensaRa()
            OnCloseClick -> submitSelection()
        }
    }

    /**
     * A null updateTargetRensaRa means a new range is being added rather than an existing one
     * edited.
     */
    data class InitialData(
        val channelTimeZone: DateTimeZone,
        val updateTargetRensaRa: RensaRa2?,
        val originalHolidayRanges: List<RensaRa2>,
    )
}
