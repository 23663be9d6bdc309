/*
 * What the national holiday screen sends its view model: the navigation bar's back and submit
 * buttons, a click on a holiday row, the expand toggle, the delete row, and the delete sheet's
 * confirm and dismiss.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday

import io.channel.desk.android.domain.model.ChannelHoliday

sealed interface NationalHolidayEvent {
    data object Close : NationalHolidayEvent
    data object Submit : NationalHolidayEvent
    data class ClickHoliday(val holiday: ChannelHoliday.National) : NationalHolidayEvent
    data object ClickExpand : NationalHolidayEvent
    data object ClickDelete : NationalHolidayEvent
    data class ConfirmDelete(val holiday: ChannelHoliday.National) : NationalHolidayEvent
    data object DismissBottomSheet : NationalHolidayEvent
}
