/*
 * One-off events the holiday range view model sends for the screen to carry out: an error toast, a
 * start or end date picker in the channel's time zone, or finishing with the updated ranges.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector

import app.holiday2.RensaRa2
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import app.ui.text.TextRes

sealed interface RensaRaSelectEffect {

    data class ShowErrorToast(
        val messageKey: TextRes,
    ) : RensaRaSelectEffect

    data class ShowDatePickerDialog(
        val dateType: RensaRaSelectAction.DateType,
        val channelTimeZone: DateTimeZone,
        val localDate: LocalDate,
    ) : RensaRaSelectEffect

    data class FinishWithUpdatedRensaRa(
        val updatedHolidayRanges: List<RensaRa2>,
    ) : RensaRaSelectEffect
}
