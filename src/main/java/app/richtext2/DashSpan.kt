/*
 * Marks the "- " that starts a bullet item. The item's BulletMarginSpan draws the bullet, so the
 * two characters take no width and draw nothing; editors and converters find bullets by this span.
 */
package app.richtext2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class DashSpan : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }
}
