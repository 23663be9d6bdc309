/*
 * Holds the holiday range editor's state: the chosen start and end dates, the channel time zone,
 * the existing ranges and an optional range being edited. It decides from these whether a submit
 * is allowed, and adding a new range is always allowed.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector

import app.holiday2.RensaRa2
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

data class RensaRaSelectUiState(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val channelTimeZone: DateTimeZone,
    val originalHolidayRanges: List<RensaRa2>,
    val updateTargetRensaRa: RensaRa2?,
) {
    val hasUpdateTarget: Boolean = updateTargetRensaRa != null

    private fun hasChangedRange(): Boolean {
        // With no target, the first comparison is null != startDate, which is true, so the
        // non-null second operand is only reached when a target exists. startDate is compared with
        // the target's first entry and endDate with its last.
        return updateTargetRensaRa?.first()?.localDate != startDate ||
            updateTargetRensaRa.last().localDate != endDate
    }

    fun isValidChange(): Boolean {
        return hasUpdateTarget && !hasChangedRange()
    }

    fun canSubmit(): Boolean {
        return if (hasUpdateTarget) {
            hasChangedRange()
        } else {
            true
        }
    }
}
