/*
 * Holds one weekly time window: a set of weekdays plus from and to values in minutes of the day.
 * The companion builds instances, and newDefaultInstance makes the Mon–Fri 09:00–18:00 window that
 * isDefault checks for. toMap flattens a window into a string-keyed map.
 */
package io.channel.desk.android.domain.model

import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.DayOfWeek
import kotlinx.serialization.Serializable

@Serializable
data class WeekTimeRange(
    val dayOfWeeks: Set<DayOfWeek> = emptySet(),
    val from: Int?,
    val to: Int?,
) {
    /**
     * Returns true only when all three fields equal the defaults, so a null from or to, or any
     * other day set, gives false.
     */
    fun isDefault(): Boolean =
        from == DEFAULT_WEEK_TIME_FROM &&
                to == DEFAULT_WEEK_TIME_T0 &&
                dayOfWeeks == DEFAULT_DAY_OF_WEEKS

    /**
     * Days with no serial name are written as "_Unknown", and the list keeps the set's iteration
     * order.
     */
    fun toMap(): Map<String, Any?> =
        mapOf(
            "dayOfWeeks" to dayOfWeeks.map { it.serialNameOrNull() ?: "_Unknown" },
            "from" to from,
            "to" to to,
        )

    companion object {
        private val DEFAULT_DAY_OF_WEEKS = setOf(
            DayOfWeek.Mon,
            DayOfWeek.Tue,
            DayOfWeek.Wed,
            DayOfWeek.Thu,
            DayOfWeek.Fri,
        )

        // 09:00
        private const val DEFAULT_WEEK_TIME_FROM = 60 * 9

        // 18:00
        private const val DEFAULT_WEEK_TIME_T0 = 60 * 18

        // A null day set becomes an empty set, while from and to pass through unchanged and may
        // stay null.
        fun newInstance(
            dayOfWeek: Set<DayOfWeek>?,
            from: Int?,
            to: Int?,
        ): WeekTimeRange =
            WeekTimeRange(
                dayOfWeeks = dayOfWeek.orEmpty(),
                from = from,
                to = to,
            )

        fun newDefaultInstance(): WeekTimeRange =
            newInstance(
                dayOfWeek = DEFAULT_DAY_OF_WEEKS,
                from = DEFAULT_WEEK_TIME_FROM,
                to = DEFAULT_WEEK_TIME_T0,
            )
    }
}
