/*
 * A vertical LinearLayoutManager that keeps the header of the section at the top of the list
 * pinned there while the section scrolls under it. The adapter tells which positions are headers
 * through StickyHeaderProvider. The pinned header is a view holder of the adapter's own, bound to
 * the last header at or above the first visible row and drawn over the list; the next header
 * pushes it up as it reaches the top.
 */
package com.dordavel.channel.desk.android.custom.view.stickyheaders

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeadersLinearLayoutManager<T>(context: Context) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : StickyHeaderProvider {

    private val stickyHeaderDecoration = StickyHeaderDecoration()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        view.addItemDecoration(stickyHeaderDecoration)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeItemDecoration(stickyHeaderDecoration)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // A new layout follows every data change, so the pinned header is bound again.
        stickyHeaderDecoration.headerPosition = RecyclerView.NO_POSITION
    }

    private inner class StickyHeaderDecoration : RecyclerView.ItemDecoration() {
        private var headerHolder: RecyclerView.ViewHolder? = null
        var headerPosition = RecyclerView.NO_POSITION

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            @Suppress("UNCHECKED_CAST")
            val adapter = parent.adapter as? T ?: return
            val firstChild = parent.getChildAt(0) ?: return
            val firstPosition = parent.getChildAdapterPosition(firstChild)
            if (firstPosition == RecyclerView.NO_POSITION) return
            val position = (firstPosition downTo 0).firstOrNull { adapter.isStickyHeader(it) } ?: return
            val header = headerView(parent, adapter, position)

            var offset = 0
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                val childPosition = parent.getChildAdapterPosition(child)
                if (childPosition > position && adapter.isStickyHeader(childPosition)) {
                    if (child.top < header.height) offset = child.top - header.height
                    break
                }
            }

            canvas.save()
            canvas.translate(parent.paddingLeft.toFloat(), (parent.paddingTop + offset).toFloat())
            header.draw(canvas)
            canvas.restore()
        }

        private fun headerView(parent: RecyclerView, adapter: T, position: Int): View {
            val viewType = adapter.getItemViewType(position)
            val holder = headerHolder?.takeIf { it.itemViewType == viewType }
                ?: adapter.createViewHolder(parent, viewType).also {
                    headerHolder = it
                    headerPosition = RecyclerView.NO_POSITION
                }
            if (headerPosition != position) {
                @Suppress("UNCHECKED_CAST")
                (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
                headerPosition = position
                val view = holder.itemView
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        parent.width - parent.paddingLeft - parent.paddingRight,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
            return holder.itemView
        }
    }
}
