/*
 * Formats times on a two-digit 12-hour clock with English AM/PM, so 14:05 becomes "02:05 PM".
 */
package snippet.ui.component

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal object TimeFormat12h : TimeFormatter {
    private val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)

    override fun format(date: LocalDateTime): String = formatter.format(date)
}
