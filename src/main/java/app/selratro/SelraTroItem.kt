/*
 * Turns a chosen SelraTroType into the ordered list of tiles to draw, each tagged with a slot.
 * Full-screen layouts map directly to one or two single tiles. Pinned and responsive layouts pass
 * their items through DalreLinSummaryItemSorter with the visible limit and the previous order, add
 * the visible items as squares and fold the rest into one summary tile.
 */
package app.selratro

import app.dalrelin.sort.DalreLinSummaryItemSorter

interface SelraTroItem {

    val slot: LayoutSlot

    fun isFloating(): Boolean = slot == LayoutSlot.Floating

    fun isSquare(): Boolean = slot == LayoutSlot.Square

    companion object SelraTroItemFactory {

        fun createLayoutItems(
            layoutType: SelraTroType,
            maxVisibleItemCount: Int,
            previousSortedItemIds: List<String>
        ): List<SelraTroItem> {
            return when (layoutType) {
                SelraTroType.Empty -> emptyList()
                is SelraTroType.FullScreen ->
                    listOf(DalreLinSingleItem(LayoutSlot.FullScreen, layoutType.fullScreenItem))
                is SelraTroType.FullScreenWithFloating -> {
                    listOf(
                        DalreLinSingleItem(LayoutSlot.FullScreen, layoutType.fullScreenItem),
                        DalreLinSingleItem(LayoutSlot.Floating, layoutType.floatingItem)
                    )
                }
                is SelraTroType.Pinned -> {
                    // Only the listener items are sorted, so the pinned tile always comes first
                    // and does not count against maxVisibleItemCount.
                    val sortResult = DalreLinSummaryItemSorter.sortItems(
                        items = layoutType.listenerItems,
                        maxVisibleItemCount = maxVisibleItemCount,
                        previousSortedItemIds = previousSortedItemIds
                    )

                    buildList<SelraTroItem> {
                        add(DalreLinSingleItem(LayoutSlot.Pinned, layoutType.pinnedItem))
                        addAll(sortResult.visibleItems.map { DalreLinSingleItem(LayoutSlot.Square, it) })
                        // Items beyond the visible count are collapsed into one summary tile
                        sortResult.summaryItems?.takeIf { it.isNotEmpty() }?.let {
                            add(DalreLinSummarizedItem(it))
                        }
                    }
                }
                is SelraTroType.Responsive -> {
                    // Same as pinned but with no pinned tile, so every item competes for the
                    // visible squares.
                    val sortResult = DalreLinSummaryItemSorter.sortItems(
                        items = layoutType.items,
                        maxVisibleItemCount = maxVisibleItemCount,
                        previousSortedItemIds = previousSortedItemIds
                    )

                    buildList<SelraTroItem> {
                        addAll(sortResult.visibleItems.map { DalreLinSingleItem(LayoutSlot.Square, it) })
                        sortResult.summaryItems?.takeIf { it.isNotEmpty() }?.let {
                            add(DalreLinSummarizedItem(it))
                        }
                    }
                }
            }
        }
    }
}
