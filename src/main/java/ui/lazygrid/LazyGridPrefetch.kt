package ui.lazygrid

/**
 * Creates the default prefetch strategy for lazy grids.
 *
 * @param nestedPrefetchItemCount The number of items to prefetch when in nested mode.
 */
internal fun lazyGridPrefetchStrategy(
    nestedPrefetchItemCount: Int = 2
): LazyGridScrollCallbacks = LazyGridPrefetchStrategy(nestedPrefetchItemCount)
