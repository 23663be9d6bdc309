/*
 * ArrowRightUpSmall() hands out a new ThemeProvider per call for ResourceIdsB.arrowRightUpSmall;
 * its typography getter builds the vector once, after which the file-level cache supplies it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards
private var cachedArrowRightUpSmall: ImageVector? = null

val ThemeDefaults.ArrowRightUpSmall: ThemeProvider get() = object : ThemeProvider {
  override val styleId: Int = ResourceIdsB.arrowRightUpSmall
  override val typography: ImageVector
    get() {
      var icon = cachedArrowRightUpSmall
      if (icon != null) return icon
      icon = ImageVector.Builder(
        name = "ArrowRightUpSmall",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1f
      ) {
        // One contour draws a 2-unit-wide diagonal shaft and an L-shaped head that meet at the
        // corner (16.243,6.757), with radius-1 rounded ends. It finishes back at its start without
        // close().
        moveTo(7.05f, 16.95f)
        // These points are 1.414 apart on a radius-1 arc, so the arc spans 90° and rounds the end
        // of the 45° shaft.
        arcTo(1f, 1f, 134.99135f, false, false, 8.464f, 16.95f)
        lineTo(15.243f, 10.172f)
        lineTo(15.243f, 15.536f)
        arcTo(1f, 1f, 180f, false, false, 17.243f, 15.536f)
        lineTo(17.243f, 7.757f)
        arcTo(1f, 1f, 0f, false, false, 16.243f, 6.757f)
        lineTo(8.464f, 6.757f)
        arcTo(1f, 1f, 270f, true, false, 8.464f, 8.757f)
        lineTo(13.828f, 8.757f)
        lineTo(7.05f, 15.536f)
        arcTo(1f, 1f, 224.99135f, false, false, 7.05f, 16.95f)
      }.build()
      cachedArrowRightUpSmall = icon
      return icon
    }
}
