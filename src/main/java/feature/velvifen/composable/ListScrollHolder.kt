/*
 * Keeps scroll-related values for a lazy list next to its LazyListState: an offset, an anchor
 * index, a header height, an expanded flag and a private drag flag. All of these are Compose
 * state, so readers recompose when they change.
 */
package feature.velvifen.composable

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ListScrollHolder(
    val listState: LazyListState,
) {
    var scrollOffset by mutableIntStateOf(0)
    /**
     * At -1, no index of 0 or more can match in onItemHeightMeasured, because the difference is
     * always negative.
     */
    var anchorIndex by mutableIntStateOf(-1)
    var firstVisibleIndex by mutableIntStateOf(0)
    var headerHeight by mutableIntStateOf(0)
    var expanded by mutableStateOf(false)
    private val dragging = mutableStateOf(false)

    fun updateDragging(
        dragging: Boolean,
    ) {
        this.dragging.value = dragging
    }

    fun updateScrollOffset(
        height: Int,
    ) {
        scrollOffset = height
    }

    fun onItemHeightMeasured(
        index: Int,
        height: Int,
    ) {
        // Record the height of the anchor item or the item just before it.
        val diff = anchorIndex - index
        // With anchorIndex 5, index 5 (diff 0) and index 4 (diff 1) store their height in
        // firstVisibleIndex, while indexes 3 and 6 are ignored.
        if (diff >= 0 && diff < 2) {
            firstVisibleIndex = height
        }
    }
}
