/*
 * Pairs a page key function with the composable that renders each page.
 */
package app.pager

import androidx.compose.runtime.Composable
import lazylayout.ItemIntervals
import androidx.compose.foundation.pager.PagerScope

class PagerItemProvider(
    override val key: (Int) -> Any,
    val item: @Composable PagerScope.(Int) -> Unit,
) : ItemIntervals.Interval
