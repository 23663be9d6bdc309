/*
 * Extends Layout with a line lookup that lets the caller pick which side of a line boundary an
 * offset belongs to.
 */
package app.layout

import android.text.Layout

/**
 * Returns the line for [offset], resolving offsets that sit on a line boundary.
 *
 * @param offset The character offset to look up.
 * @param upstream At a line start, whether to take the preceding line (true); at a line end,
 * whether to stay on the current line (true) or take the following one (false).
 * @return The resolved line index.
 */
fun Layout.adjustLineForOffset(offset: Int, upstream: Boolean): Int {
    // Offsets at or before the start resolve to the first line, and offsets at or past the text
    // end resolve to the last line.
    if (offset <= 0) return 0
    if (offset >= text.length) return lineCount - 1
    var line = getLineForOffset(offset)
    val lineStart = getLineStart(line)
    val lineEnd = getLineEnd(line)

    if (lineStart == offset || lineEnd == offset) {
        // On the boundary between lines - choose based on upstream
        if (lineStart == offset) {
            if (upstream) line--
        } else {
            // lineEnd == offset
            if (!upstream) line++
        }
    }

    return line
}
