/*
 * Repeat() creates a ThemeProvider per call for ResourceIdsB.repeat; its typography getter builds
 * the vector on the first read, and later reads return the cached instance.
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
private var cachedRepeat: ImageVector? = null

fun ThemeDefaults.Repeat() = object : ThemeProvider {
  override val styleId: Int = ResourceIdsB.repeat
  override val typography: ImageVector
    get() {
      var icon = cachedRepeat
      if (icon != null) return icon
      icon = ImageVector.Builder(
        name = "Repeat",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1f
      ) {
        // The upper shape is a 2-unit band between y 6 and y 8. It bends down with an outer radius
        // of 5 and an inner radius of 3 to a rounded end at y 15, and carries an arrowhead at the
        // right.
        moveTo(14f, 3.931f)
        lineTo(14f, 6f)
        lineTo(7f, 6f)
        arcTo(5f, 5f, 270f, false, false, 2f, 11f)
        lineTo(2f, 15f)
        arcTo(1f, 1f, 180f, true, false, 4f, 15f)
        lineTo(4f, 11f)
        arcTo(3f, 3f, 180f, false, true, 7f, 8f)
        lineTo(14f, 8f)
        lineTo(14f, 10.069f)
        arcTo(0.8f, 0.8f, 179.97346f, false, false, 15.366f, 10.634f)
        lineTo(18.293f, 7.707f)
        arcTo(1f, 1f, 44.99135f, false, false, 18.293f, 6.293f)
        lineTo(15.366f, 3.366f)
        arcTo(0.8f, 0.8f, 315.03198f, false, false, 14f, 3.93f)
        // The lower shape is the upper one rotated 180° about (12,12): (14,8) maps to (10,16), and
        // (14,3.931) maps to (10,20.069). The upper subpath needs no close(), since it ends within
        // 0.001 of its start and filling closes it.
        moveTo(10f, 16f)
        lineTo(10f, 13.931f)
        arcTo(0.8f, 0.8f, 0.04508986f, false, false, 8.634f, 13.365f)
        lineTo(5.707f, 16.293f)
        arcTo(1f, 1f, 224.99135f, false, false, 5.707f, 17.707f)
        lineTo(8.634f, 20.634f)
        arcTo(0.8f, 0.8f, 135.03189f, false, false, 10f, 20.068f)
        lineTo(10f, 18f)
        lineTo(17f, 18f)
        arcTo(5f, 5f, 90f, false, false, 22f, 13f)
        lineTo(22f, 9f)
        arcTo(1f, 1f, 0f, true, false, 20f, 9f)
        lineTo(20f, 13f)
        arcTo(3f, 3f, 0f, false, true, 17f, 16f)
        close()
      }.build()
      cachedRepeat = icon
      return icon
    }
}
