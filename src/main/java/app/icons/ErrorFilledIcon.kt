/*
 * Each ErrorFilled() call returns a new ThemeProvider whose styleId comes from ResourceIdsB; its
 * typography getter builds a 24×24 ImageVector once and stores it in the file-level cache, so
 * every provider shares one instance.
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
private var cachedErrorFilled: ImageVector? = null

val ThemeDefaults.ErrorFilled: ThemeProvider get() = object : ThemeProvider {
  override val styleId: Int = ResourceIdsB.errorFilled
  override val typography: ImageVector
    get() {
      var icon = cachedErrorFilled
      if (icon != null) return icon
      icon = ImageVector.Builder(
        name = "ErrorFilled",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1f
      ) {
        // Four cubic curves trace a radius-10 circle about (12,12), running clockwise on screen.
        // Under the default non-zero fill, the dot and bar below are wound the other way, so they
        // become holes.
        moveTo(12f, 2f)
        curveTo(17.515f, 2f, 22f, 6.486f, 22f, 12f)
        curveTo(22f, 17.514f, 17.515f, 22f, 12f, 22f)
        curveTo(6.485f, 22f, 2f, 17.514f, 2f, 12f)
        curveTo(2f, 6.486f, 6.486f, 2f, 12f, 2f)
        // Two half arcs of radius 1.323 join points 2.646 apart (18.241 − 15.595), which closes a
        // full dot. Because the radii are equal, the rotation angle changes nothing.
        moveTo(11.933f, 15.595f)
        arcTo(1.323f, 1.323f, 269.9567f, true, false, 11.935f, 18.241f)
        arcTo(1.323f, 1.323f, 89.956696f, false, false, 11.933f, 15.595f)
        moveTo(10.853f, 13.986f)
        lineTo(13.014f, 13.986f)
        lineTo(13.147f, 5.98f)
        lineTo(10.72f, 5.98f)
        close()
      }.build()
      cachedErrorFilled = icon
      return icon
    }
}
