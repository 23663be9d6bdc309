/*
 * Turns the time spent in the current operator status into the clock text shown beside it.
 */
package app.menu.operatorstatus

import android.content.Context
import app.util2.TimeUtils2

interface DurationFormatter {
    fun format(milliSeconds: Long, context: Context): String
}

object DefaultDurationFormatter : DurationFormatter {
    // 125,000 ms reads "02:05"; from an hour up the hours come first.
    override fun format(milliSeconds: Long, context: Context): String = TimeUtils2.formatClockDuration(milliSeconds)
}
