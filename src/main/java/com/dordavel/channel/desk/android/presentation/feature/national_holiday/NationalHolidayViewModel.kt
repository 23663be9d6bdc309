/*
 * Holds the national-holiday screen's state and turns user events into state changes or one-shot
 * effects. uiState starts as LoadingState until updateHolidays seeds it with an idle value. The
 * edit, delete and dismiss handlers then rewrite that value through updateIdleValue, while Confirm,
 * Cancel and Done emit NationalHolidayEffect values on effects for the host to act on.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday

import androidx.lifecycle.ViewModel
import app.extensions.updateIdleValue
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.collections.immutable.toImmutableList
import io.channel.desk.android.domain.model.ChannelHoliday
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NationalHolidayViewModel : ViewModel() {

    /**
     * tryEmit never suspends. The one extra buffer slot holds a single unconsumed effect; another
     * effect sent while that one waits makes tryEmit return false and is lost. With no collector,
     * an effect is dropped.
     */
    private val events = MutableSharedFlow<NationalHolidayEffect>(extraBufferCapacity = 1)
    val effects = events.asSharedFlow()

    /**
     * Starts as LoadingState, so finishWithResult emits nothing until updateHolidays has run.
     */
    private val state = MutableStateFlow<LoadState<NationalHolidayUiState>>(LoadingState)
    val uiState = state.asStateFlow()

    fun updateHolidays(holidays: List<ChannelHoliday.National>, isEditMode: Boolean, countryName: String) {
        // Replaces whatever state there was with a fresh idle state
        state.update {
            IdleState(
                NationalHolidayUiState(
                    countryName = countryName,
                    holidays = holidays.toImmutableList(),
                    isEditMode = isEditMode
                )
            )
        }
    }

    fun onEvent(event: NationalHolidayEvent) {
        when (event) {
            NationalHolidayEvent.Submit -> finishWithResult()
            NationalHolidayEvent.Close -> finishWithoutResult()
            NationalHolidayEvent.ClickExpand -> toggleEditMode()
            is NationalHolidayEvent.ClickHoliday -> showDeleteDialog(event.holiday)
            NationalHolidayEvent.ClickDelete -> finishWithEmptyResult()
            is NationalHolidayEvent.ConfirmDelete -> requestDelete(event.holiday)
            NationalHolidayEvent.DismissBottomSheet -> dismissDialog()
        }
    }

    private fun finishWithResult() {
        val idleState = state.value as? IdleState<NationalHolidayUiState>
        val currentState = idleState?.value
        // In LoadingState the safe cast yields null and no effect is sent, so Confirm does nothing
        // until data has arrived.
        currentState?.let {
            events.tryEmit(NationalHolidayEffect.FinishWithResult(it.holidays))
        }
    }

    private fun finishWithoutResult() {
        events.tryEmit(NationalHolidayEffect.FinishWithoutResult)
    }

    private fun toggleEditMode() {
        state.updateIdleValue {
            copy(isExpanded = !isExpanded)
        }
    }

    /**
     * Done reports an empty list rather than the current holidays, unlike Confirm.
     */
    private fun finishWithEmptyResult() {
        events.tryEmit(NationalHolidayEffect.FinishWithResult(emptyList()))
    }

    private fun requestDelete(holiday: ChannelHoliday.National) {
        state.updateIdleValue {
            // Removes every holiday with the requested id and closes the sheet in the same copy.
            // For example, ids [1, 2, 3] with 2 requested leave [1, 3].
            copy(
                holidays = holidays
                    .filter { it.nationalHolidayId != holiday.nationalHolidayId }
                    .toImmutableList(),
                bottomSheetState = NationalHolidayUiState.BottomSheetState.None
            )
        }
    }

    private fun dismissDialog() {
        state.updateIdleValue {
            copy(bottomSheetState = NationalHolidayUiState.BottomSheetState.None)
        }
    }

    /**
     * Stores the chosen holiday in the sheet state so that a later RequestDelete can carry it
     * back.
     */
    private fun showDeleteDialog(holiday: ChannelHoliday.National) {
        state.updateIdleValue {
            copy(bottomSheetState = NationalHolidayUiState.BottomSheetState.DeleteConfirm(holiday))
        }
    }
}
