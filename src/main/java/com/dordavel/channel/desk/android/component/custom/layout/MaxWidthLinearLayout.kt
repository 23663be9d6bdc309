/*
 * A LinearLayout whose measured width is capped by a styled maxWidth attribute and is otherwise
 * measured as usual.
 */
package com.dordavel.channel.desk.android.component.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.res.SummaryPanel

class MaxWidthLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var maxWidth = Integer.MAX_VALUE

    init {
        val a = context.theme.obtainStyledAttributes(attrs, SummaryPanel.maxWidthLinearLayout, 0, 0)
        maxWidth = try {
            a.getDimensionPixelSize(SummaryPanel.maxWidthLinearLayoutMaxWidth, maxWidth)
        } finally {
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is clamped only when 0 < maxWidth < the offered size, and the spec keeps its
        // mode. With maxWidth 600 and 1080 offered, it measures at 600. A missing attribute leaves
        // MAX_VALUE, so the width is never clamped.
        super.onMeasure(
            if (maxWidth in 1..(MeasureSpec.getSize(widthMeasureSpec) - 1)) {
                MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec))
            } else widthMeasureSpec, heightMeasureSpec
        )
    }
}
