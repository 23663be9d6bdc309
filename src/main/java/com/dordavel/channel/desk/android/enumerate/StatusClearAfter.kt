/*
 * Lists the choices for when a status clears, each pairing a string resource key with a stable
 * index; clearAt turns a choice into an absolute time, and fromIndex maps a stored index back to a
 * choice, giving None for any unknown index.
 */
package com.dordavel.channel.desk.android.enumerate

import app.util2.ResUtils2
import app.util2.TimeUtils2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StatusClearAfter(private val translationKey: String, val index: Int) {
    @SerialName("none") None("status_clear_after.none", 0),
    @SerialName("halfHour") HalfHour("status_clear_after.half_hour", 1),
    @SerialName("oneHour") OneHour("status_clear_after.one_hour", 2),
    @SerialName("twoHours") TwoHours("status_clear_after.two_hours", 3),
    @SerialName("today") Today("status_clear_after.today", 4),
    @SerialName("thisWeek") ThisWeek("status_clear_after.this_week", 5),
    @SerialName("custom") Custom("status_clear_after.custom", 6),
    ;

    val translation: String
        get() = ResUtils2.getString(translationKey)

    /**
     * Recomputed from the current time on every read, so it should be read when the status is set.
     * For example, HalfHour yields now plus 1,800,000 ms, while None and Custom yield null.
     */
    val clearAt: Long?
        get() =
            when (this) {
                HalfHour -> TimeUtils2.now() + 30 * 60 * 1000
                OneHour -> TimeUtils2.now() + 60 * 60 * 1000
                TwoHours -> TimeUtils2.now() + 2 * 60 * 60 * 1000
                Today -> TimeUtils2.getEndOfDayMillis()
                ThisWeek -> TimeUtils2.getEndOfWeekMillis()
                else -> null
            }

    companion object {
        fun fromIndex(index: Int): StatusClearAfter {
            return StatusClearAfter.entries.find { it.index == index } ?: None
        }
    }
}
