/*
 * Declares prefetch hooks for layout and scrolling and a first-visible-item hook as extension
 * functions, so each runs with its receiver in scope.
 */
package ui.lazygrid

import ui.lazygrid.layout.LazyGridNearestRange
import ui.lazygrid.layout.LazyGridScrollState

internal interface LazyGridScrollCallbacks {
    fun LazyGridItemsProvider.prefetchForLayout(layoutInfo: ExpandableState)

    fun LazyGridItemsProvider.prefetchOnScroll(delta: Float, layoutInfo: ExpandableState)

    fun LazyGridScrollState.onFirstVisibleItemChanged(firstVisibleItemIndex: Int)

    /**
     * Defaults to null, so implementers without a nearest range need not override it.
     */
    fun getNearestItemsRange(): LazyGridNearestRange? = null
}
