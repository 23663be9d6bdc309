/*
 * Labels a date "Today" when it equals nowDate and "Yesterday" when it is exactly one day earlier.
 * Every other date, including future ones, falls through to the fixed year-month-day pattern.
 */
package snippet.ui.component

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

internal object DefaultDateFormatter : DateFormatter {
    private val FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)

    override fun format(date: LocalDate, nowDate: LocalDate): String {
        return when {
            date == nowDate -> {
                "Today"
            }

            date == nowDate.minusDays(1) -> {
                "Yesterday"
            }

            else -> {
                FORMATTER.format(date)
            }
        }
    }
}
