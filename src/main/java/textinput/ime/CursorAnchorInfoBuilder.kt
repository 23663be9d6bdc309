/*
 * Fills a reused CursorAnchorInfo.Builder from the selection, composition, text layout and bounds,
 * then builds the result. buildCursorAnchorInfo is the entry point. It resets the builder and sets
 * the matrix and selection. It then adds only the parts whose include flag is on: the insertion
 * marker, the composing text with its character bounds, editor bounds and line bounds. Every
 * helper changes and returns the same builder, and visibility flags are judged against
 * innerTextFieldBounds.
 */
package textinput.ime

import android.graphics.Matrix
import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

object CursorAnchorInfoBuilder {
    private fun addCharacterBounds(
        builder: CursorAnchorInfo.Builder,
        startOffset: Int,
        endOffset: Int,
        textLayoutResult: TextLayoutResult,
        innerTextFieldBounds: Rect
    ): CursorAnchorInfo.Builder {
        // Holds four floats per character in the range startOffset until endOffset, filled in one
        // call and read back in groups of four. For offsets 3 until 7 the array holds 16 floats,
        // and offset 5 reads indices 8 to 11.
        val rectTransformedCoordinatesArray =
            FloatArray((endOffset - startOffset) * 4)

        textLayoutResult.w().c(
            TextRange(startOffset, endOffset),
            rectTransformedCoordinatesArray,
            0
        )

        for (offset in startOffset until endOffset) {
            val i = offset - startOffset
            val char =
                Rect(
                    rectTransformedCoordinatesArray[4 * i],
                    rectTransformedCoordinatesArray[4 * i + 1],
                    rectTransformedCoordinatesArray[4 * i + 2],
                    rectTransformedCoordinatesArray[4 * i + 3]
                )

            var flags = 0
            if (innerTextFieldBounds.t(char)) {
                flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
            }
            // A character is flagged as partly invisible when either its (j(), m()) corner or its
            // (k(), e()) corner falls outside the field bounds, so it can carry the visible and
            // invisible flags together.
            if (!BoundsUtil.isWithin(innerTextFieldBounds, char.j(), char.m()) ||
                !BoundsUtil.isWithin(innerTextFieldBounds, char.k(), char.e())
            ) {
                flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
            }
            if (textLayoutResult.c(offset) == ResolvedTextDirection.Rtl) {
                flags = flags or CursorAnchorInfo.FLAG_IS_RTL
            }
            builder.addCharacterBounds(
                offset,
                char.j(),
                char.m(),
                char.k(),
                char.e(),
                flags
            )
        }
        return builder
    }

    @JvmStatic
    fun buildCursorAnchorInfo(
        builder: CursorAnchorInfo.Builder,
        text: CharSequence,
        selection: TextRange,
        composition: TextRange?,
        textLayoutResult: TextLayoutResult,
        matrix: Matrix,
        innerTextFieldBounds: Rect,
        decorationBoxBounds: Rect,
        includeInsertionMarker: Boolean,
        includeCharacterBounds: Boolean,
        includeEditorBounds: Boolean,
        includeLineBounds: Boolean
    ): CursorAnchorInfo {
        // Clears whatever an earlier call left in the reused builder, so nothing carries over
        // between builds.
        builder.reset()
        builder.setMatrix(matrix)
        val selectionStart = selection.l()
        val selectionEnd = selection.k()
        builder.setSelectionRange(selectionStart, selectionEnd)
        if (includeInsertionMarker) {
            addInsertionMarker(
                builder,
                selectionStart,
                textLayoutResult,
                innerTextFieldBounds
            )
        }
        if (includeCharacterBounds) {
            // A missing composition becomes -1 to -1, which the range check rejects; an empty one
            // such as 4 to 4 is rejected too.
            val compositionStartOffset = composition?.l() ?: -1
            val compositionEndOffset = composition?.k() ?: -1
            if (compositionStartOffset in 0..<compositionEndOffset) {
                builder.setComposingText(
                    compositionStartOffset,
                    text.subSequence(
                        compositionStartOffset,
                        compositionEndOffset
                    )
                )
                addCharacterBounds(
                    builder,
                    compositionStartOffset,
                    compositionEndOffset,
                    textLayoutResult,
                    innerTextFieldBounds
                )
            }
        }

        // Editor bounds need API 33 and visible line bounds need API 34; on older versions these
        // include flags are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (includeEditorBounds) {
                ChatMessage.addEditorBounds(builder, decorationBoxBounds)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (includeLineBounds) {
                CursorAnchorLines.addVisibleLineBounds(
                    builder,
                    textLayoutResult,
                    innerTextFieldBounds
                )
            }
        }

        return builder.build()
    }

    /**
     * Places the insertion marker at selectionStart; a negative start leaves the builder
     * untouched.
     */
    private fun addInsertionMarker(
        builder: CursorAnchorInfo.Builder,
        selectionStart: Int,
        textLayoutResult: TextLayoutResult,
        innerTextFieldBounds: Rect
    ): CursorAnchorInfo.Builder {
        if (selectionStart < 0) return builder
        val cursorRect = textLayoutResult.e(selectionStart)
        // The upper bound is the layout width, packed in the high 32 bits of the size
        val cursorLeft = cursorRect.j().coerceIn(
            0f, (textLayoutResult.B() shr 32).toInt().toFloat()
        )
        // The marker counts as visible if its top or bottom point at the clamped x lies in the
        // field, and as partly invisible if either does not. A cursor half scrolled out gets both
        // flags.
        val cursorTopVisible = BoundsUtil.isWithin(
            innerTextFieldBounds,
            cursorLeft,
            cursorRect.m()
        )
        val cursorBottom = cursorRect.e()
        val cursorBottomVisible = BoundsUtil.isWithin(
            innerTextFieldBounds,
            cursorLeft,
            cursorBottom
        )
        val cursorIsRtl = textLayoutResult.c(selectionStart) == ResolvedTextDirection.Rtl
        var markerFlag = 0
        if (cursorTopVisible || cursorBottomVisible) {
            markerFlag = markerFlag or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
        }
        if (!cursorTopVisible || !cursorBottomVisible) {
            markerFlag = markerFlag or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
        }
        if (cursorIsRtl) {
            markerFlag = markerFlag or CursorAnchorInfo.FLAG_IS_RTL
        }
        // The bottom is passed as both the baseline and the line bottom.
        builder.setInsertionMarkerLocation(
            cursorLeft,
            cursorRect.m(),
            cursorBottom,
            cursorBottom,
            markerFlag
        )
        return builder
    }
}
