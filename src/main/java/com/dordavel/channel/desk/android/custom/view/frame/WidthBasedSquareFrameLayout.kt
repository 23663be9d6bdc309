/*
 * Keeps its height equal to its width by passing the width spec for both dimensions, so the height
 * is measured under the parent's width constraint.
 */
package com.dordavel.channel.desk.android.custom.view.frame

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WidthBasedSquareFrameLayout @JvmOverloads constructor(context: Context, attr : AttributeSet? = null, defStyleAttr : Int = 0)
    : FrameLayout(context, attr, defStyleAttr) {

    //
    // Measure
    //

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Set view to a square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
