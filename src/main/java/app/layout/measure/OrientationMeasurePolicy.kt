/*
 * Lays out a main item over the container, with a small inset item near the bottom-right corner.
 * The inset box is taller than wide when isPortrait is true and wider than tall otherwise.
 */
package app.layout.measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import containers.boundedSize

/**
 * An [ItemLayout] that places the first item over the whole container and the last item
 * in the bottom-end corner, sized by orientation.
 */
class OrientationMeasurePolicy(private val isPortrait: Boolean) : ItemLayout {
  override val columnCount: Int
    get() = 0
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    val (containerWidth, containerHeight) = constraints.boundedSize()
    fun Placeable.PlacementScope.placeItems() {

      // Max bounds equal the container and the minimums are zero, so this child may come out
      // smaller than the container; it is anchored at the top-left.
      measurables.firstOrNull()?.measure(
        constraints = Constraints(
          maxWidth = containerWidth,
          maxHeight = containerHeight,
        ),
      )?.let { placeable ->
        placeable.place(0, 0)
      }

      // Portrait gives a 120x160dp box and landscape 160x120dp, each rounded to whole pixels for
      // the current density.
      val scaledWidth = (if (isPortrait) 120.dp else 160.dp).roundToPx()
      val scaledHeight = (if (isPortrait) 160.dp else 120.dp).roundToPx()

      // This 10dp gap is kept from both the right and the bottom edges.
      val paddingBottom = 10.dp.roundToPx()
      // The position uses the box size, not the child's measured size, so a smaller child sits
      // further from the corner. Example at density 3 in portrait on 1080x1920px: the box is
      // 360x480 and the gap is 30, so the child goes at (1080-360-30, 1920-480-30) = (690, 1410).
      measurables.drop(1).lastOrNull()
        ?.measure(constraints = Constraints(
          maxWidth = scaledWidth,
          maxHeight = scaledHeight,
        ))?.let { placeable ->
          placeable.place(containerWidth - scaledWidth - paddingBottom, containerHeight - scaledHeight - paddingBottom)
        }
    }

    return layout(containerWidth, containerHeight) {
      placeItems()
    }
  }
}
