/*
 * Turns a LocalDateTime into the time label shown on each timeline row.
 */
package snippet.ui.component

import java.time.LocalDateTime

internal interface TimeFormatter {
    fun format(date: LocalDateTime): String
}
