/*
 * Builds a full-width list row, optionally followed by extra content in a column below it. The row
 * uses a custom measure policy with two passes. Untagged children (the leading slot and the fixed
 * spacers) are measured first at their natural width. The center and trailing boxes, tagged with
 * ListItemAlignment layout ids, then share whatever width is left, each capped at its maximum
 * intrinsic width. Children are placed left to right and centered vertically. The trailing box and
 * everything after it are pushed right by any unused width, so the row always spans its full max
 * width.
 */
package app.bezier.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.bezier.component.Alignment as ListItemAlignment

@Composable
fun ListItemContainer(
    modifier: Modifier = Modifier,
    buttonStyle: ButtonStyle = ButtonStyle.M,
    labelStyle: LabelStyle = LabelStyle.NonButton,
    leading: (@Composable () -> Unit)? = null,
    center: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    // heightIn comes before the vertical padding, so the padding counts toward
    // buttonStyle.minHeight rather than being added on top of it.
    Column(
        modifier = modifier.fillMaxWidth()
            .heightIn(min = buttonStyle.minHeight)
            .padding(start = 6.dp)
            .padding(vertical = buttonStyle.verticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every child emitted here becomes a measurable, in this order, and measure() and
        // exceedMaxWidth rely on that order for left-to-right placement.
        ListItemContainerRowLayout(modifier = Modifier.fillMaxWidth()) {
            if (leading != null) {
                leading()
                // The spacer is untagged, so its 12dp is reserved in the first measuring pass,
                // before the center and trailing boxes get any width.
                Spacer(modifier = Modifier.width(12.dp))
            }
            if (center != null) {
                Box(
                    modifier = Modifier.layoutId(ListItemAlignment.Center),
                    contentAlignment = Alignment.TopStart
                ) {
                    center()
                }
                Spacer(modifier = Modifier.width(6.dp))
            }
            if (trailing != null) {
                // Together with the 6dp spacer after the center box, this leaves a 16dp gap when
                // both center and trailing are present.
                Spacer(modifier = Modifier.width(10.dp))
                Box(
                    modifier = Modifier.layoutId(ListItemAlignment.Right),
                    contentAlignment = Alignment.TopStart
                ) {
                    trailing()
                }
                // This spacer comes after the trailing box, so it is shifted right along with it
                // and ends at the row's right edge, keeping trailingSpacing between the trailing
                // content and that edge.
                Spacer(modifier = Modifier.width(labelStyle.endPadding))
            }
        }
        if (content != null) {
            Spacer(modifier = Modifier.height(4.dp))
            content()
        }
    }
}

@Composable
private fun ListItemContainerRowLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = createRowMeasurePolicy()
    )
}

fun Modifier.addListItemPadding(): Modifier = padding(horizontal = 10.dp)

/**
 * The minimum height of a list row of the default ButtonStyle, for rows built outside
 * ListItemContainer or on top of its own.
 */
fun Modifier.listItemMinHeight(): Modifier = heightIn(min = ButtonStyle.M.minHeight)

/**
 * This is null for any child without a layoutId modifier, so only the tagged boxes compare equal
 * to a ListItemAlignment.
 */
private val Placeable.layoutId: Any?
    get() = (parentData as? LayoutIdParentData)?.layoutId

/**
 * Null slots still advance nothing, because their width counts as 0. Once a Right item adds diff,
 * every later item is offset by it as well.
 */
private fun exceedMaxWidth(
    items: Array<Placeable?>,
    diff: Int,
    containerHeight: Int,
    scope: Placeable.PlacementScope
) {
    var currentLeft = 0
    items.forEach {
        if (it != null) {
            // shift right-aligned items by the width left unused
            if (it.layoutId == ListItemAlignment.Right) {
                currentLeft += diff
            }
            // Integer halving can place a child one pixel higher than exact centering; a child
            // taller than the row gets a negative y.
            val centerY = containerHeight / 2 - it.height / 2
            with(scope) { it.place(currentLeft, centerY) }
        }
        currentLeft += it?.width ?: 0
    }
}


private fun createRowMeasurePolicy() = object : MeasurePolicy {
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        // The row's height is its tallest child, and 0 when it has no children.
        return measurables.maxOfOrNull {
            it.minIntrinsicHeight(width)
        } ?: 0
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        // Children sit side by side, so the intrinsic width is the sum of theirs.
        return measurables.sumOf {
            it.minIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        return measurables.maxOfOrNull {
            it.maxIntrinsicHeight(width)
        } ?: 0
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        return measurables.sumOf {
            it.maxIntrinsicWidth(height)
        }
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The leftover width shared by the tagged boxes is maxWidth minus the fixed children,
        // which cannot be computed from an unbounded maxWidth.
        if (!constraints.hasBoundedWidth) {
            throw IllegalStateException(
                "ListItemContainer should have bounded width"
            )
        }
        // children tagged with a ListItemAlignment share the width the others leave
        val placeables = arrayOfNulls<Placeable?>(measurables.size)
        for (index in measurables.indices) {
            val alignmentId = measurables[index].layoutId
            if (alignmentId is ListItemAlignment) {
                continue
            }
            // Untagged children may use the whole max width; their slot stays null for tagged
            // ones.
            placeables[index] = measurables[index].measure(
                constraints.copy(minWidth = 0, minHeight = 0)
            )
        }
        var totalDefinedWidth = 0
        placeables.forEach {
            totalDefinedWidth += it?.width ?: 0
        }
        // Clamped so that fixed children wider than the row leave 0 rather than a negative budget.
        val excessWidth =
            maxOf(0, constraints.maxWidth - totalDefinedWidth)
        val oppressed = mutableListOf<OppressedMeasurable>()
        measurables.forEachIndexed { index: Int, measurable: Measurable ->
            if (placeables[index] == null) {
                oppressed += OppressedMeasurable(
                    placeableIndex = index,
                    measurable = measurable,
                    desiredWidth = measurable.maxIntrinsicWidth(
                        constraints.maxHeight
                    )
                )
            }
        }
        val minimumWidth = oppressed.sumOf { it.desiredWidth }
        // Reaching here means minimumWidth > 0, so oppressed is non-empty and at least one
        // desiredWidth exceeds widthPart, which keeps both divisors nonzero.
        if (excessWidth < minimumWidth) {
            val widthPart = excessWidth / oppressed.size
            val oppressedExcessWidth = oppressed.sumOf {
                maxOf(
                    0, widthPart - it.desiredWidth
                )
            }
            val abundantExcessWidth = oppressed.sumOf {
                maxOf(
                    0, it.desiredWidth - widthPart
                )
            }
            oppressed.forEach { measurable ->
                val desiredWidth = if (measurable.desiredWidth > widthPart) {
                    widthPart + (measurable.desiredWidth - widthPart) *
                            oppressedExcessWidth / abundantExcessWidth
                } else {
                    measurable.desiredWidth
                }
                placeables[measurable.placeableIndex] =
                    measurable.measurable.measure(
                        constraints.copy(
                            minWidth = 0,
                            maxWidth = desiredWidth,
                            minHeight = 0
                        )
                    )
            }
        } else {
            // There is enough room, so each tagged child is capped at exactly its maximum
            // intrinsic width.
            oppressed.forEach { measurable ->
                placeables[measurable.placeableIndex] =
                    measurable.measurable.measure(
                        constraints.copy(
                            minWidth = 0,
                            maxWidth = measurable.desiredWidth,
                            minHeight = 0
                        )
                    )
            }
        }
        val containerHeight = placeables.fold(0) { acc, it ->
            maxOf(acc, it?.height ?: 0)
        }
        var measuredWidth = 0
        placeables.forEach {
            measuredWidth += it?.width ?: 0
        }
        // This unused width becomes the rightward shift applied to the trailing box in
        // exceedMaxWidth.
        val remainingWidth =
            maxOf(0, constraints.maxWidth - measuredWidth)
        // The reported width is always maxWidth, whatever the children measured.
        return layout(
            constraints.maxWidth,
            containerHeight
        ) {
            exceedMaxWidth(placeables, remainingWidth, containerHeight, this)
        }
    }
}
