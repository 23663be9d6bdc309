/*
 * Pairs a WeekTimeRange with a key. The private constructor forces creation through create, which
 * passes the nullable days and from/to values straight to WeekTimeRange.newInstance and defaults
 * the key to a random UUID.
 */
package app.holiday.item

import io.channel.desk.android.domain.enumerate.DayOfWeek
import io.channel.desk.android.domain.model.WeekTimeRange
import java.util.UUID

class WeekTimeRangeItem private constructor(
    val timeRange: WeekTimeRange,
    val key: String,
) {

    companion object WeekTimeRangeFactory {
        fun create(
            dayOfWeeks: Set<DayOfWeek>?,
            from: Int?,
            to: Int?,
            key: String = UUID.randomUUID().toString()
        ): WeekTimeRangeItem {
            return WeekTimeRangeItem(
                timeRange = WeekTimeRange.newInstance(dayOfWeeks, from, to),
                key = key
            )
        }
    }
}
