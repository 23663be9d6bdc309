/*
 * Prints a millisecond duration by a small pattern: H is the hours, mm and ss the minutes and
 * seconds on two digits, m the minutes without padding (all the minutes when the pattern has no
 * hours). For example 83,000 ms with "m:ss" gives "1:23" and 3,723,000 ms with "H:mm:ss" gives
 * "1:02:03".
 */
package duration

fun Long.formatAndroidDuration(pattern: String): String {
    val totalSeconds = this / 1000
    val hours = totalSeconds / 3600
    val minutes = if (pattern.contains('H')) (totalSeconds % 3600) / 60 else totalSeconds / 60
    val seconds = totalSeconds % 60
    return pattern
        .replace("H", hours.toString())
        .replace("mm", "%02d".format(minutes))
        .replace("m", minutes.toString())
        .replace("ss", "%02d".format(seconds))
}
