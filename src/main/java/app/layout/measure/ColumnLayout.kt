/*
 * Places one pinned item across the full width, above a bottom row of equal square cells that
 * holds one cell per remaining item. The column count fixes the cell width, and that width also
 * serves as the row's height, so the pinned area loses one cell height plus one spacing.
 */
package app.layout.measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.selratro.LayoutSlot
import containers.boundedSize

class ColumnLayout(
    override val columnCount: Int,
    private val spacing: Dp
) : ItemLayout {
    
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val size = constraints.boundedSize()
        val totalWidth = size.width
        val totalHeight = size.height
        
        // Calculate spacing and component width
        val spacingPx = spacing.roundToPx()
        // Example: a width of 1000px with five columns and 10px spacing gives 40px of gaps and
        // 192px cells; integer division drops any remainder at the right edge.
        val totalSpacing = (columnCount - 1) * spacingPx
        val componentWidth = (totalWidth - totalSpacing) / columnCount

        // Layout placement
        return layout(totalWidth, totalHeight) {
            var componentIndex = 0

            measurables.forEach { component ->
                val componentSlot = component.layoutId
                // Pinned items take the area above the bottom row
                if (componentSlot == LayoutSlot.Pinned) {
                    // With a height of 900px, the same example allows the pinned item at most 900
                    // − 10 − 192 = 698px.
                    val placeable = component.measure(
                        Constraints(
                            minWidth = 0,
                            maxWidth = totalWidth,
                            minHeight = 0,
                            maxHeight = (totalHeight - spacingPx - componentWidth).coerceAtLeast(0)  // Available height minus spacing and the bottom row
                        )
                    )
                    placeable.placeRelative(0, 0)
                } else {
                    // Measure at (width, width) size
                    val placeable = component.measure(
                        Constraints(
                            minWidth = 0,
                            maxWidth = componentWidth,
                            minHeight = 0,
                            maxHeight = componentWidth
                        )
                    )
                    // Other items are placed side by side in the bottom row
                    val xOffset = componentIndex * (componentWidth + spacingPx)
                    // Every non-pinned item shares the same top edge, so the row sits flush with
                    // the bottom; in the example, item 2 starts at x = 2 × 202 = 404.
                    val yOffset = totalHeight - componentWidth
                    placeable.placeRelative(xOffset, yOffset)
                    // Only non-pinned items advance the index, so the pinned item can appear
                    // anywhere in the list without leaving a gap in the row.
                    componentIndex += 1
                }
            }
        }
    }

    companion object
}
