/*
 * Default formatter that passes the millisecond value to TimeUtils2.formatDuration.
 */
package audio.message

import app.util2.TimeUtils2

class DefaultDurationFormatter : DurationFormatter {
    override fun format(milliSeconds: Long): String = TimeUtils2.formatDuration(milliSeconds)
}
