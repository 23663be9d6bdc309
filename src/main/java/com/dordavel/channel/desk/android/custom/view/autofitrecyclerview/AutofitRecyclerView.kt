/*
 * Lays adapter items out in a grid whose column count follows the measured width. The constructor
 * reads an optional column width in pixels and installs a one-span GridLayoutManager. Each
 * onMeasure then divides the width by that column width to reset the span count. setAdapter
 * installs a lookup that asks an ItemTypeProvider adapter for each position's span size.
 */
package com.dordavel.channel.desk.android.custom.view.autofitrecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemTypeProvider
import app.extensions.orDefault
import res.AutofitStyleable
import kotlin.math.max

class AutofitRecyclerView : RecyclerView {
    // Properties
    private var spanCount : Int = 1
    /**
     * Stays -1 when there are no attributes or no value, and any value of 0 or less makes
     * onMeasure keep the grid at one span.
     */
    private var columnWidth = -1
    private var layoutManager: GridLayoutManager? = null

    //
    // Constructor
    //

    constructor(context : Context, attrs: AttributeSet?) : super(context, attrs) {
        // Load attributes
        loadAttributes(context, attrs)
    }

    //
    // Load attributes
    //

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(attrs, intArrayOf(AutofitStyleable.columnWidth)).apply {
                columnWidth = getDimensionPixelSize(0, -1)
                recycle()
            }
        }

        layoutManager = GridLayoutManager(this.context, 1)
        setLayoutManager(layoutManager)
    }

    //
    // Measure
    //

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        if (columnWidth <= 0) return

        // Integer division rounds down and the result is raised to at least one: 1080 px with 300
        // px columns gives 3 spans, and 200 px gives 0, which becomes 1.
        spanCount = max(1, (measuredWidth / columnWidth))
        layoutManager?.setSpanCount(spanCount)
    }

    //
    // Adapter
    //

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)

        // Set item span size
        layoutManager?.spanSizeLookup = ItemSpanSizeLookup(adapter, this)
    }

    //
    // Span size lookup provider
    //

    private class ItemSpanSizeLookup(
            private val adapter: Adapter<*>?,
            private val view: AutofitRecyclerView) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Use the adapter's value, a full row when it gives 0
            if (adapter is ItemTypeProvider) {
                // The provider's value is the span size itself, and view.spanCount is read on
                // every call, so a later measure changes full-row width. A null adapter or any
                // other adapter gives every item one span.
                return adapter.itemTypeAt(position).takeIf { it != 0 }.orDefault(view.spanCount)
            }

            // Default width
            return 1
        }
    }
}
