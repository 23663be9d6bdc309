/*
 * One-shot outcomes the view model emits to close the screen, with a holiday list or without one.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday

import io.channel.desk.android.domain.model.ChannelHoliday

sealed interface NationalHolidayEffect {
    data class FinishWithResult(val holidays: List<ChannelHoliday.National>) : NationalHolidayEffect
    data object FinishWithoutResult : NationalHolidayEffect
}
