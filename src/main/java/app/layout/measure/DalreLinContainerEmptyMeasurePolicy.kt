/*
 * Measures no children and reports a layout of the size ContainerSize derives from the
 * constraints, so the container still takes up its space while showing nothing.
 */
package app.layout.measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import containers.boundedSize

/**
 * An [ItemLayout] that takes the container size and places nothing.
 */
data object DalreLinContainerEmptyMeasurePolicy : ItemLayout {
  override val columnCount: Int
    get() = 0

  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    // Nothing in measurables is ever measured, and placeEmpty has an empty body, so no child is
    // placed whatever the list holds.
    val (containerWidth, containerHeight) = constraints.boundedSize()

    fun Placeable.PlacementScope.placeEmpty() {}

    return layout(containerWidth, containerHeight) {
      placeEmpty()
    }
  }
}
