/*
 * Places a pinned item on top and small square items below it on a two-column, four-row cell grid
 * from GridCellLayout. The child count decides both where the small items start and how tall the
 * pinned item may be. The pinned item always spans both columns.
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
 * # DalreLin Simple Grid Container Layout
 *
 * 2 column, 4 row grid with the pinned item at the top (2 rows).
 * ```
 *     ┌─────────┬─────────┐
 *     │                   │
 *     │      pinned       │
 *     ├─────────┼─────────┤
 *     │    1    │    2    │
 *     ├─────────┼─────────┤
 *     │    3    │    4    │
 *     └─────────┴─────────┘
 * ```
 *
 * When there are at most 3 items, the pinned item spans 3 rows.
 * ```
 *     ┌─────────┬─────────┐
 *     │                   │
 *     │      pinned       │
 *     │                   │
 *     ├─────────┼─────────┤
 *     │    1    │    2    │
 *     └─────────┴─────────┘
 * ```
 *
 * @param spacing Spacing between items.
 * @see DalreLinContainer
 */
class SimpleGridLayout(
    private val spacing: Dp
) : ItemLayout {
    /**
     * This value reaches SelraTroItem.FACTORY through DalreLinContainer; placement here does not
     * use it and relies on the cell indices below.
     */
    override val columnCount: Int get() = 4

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val size = constraints.boundedSize()
        val totalWidth = size.width
        val totalHeight = size.height
        val spacingPx = spacing.roundToPx()
        // Every offset and size below is derived from gridCell.cellSize and positionOf, with the
        // cell shape set by Grid(4, 2).
        val gridCell = GridCellLayout.create(
            width = totalWidth,
            height = totalHeight,
            itemSpacePx = spacingPx,
            grid = Grid(4, 2)
        )

        return layout(totalWidth, totalHeight) {
            // Counted with the pinned item, so the tall pinned variant applies when at most two
            // other items are present.
            var withinThreshold = measurables.size <= 3
            // First cell index for non-pinned items, and the pinned item's height
            val (xOffset, pinnedSpan) = if (withinThreshold) {
                // Read row by row over two columns, index 6 is the first cell of the last row. The
                // pinned item then gets three cells plus two gaps of height, for example 3 × 100 +
                // 2 × 10 = 320px.
                6 to ((gridCell.cellSize * 3) + (spacingPx * 2))
            } else {
                // Index 4 starts the third row, which leaves two rows for the small items and 2 ×
                // 100 + 10 = 210px of height for the pinned item.
                4 to ((gridCell.cellSize * 2) + spacingPx)
            }
            // Non-pinned items fill consecutive indices from the start cell onward; the pinned
            // item does not advance this counter.
            var elementOffset = xOffset
            for (component in measurables) {
                val slot = component.layoutId
                if (slot == LayoutSlot.Pinned) {
                    val offset = gridCell.positionOf(0)
                    // The pinned width is two cells plus one gap, the full span of both columns.
                    val span = Constraints(
                        minWidth = 0,
                        maxWidth = ((gridCell.cellSize * 2) + spacingPx),
                        minHeight = 0,
                        maxHeight = pinnedSpan
                    )
                    val placeable = component.measure(span)
                    placeable.placeRelative(offset)
                } else {
                    val offset = gridCell.positionOf(elementOffset)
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
