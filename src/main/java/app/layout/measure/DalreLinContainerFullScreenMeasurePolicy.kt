/*
 * Stacks every child at the top-left of a container sized from the constraints, with each child
 * limited to the container's bounds. Children are placed in list order, so later ones draw over
 * earlier ones.
 */
package app.layout.measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import containers.boundedSize

/**
 * An [ItemLayout] that places every item over the whole container.
 */
data object DalreLinContainerFullScreenMeasurePolicy : ItemLayout {
  override val columnCount: Int
    get() = 0

  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    val (containerWidth, containerHeight) = constraints.boundedSize()

    fun Placeable.PlacementScope.placeAll() {
      measurables.forEach {
        // Each child gets zero minimums, so it may end up smaller than the container instead of
        // filling it.
        it.measure(
          constraints = Constraints(
            maxWidth = containerWidth,
            maxHeight = containerHeight,
          ),
        ).run {
          // All children share the origin (0, 0); with an empty list the layout still reports the
          // full container size.
          place(0, 0)
        }
      }
    }

    return layout(containerWidth, containerHeight) {
      placeAll()
    }
  }
}
