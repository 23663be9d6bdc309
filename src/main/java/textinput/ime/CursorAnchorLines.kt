/*
 * Adds the bounds of every layout line from the top to the bottom of the inner field bounds to a
 * CursorAnchorInfo builder, then returns that same builder.
 */
package textinput.ime

import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

object CursorAnchorLines {
    @JvmStatic
    fun addVisibleLineBounds(
        builder: CursorAnchorInfo.Builder,
        textLayoutResult: TextLayoutResult,
        innerTextFieldBounds: Rect
    ): CursorAnchorInfo.Builder {
        if (innerTextFieldBounds.s()) {
            return builder
        }
        // If n() is 0, then n() - 1 is -1 and is raised to 0, so both ends clamp to 0. A start
        // above the end runs no iterations.
        val lastLineIndex = (textLayoutResult.n() - 1).coerceAtLeast(0)
        val start = textLayoutResult
            .r(innerTextFieldBounds.m())
            .coerceIn(0, lastLineIndex)
        val end = textLayoutResult
            .r(innerTextFieldBounds.e())
            .coerceIn(0, lastLineIndex)
        for (lineIndex in start..end) {
            builder.addVisibleLineBounds(
                textLayoutResult.s(lineIndex),
                textLayoutResult.v(lineIndex),
                textLayoutResult.t(lineIndex),
                textLayoutResult.m(lineIndex)
            )
        }
        return builder
    }
}
