/*
 * Adapts a PagerState to ItemScrollScope so item-based scrolling drives the pager, with items
 * mapped to pages and pixel offsets to fractions of page size plus spacing.
 */
package app.pager

import kotlin.math.roundToInt
import lazylayout.ItemScrollScope
import scroll.PixelScroller
import androidx.compose.foundation.pager.PagerState

fun PagerState.createPagerScrollState(density: PixelScroller): ItemScrollScope =
    object : ItemScrollScope, PixelScroller by density {
        override fun firstVisibleItemIndex() = firstVisiblePage()
        override fun firstVisibleItemScrollOffset() = firstVisiblePageOffset()
        override fun lastVisibleItemIndex() = layoutInfo().visiblePagesInfo().last().index
        override fun snapToItem(index: Int, offset: Int) {
            // An offset of 50 with a page size plus spacing of 200 gives a progress of 0.25.
            val progress = offset.toFloat() / pageSizeWithSpacing()
            snapToPage(index, progress, true)
        }

        override fun calculateDistanceTo(targetIndex: Int, targetOffset: Int): Int {
            val indexOffset = (targetIndex - currentPage()) * pageSizeWithSpacing()
            // At page 2 with fraction 0.25 and size 100, target page 4 offset 10 gives 200 - 25 +
            // 10 = 185 pixels.
            val offset = (indexOffset - currentPageOffsetFraction() * pageSizeWithSpacing() + targetOffset).roundToInt()
            // Clamped to the scroll bounds, so the distance never passes either end.
            val position = (currentScrollPosition(this@createPagerScrollState) + offset)
                .coerceIn(minScrollOffset(), maxScrollOffset())
            return (position - currentScrollPosition(this@createPagerScrollState)).toInt()
        }

        override fun getItemCount() = pageCount()
    }
