/*
 * Translate() returns a new ThemeProvider for ResourceIdsB.translate on each call; the 24×24
 * vector behind typography is built once and held in the file-level cache.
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
private var cachedTranslate: ImageVector? = null

val ThemeDefaults.Translate: ThemeProvider get() = object : ThemeProvider {
  override val styleId: Int = ResourceIdsB.translate
  override val typography: ImageVector
    get() {
      var icon = cachedTranslate
      if (icon != null) return icon
      icon = ImageVector.Builder(
        name = "Translate",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1f
      ) {
        // The outline is the union of two overlapping squares, spanning 3–16 and 8–21 on each
        // axis, with radius-1 corners and traced clockwise on screen.
        moveTo(15f, 3f)
        arcTo(1f, 1f, 270f, false, true, 16f, 4f)
        lineTo(16f, 8f)
        lineTo(20f, 8f)
        arcTo(1f, 1f, 270f, false, true, 21f, 9f)
        lineTo(21f, 20f)
        arcTo(1f, 1f, 0f, false, true, 20f, 21f)
        lineTo(9f, 21f)
        arcTo(1f, 1f, 90f, false, true, 8f, 20f)
        lineTo(8f, 16f)
        lineTo(4f, 16f)
        arcTo(1f, 1f, 90f, false, true, 3f, 15f)
        lineTo(3f, 4f)
        arcTo(1f, 1f, 180f, false, true, 4f, 3f)
        close()
        // This contour runs counterclockwise, as its 10–19 square shows. Under the default
        // non-zero fill, it therefore cuts the left glyph and that square out of the outline.
        moveTo(8.856f, 5f)
        lineTo(8.856f, 6.814f)
        lineTo(6.233f, 6.814f)
        lineTo(6.233f, 8.393f)
        lineTo(10.099f, 8.393f)
        curveTo(9.012f, 9.25f, 7.493f, 10.283f, 6f, 10.743f)
        lineTo(6.465f, 12.252f)
        curveTo(7.482f, 11.938f, 8.486f, 11.412f, 9.385f, 10.84f)
        curveTo(9.573f, 10.984f, 9.782f, 11.137f, 10f, 11.29f)
        lineTo(10f, 19f)
        lineTo(19f, 19f)
        lineTo(19f, 10f)
        lineTo(10.918f, 10f)
        curveTo(10.863f, 9.961f, 10.81f, 9.927f, 10.754f, 9.887f)
        // A radius of 21 makes this arc nearly straight.
        arcTo(21f, 21f, 53.024597f, false, false, 12.767f, 8.162f)
        arcTo(0.79f, 0.79f, 44.937344f, false, false, 12.210f, 6.814f)
        lineTo(10.435f, 6.814f)
        lineTo(10.435f, 5f)
        close()
        // This shape is wound clockwise again, so it adds winding back inside the cut square and
        // is filled.
        moveTo(15.126f, 11.013f)
        lineTo(18.16f, 17.987f)
        lineTo(16.36f, 17.987f)
        lineTo(15.773f, 16.511f)
        lineTo(13.169f, 16.511f)
        lineTo(12.603f, 17.987f)
        lineTo(10.839f, 17.987f)
        lineTo(13.856f, 11.013f)
        close()
        // The triangle runs counterclockwise and drops the winding to zero, so it is a hole in the
        // shape above.
        moveTo(13.694f, 15.089f)
        lineTo(15.208f, 15.089f)
        lineTo(14.447f, 13.162f)
        close()
      }.build()
      cachedTranslate = icon
      return icon
    }
}
