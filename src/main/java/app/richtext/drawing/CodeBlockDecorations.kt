/*
 * Paints code blocks over an already laid-out text. Each range's first line serves as a header,
 * with the label on the left and the edit action on the right. The block's own code, measured
 * separately, is drawn in a clipped area below that line. Code taller than the cap is cut off and
 * faded into the background. The returned list holds one edit-action rect per drawn block, in
 * range order. createTintedBitmap renders a drawable resource into a square, color-tinted bitmap
 * of the kind editIconBitmap accepts.
 */
package app.richtext.drawing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kotlin.math.max

/**
 * Draws code block decorations (rounded background, border, clipped code text,
 * label and edit action) for each code block range.
 *
 * Each code block uses its own content from [codeTexts] (1:1 mapping via index).
 * When content height exceeds [maxContentHeight], the code is clipped
 * and a gradient overlay is shown at its bottom.
 *
 * Returns the bounds of the drawn edit actions.
 */
internal fun DrawScope.drawCodeBlockDecorations(
    layout: TextLayoutResult,
    codeBlockRanges: List<IntRange>,
    codeTexts: List<String>,
    codeTextMeasurer: TextMeasurer,
    codeTextStyle: TextStyle,
    maxContentHeight: Dp,
    backgroundColor: Color,
    borderColor: Color,
    cornerRadius: Dp,
    paddingVertical: Dp,
    paddingHorizontal: Dp,
    codeLabelResult: TextLayoutResult,
    editLabelResult: TextLayoutResult,
    editIconBitmap: ImageBitmap?,
): List<Rect> {
    // The icon size and spacing are fixed in dp, so they ignore the padding and label arguments.
    val editIconSize = 16.dp
    val editIconSpacing = 4.dp
    val textLength = layout.layoutInput.text.length
    val cornerRadiusPx = cornerRadius.toPx()
    val verticalPaddingPx = paddingVertical.toPx()
    val horizontalPaddingPx = paddingHorizontal.toPx()
    val borderWidthPx = 1.dp.toPx()
    val maxContentHeightPx = maxContentHeight.toPx()
    val gradientHeightPx = 32.dp.toPx()
    // Skipped ranges add no rect, so an index in the result matches an index in codeBlockRanges
    // only when no range before it was skipped.
    val rects = mutableListOf<Rect>()

    // idx pairs each range with the codeTexts entry at the same position. A range with no matching
    // entry draws an empty code area.
    codeBlockRanges.forEachIndexed { idx, range ->
        if (range.isEmpty()) return@forEachIndexed
        // Ranges that are empty or start past the end of the text draw nothing.
        if (range.first >= textLength) return@forEachIndexed

        // Only the line holding the range start is used, and its top and bottom frame the header
        // row. coerceAtMost keeps the offset inside the text.
        val line = layout.getLineForOffset(range.first.coerceAtMost(textLength - 1))

        val top = layout.getLineTop(line)
        val bottom = layout.getLineBottom(line)

        // Measure this code block's text with its own content
        val blockContent = if (idx in codeTexts.indices) codeTexts[idx] else ""
        // The code wraps within the current draw width, floored at 1 px.
        val codeLayout = codeTextMeasurer.measure(
            text = blockContent,
            style = codeTextStyle,
            constraints = Constraints(maxWidth = size.width.toInt().coerceAtLeast(1)),
        )
        val fullContentHeight = codeLayout.size.height.toFloat()

        // Example: with 300 px of measured code and a 200 px cap, contentHeight is 200 and
        // isScrollable is true. With 150 px of code, contentHeight is 150 and nothing fades.
        val contentHeight = fullContentHeight.coerceAtMost(maxContentHeightPx)
        val isScrollable = fullContentHeight > maxContentHeightPx

        // The box reaches horizontalPaddingPx past both sides of the text area. Its height covers
        // the header line, the visible code and one bottom padding. With top 0, bottom 40,
        // contentHeight 200 and padding 8, the height is 248.
        val left = -horizontalPaddingPx
        val inlineCodeWidth = size.width + horizontalPaddingPx * 2
        val inlineCodeHeight = (bottom + contentHeight + verticalPaddingPx) - top

        // The fill is drawn before the 1 dp stroke on the same rect, so the border stays on top.
        drawRoundRect(
            color = backgroundColor,
            topLeft = Offset(left, top),
            size = Size(inlineCodeWidth, inlineCodeHeight),
            cornerRadius = CornerRadius(cornerRadiusPx),
        )
        drawRoundRect(
            color = borderColor,
            topLeft = Offset(left, top),
            size = Size(inlineCodeWidth, inlineCodeHeight),
            cornerRadius = CornerRadius(cornerRadiusPx),
            style = Stroke(width = borderWidthPx),
        )
        // The code area begins right below the header line and spans the full padded width.
        val contentLeft = -horizontalPaddingPx
        val contentTop = bottom
        val contentRight = contentLeft + inlineCodeWidth
        val contentBottom = contentTop + contentHeight

        // The clip hides code past the cap. The text itself starts at x 0, aligned with the
        // surrounding text rather than with the box edge.
        clipRect(
            left = contentLeft,
            top = contentTop,
            right = contentRight,
            bottom = contentBottom,
        ) {
            drawText(
                textLayoutResult = codeLayout,
                topLeft = Offset(0f, contentTop),
            )
        }

        // The fade runs from transparent to the background over the last 32 dp of the visible
        // code. With contentTop 40 and contentHeight 200, it covers 208 to 240 at 1 px per dp.
        if (isScrollable) {
            val fadeTop = contentTop + contentHeight - gradientHeightPx
            drawRect(
                brush = Brush.verticalGradient(
                    listOf(Color.Transparent, backgroundColor),
                    fadeTop,
                    contentBottom,
                ),
                topLeft = Offset(contentLeft, fadeTop),
                size = Size(inlineCodeWidth, gradientHeightPx),
            )
        }

        // Label vertically centered on the code block's first line
        val labelVerticalCenter = top + ((bottom - top) - codeLabelResult.size.height) / 2f

        // The code label sits at the left of the text area, opposite the right-aligned edit
        // action.
        drawText(
            textLayoutResult = codeLabelResult,
            topLeft = Offset(0f, labelVerticalCenter),
        )

        // Edit label + optional edit icon, right-aligned within inline code
        val editIconSizePx = editIconSize.toPx()
        // Without a bitmap, the icon width and spacing drop to 0, so only the label is measured
        // and right-aligned. With a bitmap and a 30 px label at 1 px per dp, the total is 16 + 4 +
        // 30 = 50.
        val editIconSpace = if (editIconBitmap != null) editIconSpacing.toPx() else 0f
        val editIconWidth = if (editIconBitmap != null) editIconSizePx else 0f
        val totalEditWidth = editIconWidth + editIconSpace + editLabelResult.size.width.toFloat()
        val editTotalHeight = if (editIconBitmap != null) max(editLabelResult.size.height.toFloat(), editIconSizePx) else editLabelResult.size.height.toFloat()
        // The edit item's height is the taller of the label and the icon, and it is centered on
        // the header line.
        val editItemTop = top + ((bottom - top) - editTotalHeight) / 2f
        // The right edge is flush with the text area width, not with the padded box edge.
        val editItemLeft = size.width - totalEditWidth

        // Draw edit icon if available
        if (editIconBitmap != null) {
            // The icon is centered within the edit item. toInt truncates its offset and size to
            // whole pixels.
            val iconTop = editItemTop + (editTotalHeight - editIconSizePx) / 2f
            drawImage(
                image = editIconBitmap,
                dstOffset = IntOffset(editItemLeft.toInt(), iconTop.toInt()),
                dstSize = IntSize(editIconSizePx.toInt(), editIconSizePx.toInt()),
            )
        }

        // Draw edit label after icon
        val labelLeft = editItemLeft + editIconWidth + editIconSpace
        val labelTop = editItemTop + (editTotalHeight - editLabelResult.size.height.toFloat()) / 2f
        drawText(
            textLayoutResult = editLabelResult,
            topLeft = Offset(labelLeft, labelTop),
        )

        // The rect spans the whole edit item, including the icon and spacing.
        rects.add(Rect(top = editItemTop, bottom = editItemTop + editTotalHeight, left = editItemLeft, right = editItemLeft + totalEditWidth))
    }

    return rects
}

/**
 * Creates a tinted [ImageBitmap] of [sizeDp] from a drawable resource,
 * or null if the drawable can't be loaded.
 */
internal fun createTintedBitmap(context: Context, resId: Int, tintColor: Color, sizeDp: Int): ImageBitmap? {
    // mutate gives this drawable its own state, so the color filter set below does not change
    // other drawables loaded from the same resource.
    val drawable = ContextCompat.getDrawable(context, resId)?.mutate() ?: return null
    // The size in dp is scaled by screen density and truncated. For example, 16 dp at density 2.75
    // gives 44 px.
    val sizePx = (sizeDp * context.resources.displayMetrics.density).toInt()
    drawable.setBounds(0, 0, sizePx, sizePx)
    // SRC_IN keeps the drawable's alpha shape and replaces its colors with tintColor.
    drawable.colorFilter = PorterDuffColorFilter(tintColor.toArgb(), PorterDuff.Mode.SRC_IN)
    // The drawable paints into this bitmap through a Canvas that wraps it.
    val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    return bitmap.asImageBitmap()
}
