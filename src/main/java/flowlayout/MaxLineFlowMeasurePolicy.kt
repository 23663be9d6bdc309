/*
 * Lays children out left to right in wrapping rows and stops once the row limit is hit. The
 * measure pass sizes each child from its intrinsic width and height plus spacing, records its
 * position and sets the layout height. The placement block then measures each child within the
 * space left from its position and places it.
 */
package flowlayout

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

internal class MaxLineFlowMeasurePolicy(
  private val horizontalSpacingPx: Int,
  private val verticalSpacingPx: Int,
  private val maxLines: Int,
) : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    val placements = mutableListOf<ShowingContent>()
    val maxWidth = constraints.maxWidth
    var height = 0

    var x = 0
    var y = 0
    var rowH = 0

    var countRow : Int = 0

    // Returns false when the line limit is reached and no further row may start
    fun nextRow(): Boolean {
      // Rows are counted only when advancing, so this refuses once maxLines wraps have happened.
      if (countRow == maxLines)
      {
        return false
      }
      ++countRow
      y += rowH
      x = 0
      rowH = 0
      return true
    }

    val hMax = constraints.maxHeight
    for (measurable in measurables) {
      val w = measurable.maxIntrinsicWidth(hMax) + horizontalSpacingPx
      val h = measurable.maxIntrinsicHeight(maxWidth) + verticalSpacingPx

      // A child wraps only when the row already holds something, so a child wider than maxWidth
      // sits alone at x 0.
      if (x + w > maxWidth && x > 0 && !nextRow()) break
      placements += ShowingContent(x, y, measurable)
      x += w
      rowH = maxOf(rowH, h)
    }

    // When children were dropped or a row past maxLines was started, the height ends at the top of
    // the last row placed, and that row then gets zero remaining height.
    height = if (placements.lastIndex == measurables.lastIndex && countRow < maxLines) y + rowH else y
    if (height > constraints.maxHeight) height = constraints.maxHeight

    return layout(maxWidth, height) {
      for ((px, py, m) in placements) {
        val remainingWidth = (maxWidth - px)
        val remainingHeight = (height - py).coerceAtLeast(0)

        val cc = constraints.copy(
          minWidth = 0,
          maxWidth = remainingWidth,
          minHeight = 0,
          maxHeight = remainingHeight
        )
        m.measure(cc).placeRelative(px, py)
      }
    }
  }

  private data class ShowingContent(val xPosition: Int, val yPosition: Int, val measurable: Measurable)
}
