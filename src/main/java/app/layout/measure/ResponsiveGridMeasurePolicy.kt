/*
 * Lays out children as square cells of a grid centered in the available area. measure takes the
 * size from the constraints, builds a GridCellLayout from it, the spacing in pixels and the grid,
 * then measures and places each child in list order. The layout always reports the whole available
 * size, whatever space the grid leaves around it. Equality and hashing depend only on itemSpace
 * and grid. selectGrid picks a grid for an item count before a policy is built.
 */
package app.layout.measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.selratro.Grid
import containers.boundedSize

class ResponsiveGridMeasurePolicy(
    private val itemSpace: Dp,
    private val grid: Grid,
) : ItemLayout {
    override val columnCount: Int = grid.capacity

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val size = constraints.boundedSize()

        val availableW = size.width
        val availableH = size.height

        val gridLayout = GridCellLayout.create(
            width = availableW,
            height = availableH,
            itemSpacePx = itemSpace.roundToPx(),
            grid = grid
        )

        return layout(availableW, availableH) {
            placeItems(measurables, gridLayout, this)
        }
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is ResponsiveGridMeasurePolicy) return false

        if (itemSpace != other.itemSpace) return false

        if (grid != other.grid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemSpace.hashCode()
        result = 31 * result + grid.hashCode()
        return result
    }

    override fun toString(): String {
        return "DalreLinContainerResponsiveMeasurePolicy(itemSpace=$itemSpace, grid=$grid)"
    }

    private fun placeItems(
        measurables: List<Measurable>,
        gridLayout: GridCellLayout,
        scope: Placeable.PlacementScope
    ) {
        for ((index, measurable) in measurables.withIndex()) {
            // Constraints given only max values keep a minimum of zero, so a child may come out
            // smaller than the cell and is then placed at the cell's top-left corner.
            val placeable = measurable.measure(
                Constraints(
                    maxWidth = gridLayout.cellSize,
                    maxHeight = gridLayout.cellSize
                )
            )
            // The index maps to a cell in row-major order, so children take cells row by row.
            val offset = gridLayout.positionOf(index)
            with(scope) {
                placeable.place(offset)
            }
        }
    }

    companion object {
        // Picks the first grid that can hold the given number of items, or the last grid otherwise.
        fun selectGrid(
            listenerSize: Int,
            vararg grids: Grid
        ): Grid {

            // Grids are tried in argument order, so they should be passed smallest first. For
            // example, 5 items with capacities 4, 9, 16 select the grid of capacity 9.
            val selectedGrid = grids.firstOrNull {
                listenerSize <= it.capacity
            }

            // At least one grid must be passed, because last() throws on an empty array.
            return selectedGrid ?: grids.last()
        }
    }
}
