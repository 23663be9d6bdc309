/*
 * The weekly time-range editor as its owner sees it: load the ranges, read them back, and add,
 * replace or remove one range by its item key. WeekTimeRangeAdapter implements it.
 */
package timerange

import io.channel.desk.android.domain.enumerate.DayOfWeek
import io.channel.desk.android.domain.model.WeekTimeRange

interface WeekTimeRangeContract {
    fun getTimeRanges(): List<WeekTimeRange>

    fun setTimeRanges(timeRanges: List<WeekTimeRange>)

    fun removeRange(key: String)

    /**
     * A null key adds a new range; otherwise the range with that key is replaced.
     */
    fun upsertRange(key: String?, dayOfWeeks: Set<DayOfWeek>, from: Int?, to: Int?)
}
