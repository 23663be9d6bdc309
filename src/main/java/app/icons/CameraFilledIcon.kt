/*
 * CameraFilled() returns a fresh ThemeProvider per call for ResourceIdsB.cameraFilled; its
 * typography getter builds the 24×24 vector on first read and then serves the cached instance.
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
private var cachedCameraFilled: ImageVector? = null

fun ThemeDefaults.CameraFilled() = object : ThemeProvider {
  override val styleId: Int = ResourceIdsB.cameraFilled
  override val typography: ImageVector
    get() {
      var icon = cachedCameraFilled
      if (icon != null) return icon
      icon = ImageVector.Builder(
        name = "CameraFilled",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1f
      ) {
        // The body is a rectangle from (2,6) to (22,20) with radius-3 corners and a raised tab
        // along the top reaching y 3.5, traced clockwise on screen.
        moveTo(14.867f, 3.5f)
        curveTo(15.57f, 3.5f, 16.222f, 3.868f, 16.583f, 4.470f)
        lineTo(17.209f, 5.515f)
        arcTo(1f, 1f, 149.00255f, false, false, 18.066f, 6f)
        lineTo(19f, 6f)
        arcTo(3f, 3f, 270f, false, true, 22f, 9f)
        lineTo(22f, 17f)
        arcTo(3f, 3f, 0f, false, true, 19f, 20f)
        lineTo(5f, 20f)
        arcTo(3f, 3f, 90f, false, true, 2f, 17f)
        lineTo(2f, 9f)
        arcTo(3f, 3f, 180f, false, true, 5f, 6f)
        lineTo(5.934f, 6f)
        arcTo(1f, 1f, 89.989105f, false, false, 6.791f, 5.515f)
        lineTo(7.417f, 4.471f)
        arcTo(2f, 2f, 210.96404f, false, true, 9.133f, 3.5f)
        close()
        // This radius-5.5 circle about (12,12.5) runs counterclockwise, so the default non-zero
        // fill cuts it out of the body.
        moveTo(12f, 7f)
        arcTo(5.506f, 5.506f, 269.9376f, false, false, 6.5f, 12.5f)
        curveTo(6.5f, 15.532f, 8.967f, 18f, 12f, 18f)
        curveTo(15.033f, 18f, 17.5f, 15.532f, 17.5f, 12.5f)
        curveTo(17.5f, 9.468f, 15.033f, 7f, 12f, 7f)
        // The radius-4 circle runs clockwise, which restores the fill inside the hole and leaves a
        // ring 1.5 wide (5.5 − 4).
        moveTo(12f, 8.5f)
        arcTo(4f, 4f, 270f, true, true, 12f, 16.5f)
        arcTo(4f, 4f, 90f, false, true, 12f, 8.5f)
      }.build()
      cachedCameraFilled = icon
      return icon
    }
}
