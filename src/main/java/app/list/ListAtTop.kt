/*
 * True while the lazy list shows its first item from its very top, as it does before any scroll.
 */
package app.list

import androidx.compose.foundation.lazy.LazyListState

fun LazyListState.isListAtTop(): Boolean =
    firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0
