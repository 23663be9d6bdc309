/*
 * Keeps a lazy message list pinned to its newest entry while a header above it changes height, and
 * pads the list so a newly appended message can reach the top. rememberVelviFenAutoScrollState
 * wraps one LazyListState in a ListScrollHolder and runs three effects, keyed on messages, header
 * height and dragging, that share the holder's anchorIndex, headerHeight, expanded and first-visible
 * fields. VelviFenAutoScrollSpacer reads the same fields to size its padding, and
 * autoScrollByLastIndexChanged runs the retried scroll to a new item.
 */
package feature.velvifen.composable

import app.component.VerticalSpacer
import app.velvifen.VelviFenMessage2
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

@Composable
fun rememberVelviFenAutoScrollState(
    headerHeight: Int,
    messages: ImmutableList<VelviFenMessage2>,
    dragging: Boolean,
): ListScrollHolder {
    val listState = rememberLazyListState()
    // remember has no keys, so the holder is built once and keeps the listState from the first
    // composition.
    return remember {
        ListScrollHolder(listState)
    }.also { holder ->
        var lastMessage by remember {
            mutableStateOf<VelviFenMessage2?>(null)
        }
        var autoScroll by remember {
            mutableStateOf(false)
        }
        LaunchedEffect(messages) {
            val message = messages.lastOrNull()
            val lastIndex = messages.lastIndex
            // A different last element counts as a reset: padding goes off and the list jumps to
            // the end, with an Int.MAX_VALUE offset pushing as far down as the list allows.
            if (message != lastMessage) {
                holder.expanded = false
                lastMessage = message
                if (lastIndex > 0) {
                    listState.animateScrollToItem(lastIndex, Int.MAX_VALUE)
                }
                holder.anchorIndex = lastIndex
                return@LaunchedEffect
            }
            // The last element is unchanged but the count differs, so the spacer is turned on and
            // the scroll to the new Message is retried.
            if (holder.anchorIndex != lastIndex && lastIndex >= 0) {
                if (messages[lastIndex] is VelviFenMessage2.My) {
                    holder.expanded = true
                    holder.scrollOffset = 0
                    holder.anchorIndex = lastIndex
                    autoScroll = true
                    // Loops until the helper reports the target at or above the top; autoScroll
                    // stays true meanwhile so the header effect does not also scroll.
                    while (true) {
                        if (!autoScrollByLastIndexChanged(lastIndex, holder)) {
                            continue
                        }
                        autoScroll = false
                        break
                    }
                    holder.anchorIndex = lastIndex
                    return@LaunchedEffect
                }
            }
            holder.anchorIndex = lastIndex
        }
        LaunchedEffect(headerHeight) {
            // The first positive height is only recorded, at the last line of this effect; later
            // changes between two positive heights are handled here.
            if (headerHeight > 0 && holder.headerHeight > 0 && headerHeight != holder.headerHeight && !autoScroll) {
                // A header going from 200 to 150 gives dy = 50, and from 150 to 200 gives -50.
                val dy = (holder.headerHeight - headerHeight).toFloat()
                val diff = holder.headerHeight - (holder.firstVisibleIndex + holder.scrollOffset)
                // The scroll is skipped only when padding is on, diff is positive, the last item
                // is at most one past the first visible one and the header shrank. The spacer's
                // height then follows headerHeight instead.
                if (!holder.expanded || diff <= 0 || holder.anchorIndex - listState.firstVisibleItemIndex > 1 || dy < 0) {
                    listState.scrollBy(dy)
                }
            }
            holder.headerHeight = headerHeight
        }
        LaunchedEffect(dragging) {
            holder.updateDragging(dragging)
            if (dragging) {
                val job = launch {
                    snapshotFlow {
                        holder.firstVisibleIndex + holder.scrollOffset
                    }.distinctUntilChanged().collect {
                        // Scrolls only while the index-plus-offset sum is above the stored header
                        // height.
                        if (it > holder.headerHeight) {
                            listState.scrollBy(holder.scrollOffset.toFloat())
                        }
                    }
                }
                // Keep auto scrolling until the user starts dragging the list.
                listState.interactionSource.interactions.first {
                    it is DragInteraction
                }
                job.cancel()
            }
        }
    }
}

@Composable
fun VelviFenAutoScrollSpacer(
    state: ListScrollHolder,
) {
    // Example: headerHeight 300, firstVisibleIndex 2 and offset 100 give a 198 px spacer,
    // converted to dp.
    if (!state.expanded) {
        return
    }
    val firstIndexOffset = state.firstVisibleIndex + state.scrollOffset
    if (firstIndexOffset >= state.headerHeight) {
        return
    }
    if (state.firstVisibleIndex <= 0) {
        return
    }
    VerticalSpacer(
        height = with(LocalDensity.current) {
            (state.headerHeight - firstIndexOffset).toDp()
        }
    )
}

private suspend fun autoScrollByLastIndexChanged(
    lastIndex: Int,
    holder: ListScrollHolder,
) = coroutineScope {
    val listState = holder.listState
    // The scroll runs as a child job so it can be cancelled and relaunched, and it is polled every
    // 50 ms.
    var lastIndexScrollJob = launch {
        listState.scrollToItem(lastIndex)
    }
    delay(50L)
    // Restart the scroll whenever it was interrupted before finishing.
    while (!lastIndexScrollJob.isCompleted) {
        // A job that is still running while no scroll is in progress is treated as stalled and
        // started again.
        if (!listState.isScrollInProgress) {
            lastIndexScrollJob.cancel()
            lastIndexScrollJob = launch {
                listState.scrollToItem(lastIndex)
            }
        }
        delay(50L)
    }

    // Wait until the header height stops changing.
    var lastHeaderHeight = holder.headerHeight
    delay(50L)
    // Returns only after headerHeight holds the same value across one 50 ms interval.
    while (lastHeaderHeight != holder.headerHeight) {
        lastHeaderHeight = holder.headerHeight
        delay(50L)
    }
    // True only when the target item is first visible or beyond. Otherwise the caller calls again.
    listState.firstVisibleItemIndex >= lastIndex
}
