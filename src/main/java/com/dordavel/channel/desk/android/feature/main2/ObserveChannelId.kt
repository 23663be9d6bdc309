/*
 * Watches the view model's current channel id and, each time it switches to a new value, sends
 * several channel list states back to their first item. The first value seen is ignored, so
 * opening the screen keeps each list where it is.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import dialog.DialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * 监听当前 channelId 的变化：去重并跳过首次发射后，对每个新值在外层作用域中把各列表滚动回顶部。
 */
suspend fun CoroutineScope.observeChannelId(
    activity: MainActivity,
    dialog: DialogController,
    channelLazyListState: LazyListState,
    statusLazyListState: LazyListState,
    favoriteLazyListState: LazyListState,
    archiveLazyListState: LazyListState,
    searchChannelLazyListState: LazyListState,
    searchLazyListState: ScrollState,
) {
    // The id stream is deduplicated before the first value is dropped, so only a real switch acts.
    // For ids A, A, B: A is dropped, the repeated A is filtered out, and B triggers the scrolls.
    activity.mainViewModel
        .currentChannelIdFlow()
        .distinctUntilChanged()
        .drop(1)
        .collectLatest {
            // Here `launch` belongs to the outer scope, not to collectLatest's block. The five
            // scrolls therefore run side by side, and a newer id cannot cancel scrolls that have
            // already started.
            launch {
                channelLazyListState.scrollToItem(0)
            }
            launch {
                statusLazyListState.scrollToItem(0)
            }
            launch {
                favoriteLazyListState.scrollToItem(0)
            }
            launch {
                archiveLazyListState.scrollToItem(0)
            }
            launch {
                searchChannelLazyListState.scrollToItem(0)
            }
        }
}
