/*
 * Compose measurement helpers that read a child's layout id from its parent data and treat an
 * absent placeable as zero-sized.
 */
package app.layout2

import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

fun Measurable.layoutId(): Any? = (parentData as? LayoutIdParentData)?.layoutId

fun Placeable?.widthOrZero(): Int = this?.width ?: 0

fun Placeable?.heightOrZero(): Int = this?.height ?: 0

/** Subtracts [other] without going below zero; an unbounded value stays unbounded. */
fun Int.minusOrKeepMax(other: Int): Int {
  // Infinity is checked first so subtraction never turns it finite; for example, 20 minus 30
  // clamps to 0.
  return if (this != Constraints.Infinity) {
    (this - other).coerceAtLeast(0)
  } else {
    this
  }
}
