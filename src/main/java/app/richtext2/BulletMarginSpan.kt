/*
 * Indents every line of a paragraph by textLeadingMargin and draws a filled circle bullet only on
 * the line where the span itself starts.
 */
package app.richtext2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletMarginSpan(private val textLeadingMargin: Int = 40, private val bulletLeadingMargin: Int = 20) : LeadingMarginSpan {

    init {
        // The bullet is drawn inside the text indent, so the text margin may not be smaller than
        // the bullet margin.
        require(textLeadingMargin >= bulletLeadingMargin)
    }

    override fun drawLeadingMargin(canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout) {
        if (text is Spanned && text.getSpanStart(this) == start) {
            // The radius is an eighth of the text size: at 16px text it is 2px, so with the
            // default bullet margin of 20 the centre lies 18px from x, in the direction given by
            // dir.
            val radius = 0.125f * paint.textSize
            val cx = x + dir.toFloat() * (bulletLeadingMargin.toFloat() - radius)
            val cy = (top + (bottom - layout.spacingAdd * layout.spacingMultiplier)) / 2f
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return textLeadingMargin
    }
}
