/*
 * Supplies the History theme entry as a ThemeProvider extension on ThemeDefaults, with its own
 * styleId and a 24 by 24 ImageVector. The vector is built lazily inside the typography getter from
 * one PathBuilder sequence and one addPath call. It is kept in this file's private cache, so the
 * path is assembled only on a read that finds the cache empty.
 */
package app.icons

import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

// Built on first access and shared by every provider returned below.
private var cachedIcon: ImageVector? = null

/**
 * Every access returns a fresh provider object, while all of them return the same vector once it
 * has been stored.
 */
public val ThemeDefaults.History: ThemeProvider
  get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.historyIcon
    override val typography: ImageVector  get() {
      val current = cachedIcon
      if (current != null) return current
      // Sizes and viewport match (24), so the coordinates below are in the same units as the 24 Dp
      // default size.
      val builder = ImageVector.Builder( name = "History", defaultWidth = Dp(24f), defaultHeight = Dp(24f), viewportWidth = 24f, viewportHeight = 24f)

      val fillColor = SolidColor(Color(0xff000000))
      val fillType = DefaultFillType
      val strokeCap = DefaultStrokeLineCap
      val strokeJoin = DefaultStrokeLineJoin

      val path = PathBuilder().apply {
        // The three curveTo calls end on (22, 12), (12, 22) and (2, 12): points a quarter turn apart
        // around (12, 12) at distance 10. Their other pairs sit about 5.52 along an axis from
        // those ends.
        moveTo(12f, 2f)
        curveTo(17.522f, 2f, 22f, 6.478f, 22f, 12f)
        curveTo(22f, 17.522f, 17.523f, 22f, 12f, 22f)
        curveTo(6.477f, 22f, 2f, 17.523f, 2f, 12f)
        // From here to the next i call the listed points stay between x 2 and 8.48 and between y
        // 2.769 and 12. The group then ends on (12, 2), where it began.
        lineTo(4f, 12f)
        arcTo(8f, 8f, 180.00993f, true, false, 6.386f, 6.302f)
        lineTo(8.48f, 8.396f)
        arcTo(0.5f, 0.5f, 314.92758f, false, true, 8.127f, 9.25f)
        lineTo(2.5f, 9.25f)
        arcTo(0.5f, 0.5f, 90f, false, true, 2f, 8.75f)
        lineTo(2f, 3.123f)
        arcTo(0.5f, 0.5f, 179.89749f, false, true, 2.854f, 2.769f)
        lineTo(4.972f, 4.887f)
        arcTo(9.97f, 9.97f, 225.26996f, false, true, 12f, 2f)
        // The second group starts at (12, 6) and stays within x 11 to 15.64 and y 6 to 14.447,
        // inside the area the first group covers. It ends back on (12, 6).
        moveTo(12f, 6f)
        arcTo(1f, 1f, 270f, false, true, 13f, 7f)
        lineTo(13f, 11.315f)
        lineTo(15.64f, 12.667f)
        arcTo(1.001f, 1.001f, 299.66687f, false, true, 14.728f, 14.447f)
        lineTo(11.545f, 12.817f)
        arcTo(1f, 1f, 117.064926f, false, true, 11f, 11.927f)
        lineTo(11f, 7f)
        arcTo(1f, 1f, 180f, false, true, 12f, 6f)
      }.nodes

      builder.addPath(
        pathData = path,
        name = "",
        fill = fillColor,
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        pathFillType = fillType,
        strokeLineCap = strokeCap,
        strokeLineJoin = strokeJoin,
        strokeLineWidth = 1f,
        strokeLineMiter = 4f,
      )

      // Storing here is what makes the early return above take effect on every later read.
      val icon = builder.build()
      cachedIcon = icon
      return icon
    }
  }
