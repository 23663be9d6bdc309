/*
 * Outlines a right triangle over the top-left half of its bounds; a 100×50 size gives corners
 * (0,0), (100,0) and (0,50).
 */
package app.signin.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TriangleShape: Shape {
  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density
  ): Outline {
    val path = Path()
    path.moveTo(0f, 0f)
    path.lineTo(size.width, 0f)
    // Layout direction is ignored, so RTL does not mirror the triangle.
    path.lineTo(0f, size.height)
    path.lineTo(0f, 0f)
    path.close()
    return Outline.Generic(path)
  }
}
