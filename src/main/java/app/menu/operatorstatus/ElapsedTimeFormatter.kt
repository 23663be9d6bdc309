/*
 * Turns an elapsed millisecond count into localized text that picks the coarsest fitting unit.
 * Under a day it delegates to TimeUtils2.formatTime; longer spans use the two largest units from
 * resolved format strings. The largest unit is paired with a remainder, and the remainder is
 * omitted when it is zero.
 */
package app.menu.operatorstatus

import android.content.Context
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.TimeUtils2
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object ElapsedTimeFormatter : ElapsedTextFormatter {

    private val HOUR_THRESHOLD = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds
    private val DAY_THRESHOLD = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
    /**
     * A month is counted as a fixed 31 days, so month and day figures are approximate calendar
     * values.
     */
    private val MONTH_THRESHOLD = 31.toDuration(DurationUnit.DAYS).inWholeMilliseconds
    private val YEAR_THRESHOLD = 365.toDuration(DurationUnit.DAYS).inWholeMilliseconds

    override fun format(duration: Long, context: Context): String {
        return when {
            // Negative durations also take this branch, because they are below the threshold.
            duration < DAY_THRESHOLD -> TimeUtils2.formatTime(duration)
            duration < MONTH_THRESHOLD -> {
                val days = duration / DAY_THRESHOLD
                // Example: 26 hours gives days = 1 and hours = 2, so it uses the days-and-hours
                // string; exactly 48 hours gives 2 and 0, so it uses the days-only string.
                val hours = (duration % DAY_THRESHOLD) / HOUR_THRESHOLD
                if (hours == 0L) {
                    Defaults.elapsedTime().days().resource().resolveString(context).format(days)
                } else {
                    Defaults.elapsedTime().daysHours().resource().resolveString(context).format(days, hours)
                }
            }
            duration < YEAR_THRESHOLD -> {
                // Example: 364 days gives months = 11 (11 × 31 = 341) and days = 23; exactly 62
                // days gives 2 months and 0 days, so it uses the months-only string.
                val months = duration / MONTH_THRESHOLD
                val days = (duration % MONTH_THRESHOLD) / DAY_THRESHOLD
                if (days == 0L) {
                    Defaults.elapsedTime().months().resource().resolveString(context).format(months)
                } else {
                    Defaults.elapsedTime().monthsDays().resource().resolveString(context).format(months, days)
                }
            }
            else -> {
                // Whole 365-day years only, so any remainder is dropped: 730 days and 800 days
                // both give 2.
                val years = duration / YEAR_THRESHOLD
                (Defaults.elapsedTime().years().resource().resolveString(context)).format(years)
            }
        }
    }
}
