/*
 * Turns one grid line's span configuration into measured items and passes them to a
 * subclass-defined factory that builds the line. measureLine asks spanLayoutProvider for the line
 * and walks its spans in order, keeping a running slot counter for where each item starts. For
 * each item, computeMainAxisOffset sizes it across its slots before measuredItemProvider creates
 * it.
 */
package ui.lazygrid

import androidx.compose.ui.unit.Constraints

/**
 * Measures the items of a grid line into [LazyGridMeasuredItem]s and builds a
 * [LazyGridMeasuredLine] from them.
 *
 * @see measureLine for the function responsible for measuring lines.
 * @see createLine for the abstract function creating a line, to be implemented by the clients
 */
internal abstract class LazyGridLineMeasurer(
    private val isVertical: Boolean,
    private val slots: LazyGridSlots,
    private val gridItemsCount: Int,
    private val spaceBetweenLines: Int,
    private val measuredItemProvider: LazyGridMeasuredItemProvider,
    private val spanLayoutProvider: LazyGridSpanLayoutProvider
) {
    /**
     * Measures all items of the line at [lineIndex] and creates the line from them.
     * Every non-empty line except the one ending with the last grid item gets
     * [spaceBetweenLines] as main axis spacing.
     */
    fun measureLine(
        lineIndex: Int
    ): LazyGridMeasuredLine {
        val config = spanLayoutProvider.getLineConfiguration(lineIndex)
        val spans = config.spans

        // Example: firstItemIndex 8 with two spans in a grid of 10 items gives 8 + 2 = 10, so this
        // is the final line and spacing is 0. An empty spans list also gives 0.
        val hasSpaceBefore = spans.isNotEmpty() && config.firstItemIndex + spans.size !=
            gridItemsCount
        val spacing = if (hasSpaceBefore) spaceBetweenLines else 0

        val measuredItems: Array<LazyGridMeasuredItem?> = arrayOfNulls(spans.size)
        var currentMainAxis = 0
        // currentMainAxis counts slots, not pixels: it starts at 0 and grows by each item's span,
        // so each item starts at the sum of the earlier spans.
        repeat(measuredItems.size) { index ->
            val span = spans[index].currentLineSpan
            val offset = computeMainAxisOffset(currentMainAxis, span)
            measuredItems[index] = measuredItemProvider.createItem(
                config.firstItemIndex + index,
                offset,
                currentMainAxis,
                span,
                spacing
            )
            currentMainAxis += span
        }

        return createLine(
            index = lineIndex,
            items = measuredItems,
            spans = spans,
            mainAxisSpacing = spacing
        )
    }

    /**
     * Returns fixed cross axis constraints covering [span] slots, starting at [startSlot].
     * The size is never negative.
     */
    fun computeMainAxisOffset(startSlot: Int, span: Int): Constraints {
        val size = if (span == 1) {
            slots.sizes[startSlot]
        } else {
            val lastSlot = startSlot + span - 1
            // The size includes the gaps between the covered slots. For example, startSlot 1, span
            // 2, positions[2] 120, sizes[2] 60 and positions[1] 60 give 120 + 60 - 60 = 120.
            slots.positions[lastSlot] + slots.sizes[lastSlot] - slots.positions[startSlot]
        }.coerceAtLeast(0)
        return if (isVertical) {
            Constraints.fixedWidth(size)
        } else {
            Constraints.fixedHeight(size)
        }
    }

    /**
     * Receives an array as long as spans, with every entry filled by measureLine, plus the spacing
     * measureLine chose.
     */
    abstract fun createLine(
        index: Int,
        items: Array<LazyGridMeasuredItem?>,
        spans: List<LazyGridItemSpan>,
        mainAxisSpacing: Int
    ): LazyGridMeasuredLine

    fun measureLineForIndex(lineIndex: Int): LazyGridMeasuredLine {
        return measureLine(lineIndex)
    }

    /**
     * Returns the line index that spanLayoutProvider gives for the item at index, computed with
     * the current slot count.
     */
    fun getSpanSize(index: Int) : Int {
        val slotSize = spanLayoutProvider.getSlotCount()
        return spanLayoutProvider.getLineIndexOfItem(index, slotSize)
    }
}
