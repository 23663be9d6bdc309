/*
 * Each InfoFilled() call returns a new ThemeProvider keyed by ResourceIdsB.infoFilled; its
 * typography getter builds the 24×24 ImageVector only when the file-level cache is empty and
 * reuses it afterwards.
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
private var cachedInfoFilled: ImageVector? = null

val ThemeDefaults.InfoFilled: ThemeProvider get() = object : ThemeProvider {
  override val styleId: Int = ResourceIdsB.infoFilled
  override val typography: ImageVector
    get() {
      var icon = cachedInfoFilled
      if (icon != null) return icon
      icon = ImageVector.Builder(
        name = "InfoFilled",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineWidth = 1f,
        pathFillType = PathFillType.EvenOdd
      ) {
        // Under even-odd fill, the dot and bar are drawn first but still come out as holes in the
        // circle drawn after them, whatever their winding.
        moveTo(12f, 9f)
        // Points (12,9) and (12,6) are 3 apart, twice the 1.5 radius, so the two half arcs form a
        // dot centred at (12,7.5).
        arcTo(1.5f, 1.5f, 90f, true, true, 12f, 6f)
        arcTo(1.5f, 1.5f, 270f, false, true, 12f, 9f)
        moveTo(11f, 18f)
        lineTo(13f, 18f)
        lineTo(13f, 10f)
        lineTo(11f, 10f)
        close()
        // The circle subpath ends back at (12,2) without close(), and filling treats it as closed.
        moveTo(12f, 2f)
        curveTo(6.486f, 2f, 2f, 6.486f, 2f, 12f)
        curveTo(2f, 17.514f, 6.486f, 22f, 12f, 22f)
        curveTo(17.514f, 22f, 22f, 17.514f, 22f, 12f)
        curveTo(22f, 6.486f, 17.515f, 2f, 12f, 2f)
      }.build()
      cachedInfoFilled = icon
      return icon
    }
}
