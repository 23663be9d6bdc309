/*
 * Caps a ScrollView's height at a styled maxHeight attribute, which is read once at construction.
 * Each measure pass replaces a larger offered height with an AT_MOST limit at that cap.
 */
package com.dordavel.channel.desk.android.component.custom.max_height_scroll_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import app.res.SummaryPanel

class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {
    private val maxHeight: Int
    
    init {
        var maxHeight = Integer.MAX_VALUE

        val a = context.theme.obtainStyledAttributes(attrs, SummaryPanel.MaxHeightScrollView, 0, 0)
        try {
            maxHeight = a.getDimensionPixelSize(SummaryPanel.MaxHeightScrollView_maxHeight, maxHeight)
        } finally {
            a.recycle()
        }
        this.maxHeight = maxHeight
    }

    /**
     * Measures again after the content changed, so the height follows it up to maxHeight.
     */
    fun refreshHeight() {
        requestLayout()
    }

    fun scrollToBottom() {
        // Posting waits until queued layout has run, so the scroll reaches the bottom of newly
        // added content.
        post { fullScroll(View.FOCUS_DOWN) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            // Integer.MAX_VALUE means no cap. Example: maxHeight 300 px and the parent offers 800
            // px; AT_MOST 300 keeps 120 px of content at 120 px and stops taller content at 300
            // px.
            if (maxHeight != Integer.MAX_VALUE && heightSize > maxHeight) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } catch (e: Exception) {
            throw e
        }
    }
}
