/*
 * Remembers pager semantics state, rebuilding it only when the pager state or reverse flag
 * changes.
 */
package app.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import lazylayout.ItemSemanticState
import androidx.compose.foundation.pager.PagerState

@Composable
fun rememberPagerSemanticState(pagerState: PagerState, reverse: Boolean): ItemSemanticState =
    remember(pagerState, reverse) { pagerSemanticState(pagerState, reverse) }
