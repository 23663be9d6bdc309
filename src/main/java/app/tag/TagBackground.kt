/*
 * Draws a tag's text on a rounded background: the text is measured with the paint it is given,
 * widened by the horizontal padding on both sides, and drawn in textColor over a rounded
 * rectangle of backgroundColor that fills the line's height less the vertical padding.
 */
package app.tag

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class TagBackground(
    private val horizontalPadding: Int,
    private val verticalPadding: Int,
    private val textColor: Int,
    private val backgroundColor: Int,
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt() + horizontalPadding * 2
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val width = paint.measureText(text, start, end) + horizontalPadding * 2
        val rect = RectF(x, (top + verticalPadding).toFloat(), x + width, (bottom - verticalPadding).toFloat())
        val color = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, horizontalPadding * 2f, horizontalPadding * 2f, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)
        paint.color = color
    }
}
