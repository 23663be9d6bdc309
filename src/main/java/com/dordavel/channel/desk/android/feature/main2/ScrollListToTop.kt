/*
 * Scrolls the given list state to index zero through scrollToItem.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollListToTop(listState: LazyListState) = listState.scrollToItem(0)
