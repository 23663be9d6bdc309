/*
 * ChevronRight() builds a new ThemeProvider per call for ResourceIdsB.chevronRight; its typography
 * getter creates the vector once and reuses it from the file-level cache.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access and reused afterwards
private var cachedChevronRight: ImageVector? = null

val ThemeDefaults.ChevronRight: ThemeProvider get() = object : ThemeProvider {
  override val styleId: Int = ResourceIdsB.chevronRight
  override val typography: ImageVector
    get() {
      var icon = cachedChevronRight
      if (icon != null) return icon
      icon = ImageVector.Builder(
        name = "ChevronRight",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1f,
        pathFillType = PathFillType.EvenOdd
      ) {
        // This is a single non-crossing contour, so the even-odd rule fills it the same way
        // non-zero would. It ends back at (8.793,4.293) without close().
        moveTo(8.793f, 4.293f)
        arcTo(1f, 1f, 225.00865f, false, true, 10.207f, 4.293f)
        lineTo(17.207f, 11.293f)
        arcTo(1f, 1f, 315.00864f, false, true, 17.207f, 12.707f)
        lineTo(10.207f, 19.707f)
        arcTo(1f, 1f, 45.995743f, false, true, 8.793f, 18.293f)
        // The inner corner at x 15.086 sits √2 (1.414) left of the rounded tip's centre at
        // (16.5,12), which keeps both arms 2 units wide.
        lineTo(15.086f, 12f)
        lineTo(8.793f, 5.707f)
        arcTo(1f, 1f, 135.00865f, false, true, 8.793f, 4.293f)
      }.build()
      cachedChevronRight = icon
      return icon
    }
}
