/*
 * Scroll listener for paged vertical lists: while the list scrolls down, it asks for the next page
 * once the last visible row comes within visibleThreshold rows of the end. Callers guard against
 * loading a page twice or past the last page.
 */
package com.dordavel.channel.desk.android.custom.view.handler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class InfiniteScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 5,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisiblePosition >= layoutManager.itemCount - 1 - visibleThreshold) {
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
