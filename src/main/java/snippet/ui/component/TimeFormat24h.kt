/*
 * Formats times as two-digit 24-hour hours and minutes: 9:05 PM becomes "21:05".
 */
package snippet.ui.component

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal object TimeFormat24h : TimeFormatter {
    private val formatter = DateTimeFormatter.ofPattern("HH:mm")

    override fun format(date: LocalDateTime): String = formatter.format(date)
}
