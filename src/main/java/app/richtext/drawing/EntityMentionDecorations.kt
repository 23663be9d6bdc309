/*
 * Draws rounded backgrounds behind mention spans of a laid-out text. Each mention's range is
 * clamped to the text, and its color is chosen by mention type and by whether it names the current
 * manager. Rects follow the text layout's own line geometry, each padded horizontally and as tall
 * as its line.
 */
package app.richtext.drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import app.ir.render2.MentionDisplayInfo
import app.richtext3.AssigneeType
import app.richtext3.RichTextColors

/**
 * Draws rounded rect backgrounds for @mention entity spans.
 * A mention wrapped across lines gets a separate rect for each line segment.
 */
internal fun DrawScope.drawEntityMentionBackgrounds(
    layout: TextLayoutResult,
    mentionDisplayInfos: List<MentionDisplayInfo>,
    colors: RichTextColors,
    myManagerId: String?,
    horizontalPadding: Dp,
    cornerRadius: Dp,
) {
    val textLength = layout.layoutInput.text.length
    val horizontalPaddingPx = horizontalPadding.toPx()
    val cornerRadiusPx = cornerRadius.toPx()

    for (info in mentionDisplayInfos) {
        // Ranges starting at or past the end of the text are skipped. The end is clamped to the
        // last character, so with a text length of 10, a range of 8..15 is drawn over 8..9. Ranges
        // whose start lies beyond the clamped end draw nothing.
        if (info.range.first >= textLength) continue
        val clampedEnd = info.range.last.coerceAtMost(textLength - 1)
        if (info.range.first >= clampedEnd + 1) continue

        val bgColor = resolveMentionBackgroundColor(info.type, info.mentionId, colors, myManagerId)

        // Comparing the lines of the first and last characters decides whether the mention wraps.
        val startLine = layout.getLineForOffset(info.range.first)
        val endLine = layout.getLineForOffset(clampedEnd)

        if (startLine == endLine) {
            // Single line
            val startX = layout.getHorizontalPosition(info.range.first, usePrimaryDirection = true)
            // clampedEnd + 1 is the offset after the last character, so endX is that character's
            // trailing edge.
            val endX = layout.getHorizontalPosition(clampedEnd + 1, usePrimaryDirection = true)
            drawRoundRect(
                color = bgColor,
                topLeft = Offset(startX - horizontalPaddingPx, layout.getLineTop(startLine)),
                size = Size(
                    width = endX - startX + 2 * horizontalPaddingPx,
                    height = layout.getLineBottom(startLine) - layout.getLineTop(startLine),
                ),
                cornerRadius = CornerRadius(cornerRadiusPx),
            )
        } else {
            // Multi-line: draw a rect for each line segment
            for (line in startLine..endLine) {
                // The first segment starts at the mention and later ones start at the line's left.
                // The last segment ends at the mention and earlier ones end at the line's right,
                // so middle lines are covered fully.
                val lineLeft = if (line == startLine) {
                    layout.getHorizontalPosition(info.range.first, usePrimaryDirection = true)
                } else {
                    layout.getLineLeft(line)
                }
                val lineRight = if (line == endLine) {
                    layout.getHorizontalPosition(clampedEnd + 1, usePrimaryDirection = true)
                } else {
                    layout.getLineRight(line)
                }
                drawRoundRect(
                    color = bgColor,
                    topLeft = Offset(lineLeft - horizontalPaddingPx, layout.getLineTop(line)),
                    size = Size(
                        width = lineRight - lineLeft + 2 * horizontalPaddingPx,
                        height = layout.getLineBottom(line) - layout.getLineTop(line),
                    ),
                    cornerRadius = CornerRadius(cornerRadiusPx),
                )
            }
        }
    }
}

// Team mentions and mentions of the current manager (other than @all / @alf) get their own colors
private fun resolveMentionBackgroundColor(
    type: AssigneeType?,
    id: String?,
    colors: RichTextColors,
    myManagerId: String?,
): Color {
    // The team check runs first, so a team mention whose id equals myManagerId still gets the team
    // color.
    if (type == AssigneeType.TEAM) {
        return colors.teamMentionBackgroundColor
    }
    // The ids "all" and "alf" never get the personal color, and a null myManagerId disables it
    // entirely.
    if (id != "all" && id != "alf" && myManagerId != null && id == myManagerId) {
        return colors.myMentionBackgroundColor
    }
    // Every other case, including a null type or id, uses the default mention color.
    return colors.mentionBackgroundColor
}
