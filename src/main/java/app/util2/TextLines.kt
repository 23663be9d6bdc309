/*
 * Finds line boundaries in text. findLineStart and findLineEnd widen an offset to its enclosing
 * line, and splitLines uses them to return the offsets of every line that overlaps a range.
 */
package app.util2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.model.etc.FirebaseTrackingError

fun CharSequence.findLineEnd(
    start: Int
): Int = indexOf('\n', startIndex = start)
    .takeIf { index -> index != -1 }
    ?: length

fun CharSequence.findLineStart(
    start: Int
): Int = lastIndexOf('\n', startIndex = start - 1)
    .takeIf { index -> index != -1 }
    ?.plus(1)
    ?: 0

fun String.splitLines(
    start: Int = 0,
    end: Int = length
): List<Pair<Int, Int>> {
    if (start > end) return emptyList()
    val actualStart = findLineStart(start)
    val actualEnd = findLineEnd(end)
    // Inconsistent bounds are reported to Crashlytics as an input error, and no lines are returned
    // instead of throwing.
    if (actualStart > actualEnd) {
        val error = FirebaseTrackingError(
            type = FirebaseTrackingError.Type.Input,
            throwable = IndexOutOfBoundsException("string : $this, start : $start, end : $end")
        )
        FirebaseCrashlytics.getInstance().recordException(error)
        return emptyList()
    }
    val text = this
    return buildList {
        var offset = actualStart
        text.substring(
            startIndex = actualStart,
            endIndex = actualEnd
        )
            .split('\n')
            .forEach { line ->
                val actualOffset = if (offset == actualStart) actualStart else offset
                val actualEndIndex = actualOffset + line.length
                // For "ab\ncd" with start 1 and end 4, both lines overlap, giving (0, 2) and (3,
                // 5); end offsets exclude the newline.
                if (actualEndIndex >= start && actualOffset <= end) {
                    add(actualOffset to actualEndIndex)
                }
                offset += line.length + "\n".length
            }
    }
}
