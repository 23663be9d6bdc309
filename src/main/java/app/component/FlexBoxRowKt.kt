/*
 * Lays children out in one horizontal row and fits their combined width to the bounded max width.
 * FlexBoxRow gives its content a FlexBoxScope, whose flex modifier attaches shrink and grow values
 * as parent data. The measure policy reads that data and adds up the children's max intrinsic
 * widths plus the arrangement spacing. It then narrows the shrinking children, widens the growing
 * ones, or measures every child at its own size. Placement runs the arrangement for x positions
 * and the vertical alignment for y inside the tallest child's height.
 */
package app.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/**
 * A FlexBoxRow place its children sequentially horizontally. If all its children's width is less than maxWidth, childrens will be expaned. otherwise, they will be shring according to their shrink value.
 */
@Composable
fun FlexBoxRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable FlexBoxScope.() -> Unit,
) {
    Layout(
        content = { content(FlexBoxScopeImpl) },
        modifier = modifier,
        measurePolicy = flexBoxMeasurePolicy(
            horizontalArrangement,
            verticalAlignment
        )
    )
}

private fun flexBoxMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical
): MeasurePolicy {
    return object : MeasurePolicy {
        private fun Placeable.PlacementScope.placeChildren(
            placeables: List<Placeable>,
            horizontalArrangement: Arrangement.Horizontal,
            verticalAlignment: Alignment.Vertical,
            layoutDirection: LayoutDirection,
            width: Int,
            height: Int,
        ) {
            val horizontalPositions = IntArray(placeables.size) { 0 }
            val horizontalSizes = IntArray(placeables.size) {
                placeables[it].width
            }
            // Fills horizontalPositions with each child's x start within the full width, applying
            // the spacing and the layout direction.
            with(horizontalArrangement) {
                arrange(
                    width,
                    horizontalSizes,
                    layoutDirection,
                    horizontalPositions
                )
            }
            // placeRelative mirrors x in right-to-left layouts, and y is the offset the alignment
            // computes from the child's height and the row height.
            placeables.forEachIndexed { index, placeable ->
                placeable.placeRelative(
                    x = horizontalPositions[index],
                    y = verticalAlignment.align(placeable.height, height),
                )
            }
        }

        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // Flex sizing splits the gap between the children and maxWidth, so an unbounded width,
            // as under a horizontal scroll, fails at once.
            if (!constraints.hasBoundedWidth) {
                throw IllegalStateException("FlexBoxRow should have bounded width")
            }
            val maxWidth = constraints.maxWidth
            val maxHeight = constraints.maxHeight
            // Children may be smaller than the row's minimum size, and only the maxima carry over.
            val childrenConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // Children without a flex modifier get a default FlexBoxParentData(1.0f, 0.0f).
            val flexBoxMeasurables = measurables.map {
                val parentData = it.parentData
                if (parentData is FlexBoxParentData) {
                    FlexBoxMeasurable(it, parentData)
                } else {
                    FlexBoxMeasurable(it, FlexBoxParentData(1.0f, 0.0f))
                }
            }
            // This is the total preferred width: each child's max intrinsic width at the row's max
            // height, plus the spacing between neighbours. It is compared with maxWidth to choose
            // between shrinking, growing and plain measuring.
            val childrenMinimalWidth = flexBoxMeasurables.fold(0) { total, measurable ->
                total + measurable.measurable.maxIntrinsicWidth(maxHeight)
            } + (horizontalArrangement.spacing * (measurables.size - 1)).toPx()
            val totalShrink = flexBoxMeasurables.sumOf { it.flexBoxValue.shrink.toDouble() }
            val totalGrow = flexBoxMeasurables.sumOf { it.flexBoxValue.grow.toDouble() }

            val placeables = if (childrenMinimalWidth > maxWidth && totalShrink > 0) {
                // This is the deficit per unit of shrink. Example: with maxWidth 300, two children
                // of width 200, shrink 1 each and no spacing, the total is 400, the factor is
                // (400-300)/2 = 50, and each child is capped at 150.
                val factor = (childrenMinimalWidth - maxWidth) / totalShrink
                flexBoxMeasurables.map {
                    if (it.flexBoxValue.shrink > 0.0f) {
                        val childRestrictWidth = it.measurable.maxIntrinsicWidth(maxHeight) - (it.flexBoxValue.shrink * factor).toInt()
                        if (childRestrictWidth < 0) {
                            it.measurable.measure(constraints.copy(minWidth = 0, maxWidth = 0, minHeight = 0))
                        } else {
                            // Only the max width is cut, so the child may still measure narrower.
                            val childConstraints = constraints.copy(minWidth = 0, maxWidth = childRestrictWidth, minHeight = 0)
                            it.measurable.measure(childConstraints)
                        }
                    } else {
                        it.measurable.measure(childrenConstraints)
                    }
                }
            } else if (childrenMinimalWidth < maxWidth && totalGrow > 0) {
                // This is the surplus per unit of grow. Example: with maxWidth 300 and children of
                // 100 (grow 1) and 50 (grow 0), the factor is 150, so the first child becomes
                // exactly 250 wide and the second keeps its own width.
                val factor = (maxWidth - childrenMinimalWidth) / totalGrow
                flexBoxMeasurables.map {
                    if (it.flexBoxValue.grow > 0.0f) {
                        val childFixedWidth = it.measurable.maxIntrinsicWidth(maxHeight) + (it.flexBoxValue.grow * factor).toInt()
                        // min and max are equal, so the child is forced to exactly this width.
                        val childConstraints = constraints.copy(minWidth = childFixedWidth, maxWidth = childFixedWidth, minHeight = 0)
                        it.measurable.measure(childConstraints)
                    } else {
                        it.measurable.measure(childrenConstraints)
                    }
                }
            } else {
                // Here the widths already fit, or no child can shrink or grow as needed, so every
                // child measures at its own size.
                flexBoxMeasurables.map {
                    it.measurable.measure(childrenConstraints)
                }
            }
            // The row is as tall as its tallest child, and 0 when there are no children.
            val contentHeight = placeables.maxOfOrNull { it.height } ?: 0
            // The row always claims the full maxWidth, so the arrangement has that whole width to
            // spread.
            return layout(maxWidth, contentHeight) {
                placeChildren(
                    placeables,
                    horizontalArrangement,
                    verticalAlignment,
                    layoutDirection,
                    maxWidth,
                    contentHeight
                )
            }
        }

        /**
         * Intrinsic widths add up the children plus the spacing between them, matching the width
         * total in measure, while intrinsic heights take the tallest child.
         */
        override fun IntrinsicMeasureScope.minIntrinsicWidth(
            measurables: List<IntrinsicMeasurable>,
            height: Int
        ): Int {
            return measurables.sumOf { it.minIntrinsicWidth(height) } + (horizontalArrangement.spacing * (measurables.size - 1)).roundToPx()
        }

        override fun IntrinsicMeasureScope.maxIntrinsicWidth(
            measurables: List<IntrinsicMeasurable>,
            height: Int
        ): Int {
            return measurables.sumOf { it.maxIntrinsicWidth(height) } + (horizontalArrangement.spacing * (measurables.size - 1)).roundToPx()
        }

        override fun IntrinsicMeasureScope.minIntrinsicHeight(
            measurables: List<IntrinsicMeasurable>,
            width: Int
        ): Int {
            return measurables.maxOfOrNull { it.minIntrinsicHeight(width) } ?: 0
        }

        override fun IntrinsicMeasureScope.maxIntrinsicHeight(
            measurables: List<IntrinsicMeasurable>,
            width: Int
        ): Int {
            return measurables.maxOfOrNull { it.maxIntrinsicHeight(width) } ?: 0
        }
    }
}
