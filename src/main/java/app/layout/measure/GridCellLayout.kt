/*
 * Fits a grid of square cells with fixed spacing into a width and height, then centers it. create
 * computes the cell size and the top-left origin, and positionOf turns an item index into a pixel
 * offset from them. The constructor is private, so instances come only from create.
 */
package app.layout.measure

import androidx.compose.ui.unit.IntOffset
import app.selratro.Grid
import kotlin.math.min

class GridCellLayout private constructor(
    val cellSize: Int,
    private val itemSpacePx: Int,
    private val startX: Int,
    private val startY: Int,
    private val grid: Grid,
) {

    /**
     * For example, with 3 columns, index 4 gives row 1 and column 1. Each step moves one cell size
     * plus one spacing.
     */
    fun positionOf(index: Int): IntOffset {
        val row = index / grid.columns
        val col = index % grid.columns

        val x = startX + col * (cellSize + itemSpacePx)
        val y = startY + row * (cellSize + itemSpacePx)

        return IntOffset(x, y)
    }

    companion object {
        fun create(
            width: Int,
            height: Int,
            itemSpacePx: Int,
            grid: Grid
        ): GridCellLayout {
            // 1. Tính adaptive cell size
            val maxCellWByW =
                (width - (grid.columns - 1) * itemSpacePx) / grid.columns

            val maxCellWByH =
                (height - (grid.rows - 1) * itemSpacePx) / grid.rows

            // Cells are square, so the tighter dimension wins. With width 1000, height 600, 3
            // columns, 2 rows and spacing 10, the widths give 326 and the heights give 295, so
            // cells are 295.
            val cellSize = min(maxCellWByW, maxCellWByH)
                .coerceAtLeast(1)

            // 2. Tính vị trí bắt đầu để center grid
            val startX = width / 2 - grid.columns * cellSize / 2 - (grid.columns - 1) * itemSpacePx / 2
            // Continuing that example, startX = 500 - 442 - 10 = 48 and startY = 300 - 295 - 5 =
            // 0. Each term is divided separately, so rounding can shift the grid by a pixel.
            val startY = height / 2 - grid.rows * cellSize / 2 - (grid.rows - 1) * itemSpacePx / 2

            return GridCellLayout(
                cellSize = cellSize,
                itemSpacePx = itemSpacePx,
                startX = startX,
                startY = startY,
                grid = grid
            )
        }
    }
}
