/*
 * Renders a LazyColumn with reverseLayout, so item 0 sits at the bottom edge. Each item is wrapped
 * in a Box whose measured height drives an effect for that item, which scrolls the shared
 * lazyListState by the change in height. Extension helpers read the same lazyListState to report
 * whether the list rests at the bottom, swap top and bottom positions to match the flipped layout,
 * and jump back to item 0.
 */
package chat.lazycolumn

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import app.extensions.rememberLazyColumnBottomPosition
import app.extensions.rememberLazyColumnTopPosition
import com.dordavel.channel.desk.android.model.enumerate.BottomScrollPosition
import com.dordavel.channel.desk.android.model.enumerate.TopScrollPosition
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import log.content.MessageItem2

@Composable
internal fun ChatLazyColumn(
    state: ReversedListState,
    items: ImmutableList<MessageItem2>,
    modifier: Modifier = Modifier,
    emptyContent: @Composable () -> Unit,
    content: @Composable (index: Int, item: MessageItem2, next: MessageItem2?, previous: MessageItem2?) -> Unit,
) {
    // A fresh immutable copy is built only when a different items instance arrives.
    val immutableItems = remember(items) {
        items.toList().toImmutableList()
    }

    // The lambda is remembered, so LazyColumn gets the same content object until one of these
    // inputs changes.
    val lazyColumnContent: LazyListScope.() -> Unit = remember(state, immutableItems, emptyContent, content) {
        {
            if (immutableItems.isEmpty()) {
                item {
                    emptyContent()
                }
            } else {
                // Items are keyed by item.key. A null contentType puts every row in one reuse
                // pool.
                itemsIndexed(
                    items = immutableItems,
                    contentType = { _, _ -> null },
                    key = { _, item -> item.key }
                ) { index, item ->
                    val next = immutableItems.getOrNull(index + 1)
                    // Neighbours are taken by list index. Under reverseLayout, next (index + 1) is
                    // drawn above this item.
                    val previous = immutableItems.getOrNull(index - 1)
                    // Despite its name, firstVisibleIndex holds this item's last measured height
                    // in pixels, written by onSizeChanged below.
                    var firstVisibleIndex by remember { mutableIntStateOf(0) }

                    // Scrolls by the change of this item's measured height so the list stays anchored.
                    LaunchedEffect(Unit) {
                        // A value of 0 means no height has been recorded yet, so the first
                        // measurement never scrolls.
                        var previousIndex = 0
                        snapshotFlow { firstVisibleIndex }
                            .collectLatest {
                                // If a height goes from 120 to 180, the list scrolls by 60.
                                // collectLatest drops a pending scroll when a newer height
                                // arrives.
                                if (previousIndex != 0 && it != previousIndex) {
                                    state.lazyListState.scrollBy((it - previousIndex).toFloat())
                                }
                                previousIndex = it
                            }
                    }

                    Box(
                        modifier = Modifier
                            .onSizeChanged {
                                firstVisibleIndex = it.height
                            },
                        propagateMinConstraints = false,
                    ) {
                        // The index given to content counts from the other end: with 5 items, list
                        // index 0 is passed as 4.
                        content(immutableItems.size - index - 1, item, next, previous)
                    }
                }
            }
        }
    }

    LazyColumn(
        state = state.lazyListState,
        modifier = modifier,
        reverseLayout = true,
        verticalArrangement = Arrangement.Top,
        content = lazyColumnContent
    )
}

/**
 * Item 0 at offset 0 is the bottom under reverseLayout. An empty list, or any exception raised
 * while reading the state, also counts as bottom.
 */
internal val ReversedListState.isOnBottom: Boolean
    get() {
        return runCatching {
            val lazyListState = this.lazyListState
            if (lazyListState.layoutInfo.totalItemsCount == 0) return true
            lazyListState.firstVisibleItemIndex == 0 && lazyListState.firstVisibleItemScrollOffset == 0
        }.getOrElse { true }
    }

/**
 * The reversed layout flips direction, so the top position of the underlying list is reported as
 * the bottom position. The threshold is passed through unchanged.
 */
@Composable
internal fun rememberChatLazyColumnBottomPosition(state: ReversedListState, threshold: Int = 2) =
    with(rememberLazyColumnTopPosition(state.lazyListState, threshold)) {
        when (this) {
            TopScrollPosition.None -> BottomScrollPosition.None
            TopScrollPosition.AlmostTop -> BottomScrollPosition.AlmostBottom
            TopScrollPosition.OnTop -> BottomScrollPosition.OnBottom
        }
    }

/**
 * This is the mirror of the helper above: the underlying bottom position is reported as the top.
 */
@Composable
internal fun rememberChatLazyColumnTopPosition(state: ReversedListState, threshold: Int = 2) =
    with(state.lazyListState.rememberLazyColumnBottomPosition(threshold)) {
        when (this) {
            BottomScrollPosition.None -> TopScrollPosition.None
            BottomScrollPosition.AlmostBottom -> TopScrollPosition.AlmostTop
            BottomScrollPosition.OnBottom -> TopScrollPosition.OnTop
        }
    }

/**
 * Index 0 is the item that reverseLayout places at the bottom edge.
 */
internal suspend fun ReversedListState.scrollToLatest() = this.lazyListState.scrollToItem(0, 0)
