/*
 * True only when the lazy list's last visible item is its final item; an empty list gives false.
 */
package app.reader

import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.isLastPage(): Boolean {
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
    return lastVisibleItem != null && lastVisibleItem.index == layoutInfo.totalItemsCount - 1
}
