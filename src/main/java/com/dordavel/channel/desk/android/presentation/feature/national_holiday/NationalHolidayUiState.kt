/*
 * Describes one render of the national holiday screen: the country label, the full holiday list,
 * the edit and expanded flags, and which bottom sheet is open. The collapsed view is derived
 * rather than stored, because visibleHolidays and hasOverflow both compare against
 * INITIAL_COLLAPSED_COUNT.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday

import io.channel.desk.android.domain.model.ChannelHoliday
import kotlinx.collections.immutable.ImmutableList

data class NationalHolidayUiState(
    val countryName: String,
    val holidays: ImmutableList<ChannelHoliday.National>,

    val isEditMode: Boolean,

    /**
     * 펼쳐진 상태. 접혀 있으면 앞 5개만 노출, 펼치면 전체.
     */
    val isExpanded: Boolean = false,

    val bottomSheetState: BottomSheetState = BottomSheetState.None,
) {
    /** 펼쳐졌을 때 전체, 아니면 앞 5개. */
    val visibleHolidays: List<ChannelHoliday.National>
        get() = if (isExpanded) holidays else holidays.take(INITIAL_COLLAPSED_COUNT)

    /** 공휴일이 5개를 넘는지 여부. */
    val hasOverflow: Boolean get() = holidays.size > INITIAL_COLLAPSED_COUNT

    /**
     * None means no sheet is open, and DeleteConfirm carries the holiday to delete.
     */
    sealed interface BottomSheetState {
        object None : BottomSheetState
        data class DeleteConfirm(val holiday: ChannelHoliday.National) : BottomSheetState
    }

    companion object {
        /**
         * With 6 holidays collapsed, 5 are visible and hasOverflow is true. With exactly 5,
         * hasOverflow is false.
         */
        const val INITIAL_COLLAPSED_COUNT: Int = 5
    }
}
