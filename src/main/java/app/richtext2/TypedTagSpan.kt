/*
 * Replacement span for a typed tag that carries a member role, a name, an optional value and a
 * default name, while handing both its width measurement and its drawing to the wrapped
 * InnerBackgroundSpan with the same arguments.
 */
package app.richtext2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan
import app.tag.TagBackground as InnerBackgroundSpan

class TypedTagSpan(val type: MemberRole, val name: String, val value: String?, val defaultName: String, private val innerBackgroundSpan: InnerBackgroundSpan) : ReplacementSpan(), LineHeightSpan {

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
        innerBackgroundSpan.draw(canvas, text, start, end, x, top, y, bottom, paint)
    }

    /**
     * The body is empty, so although the span is a LineHeightSpan it leaves the line's font
     * metrics as they are.
     */
    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt?
    ) {

    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The width and font metrics reported by the wrapped span become this span's own, and draw
        // passes the same range on, so the two stay consistent.
        return innerBackgroundSpan.getSize(paint, text, start, end, fm)
    }

    enum class MemberRole {
        Manager, Team
    }
}
