/*
 * Keeps a FrameLayout at whatever size its parent's measure specs give, and hides it while that
 * height is below a threshold read from XML.
 */
package com.dordavel.channel.desk.android.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import res.Styleables

class CollapsableFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Threshold in pixels from the collapsedHeight attribute; the default 0 means the view is
     * never hidden, since measured heights are never negative.
     */
    private var collapsedHeight = 0

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(
            attrs, Styleables.CollapsableFrameLayout, 0, 0
        )

        try {
            collapsedHeight = array.getDimensionPixelSize(
                Styleables.CollapsableFrameLayout_collapsedHeight,
                collapsedHeight
            )
        } finally {
            // The typed array is recycled in finally so it is released even if reading the
            // dimension throws.
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super still measures the children, but the view's own size is then replaced by the raw
        // spec sizes, whatever the spec modes are.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = widthMeasureSpec.let(MeasureSpec::getSize)
        var height = heightMeasureSpec.let(MeasureSpec::getSize)
        setMeasuredDimension(width, height)

        // Example: with collapsedHeight 48px, a spec height of 30 makes it INVISIBLE and 48 makes
        // it VISIBLE; INVISIBLE keeps the layout slot, unlike GONE.
        visibility = if (height < collapsedHeight) View.INVISIBLE else View.VISIBLE
    }
}
