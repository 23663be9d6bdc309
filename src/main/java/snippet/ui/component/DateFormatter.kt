/*
 * Single-method contract that labels a date relative to a given current date.
 */
package snippet.ui.component

import java.time.LocalDate

internal fun interface DateFormatter {
    fun format(date: LocalDate, nowDate: LocalDate): String
}
