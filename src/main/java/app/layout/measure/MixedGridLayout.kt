/*
 * Places a pinned item and the remaining items on a four-column, two-row cell grid whose positions
 * and cell size come from GridCellLayout. The number of children chooses between two fixed
 * arrangements. Each arrangement pairs a list of cell indices for the small items with a width for
 * the pinned item.
 */
package app.layout.measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.selratro.Grid
import app.selratro.LayoutSlot
import containers.boundedSize

/**
 * # DalreLin Mixed Grid Container Layout
 *
 * 4 column, 2 row grid with the pinned item at the start (2 x 2 cells).
 * ```
 *     ┌─────────┬─────────┬─────────┬─────────┐
 *     │                   │    1    │    2    │
 *     │      pinned       ├─────────┼─────────┤
 *     │                   │    3    │    4    │
 *     └─────────┴─────────┴─────────┴─────────┘
 * ```
 *
 * When there are at most 3 items, the pinned item spans 3 columns.
 * ```
 *     ┌─────────┬─────────┬─────────┬─────────┐
 *     │                             │    1    │
 *     │           pinned            ├─────────┤
 *     │                             │    2    │
 *     └─────────┴─────────┴─────────┴─────────┘
 * ```
 *
 * @param spacing Spacing between items
 * @see DalreLinContainer
 */
class MixedGridLayout(
    private val spacing: Dp
) : ItemLayout {
    /**
     * Fixed at four, matching the four grid columns drawn in the class doc.
     */
    override val columnCount: Int get() = 4

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val size = constraints.boundedSize()
        val totalWidth = size.width
        val totalHeight = size.height

        val spacingPx = spacing.roundToPx()
        // Every offset and size below is derived from this object's cellSize and positionOf, with
        // the cell shape set by Grid(2, 4).
        val gridCell = GridCellLayout.create(
            width = totalWidth,
            height = totalHeight,
            itemSpacePx = spacingPx,
            grid = Grid(2, 4)
        )
        return layout(totalWidth, totalHeight) {
            // The count includes the pinned item, so the three-column pinned variant applies when
            // at most two other items are present.
            val withinThreshold = measurables.size <= 3
            // Cell indices for non-pinned items, and the pinned item's width
            val (cellSlots, pinnedSpan) = if (withinThreshold) {
                // Read row by row over four columns, indices 3 and 7 are the last cell of each
                // row. The pinned width is three cells plus two gaps; for example, 100px cells
                // with 10px spacing give 320px.
                listOf(3, 7) to ((gridCell.cellSize * 3) + (spacingPx * 2))
            } else {
                // Indices 2, 3, 6 and 7 are the right two cells of both rows, which leaves 2 × 100
                // + 10 = 210px for the pinned item in the same example.
                listOf(2, 3, 6, 7) to ((gridCell.cellSize * 2) + spacingPx)
            }
            // Counts only non-pinned items and indexes cellSlots, so no more non-pinned items can
            // be placed than cellSlots has entries.
            var elementOffset = 0
            for (component in measurables) {
                val slot = component.layoutId
                if (slot == LayoutSlot.Pinned) {
                    val offset = gridCell.positionOf(0)
                    // The pinned item is always two cells plus one gap tall, so it fills both rows
                    // at cell 0.
                    val span = Constraints(
                        minWidth = 0,
                        maxWidth = pinnedSpan,
                        minHeight = 0,
                        maxHeight = ((gridCell.cellSize * 2) + spacingPx)
                    )
                    val placeable = component.measure(span)
                    placeable.placeRelative(offset)
                } else {
                    val offset = gridCell.positionOf(cellSlots[elementOffset])
                    val span = Constraints(
                        minWidth = 0,
                        maxWidth = gridCell.cellSize,
                        minHeight = 0,
                        maxHeight = gridCell.cellSize
                    )
                    val placeable = component.measure(span)
                    placeable.placeRelative(offset)
                    elementOffset += 1
                }
            }
        }
    }
}
