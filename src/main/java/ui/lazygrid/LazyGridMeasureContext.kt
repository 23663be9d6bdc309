/*
 * Extends the grid layout scope with the span provider, pinned items and measured items that grid
 * measuring reads.
 */
package ui.lazygrid

import androidx.collection.IntList
import ui.lazygrid.layout.LazyGridLayoutScope
import ui.lazygrid.layout.LazyGridMeasuredItems

internal interface LazyGridMeasureContext : LazyGridLayoutScope {
    /**
     * [LazyGridSpanLayoutProvider] for spans calculations.
     */
    val spanLayoutProvider: LazyGridSpanLayoutProvider

    val pinnedItems: IntList

    val measureResult: LazyGridMeasuredItems
}
