/*
 * Declares a single lookup that returns the item info laid out in a given grid line.
 */
package ui.lazygrid

import ui.lazygrid.layout.LazyGridItemInfo

/**
 * Provides the items of a grid line, used by [LazyGridScrollCallbacks] for prefetching.
 */
internal interface LazyGridItemsProvider {

    fun getItemsInLine(lineIndex: Int) : List<LazyGridItemInfo.Item>
}
