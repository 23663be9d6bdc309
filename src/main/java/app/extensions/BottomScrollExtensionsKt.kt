/*
 * Turns a LazyListState's layout into a coarse position near the bottom or top of a lazy column.
 * Each remember function wraps a pure compute function in derivedStateOf, so callers recompose
 * only when the resulting enum changes, not on every scrolled pixel. Both compute functions check
 * in the same order: an empty viewport or no visible items gives None, then the scroll-limit flag,
 * then exact-edge geometry, and last an index threshold.
 */
package app.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntSize
import com.dordavel.channel.desk.android.model.enumerate.BottomScrollPosition
import com.dordavel.channel.desk.android.model.enumerate.TopScrollPosition

@Composable
public fun rememberLazyColumnBottomPosition(state: LazyListState, almostLastIndex: Int = 10): BottomScrollPosition {
    // Keyed on both arguments, so a new threshold rebuilds the derived state.
    val bottomScrollPosition by remember(state, almostLastIndex) {
        derivedStateOf {
            computeBottomScrollPosition(state, almostLastIndex)
        }
    }
    return bottomScrollPosition
}

private fun computeBottomScrollPosition(state: LazyListState, almostLastIndex: Int): BottomScrollPosition {
    val layoutInfo = state.layoutInfo
    val visibleItemsInfo = layoutInfo.visibleItemsInfo

    // 아이템 없거나 디스틴스 계산용 아이템 못찾으면 pass
    if (layoutInfo.viewportSize == IntSize.Zero) {
        return BottomScrollPosition.None
    }

    val lastVisibleItem = visibleItemsInfo.lastOrNull() ?: return BottomScrollPosition.None

    // 더 이상 아래로 스크롤할 수 없다면 바닥을 찍은 거임
    if (!state.canScrollForward) {
        return BottomScrollPosition.OnBottom
    }

    // 해당 아이템이 유니크한 최하단 위치라면 OnBottom, 여기까지가 Paging Threashold라면 AlmostBottom
    if (lastVisibleItem.index == layoutInfo.totalItemsCount - 1) {
        // The edge of the last item is checked by position. For example, an item at offset 900
        // with size 100 in a 1000-tall viewport ends at 1000, which is not past 1000, so it is
        // fully visible and counts as OnBottom.
        val lastItemBottom: Int = lastVisibleItem.offset + lastVisibleItem.size
        val viewportEnd: Int = layoutInfo.viewportSize.height
        if (lastItemBottom <= viewportEnd) {
            return BottomScrollPosition.OnBottom
        }
    }

    // With 50 items and a threshold of 10, indexes 40 to 49 give AlmostBottom and index 39 gives
    // None.
    if (lastVisibleItem.index > layoutInfo.totalItemsCount - 1 - almostLastIndex) {
        return BottomScrollPosition.AlmostBottom
    }
    return BottomScrollPosition.None
}

@Composable
public fun rememberLazyColumnTopPosition(state: LazyListState, almostFirstIndex: Int = 2): TopScrollPosition {
    val topScrollPosition by remember(state, almostFirstIndex) {
        derivedStateOf {
            computeTopScrollPosition(state, almostFirstIndex)
        }
    }
    return topScrollPosition
}

private fun computeTopScrollPosition(state: LazyListState, almostTopIndex: Int): TopScrollPosition {
    val layoutInfo = state.layoutInfo
    val visibleItemsInfo = layoutInfo.visibleItemsInfo

    // 아이템 없거나 디스틴스 계산용 아이템 못찾으면 pass
    if (layoutInfo.viewportSize == IntSize.Zero) {
        return TopScrollPosition.None
    }

    val firstVisibleItem = visibleItemsInfo.firstOrNull() ?: return TopScrollPosition.None

    // 더 이상 위로 스크롤할 수 없다면 맨 위
    if (!state.canScrollBackward) {
        return TopScrollPosition.OnTop
    }

    // With the default threshold of 2, a first visible index of 0 or 1 that is not at offset 0
    // falls through to AlmostTop.
    if (firstVisibleItem.index == 0 && firstVisibleItem.offset == 0) {
        return TopScrollPosition.OnTop
    }

    if (firstVisibleItem.index < almostTopIndex) {
        return TopScrollPosition.AlmostTop
    }

    return TopScrollPosition.None
}

/**
 * rememberLazyColumnBottomPosition in the receiver form the list screens call.
 */
@Composable
@JvmName("rememberReceiverLazyColumnBottomPosition")
public fun LazyListState.rememberLazyColumnBottomPosition(almostLastIndex: Int = 10): BottomScrollPosition =
    rememberLazyColumnBottomPosition(this, almostLastIndex)
