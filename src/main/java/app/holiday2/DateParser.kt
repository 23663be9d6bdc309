/*
 * Classifies date text against today in the channel's zone. Unparsable text gives InvalidFormat,
 * today gives Holiday.Today, later dates give Upcoming and earlier ones give PassedDate; with
 * today as day 10, day 9 is PassedDate.
 */
package app.holiday2

import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

fun DateEntry.DATE_FORMATS.parseDate(
    text: String,
    channelTimeZone: DateTimeZone,
    now: LocalDate = LocalDate.now(channelTimeZone),
): DateEntry {
    val parsed = runCatching {
        isoFormatter.withZone(channelTimeZone).parseLocalDate(text)
    }.getOrNull()
    return when {
        parsed == null -> DateEntry.InvalidFormat(text)
        parsed.isEqual(now) -> Holiday.Today(now)
        parsed > now -> Holiday.Upcoming(parsed, text)
        else -> DateEntry.PassedDate(text)
    }
}
