/*
 * Supplies the ArrowHookRightUp theme entry: a ThemeProvider from ThemeDefaults whose typography
 * getter builds a 24 by 24 ImageVector on first read and caches it in this file. It follows the
 * same build, addPath and finish steps as the other icons. The one difference is that the fill
 * type comes from PathFillType.EvenOdd rather than DefaultFillType.
 */
package app.icons

import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor

// Built on first access and shared by every provider returned below.
private var cachedIcon: ImageVector? = null

/**
 * Each access returns a new provider object, and all of them share the cached vector.
 */
public val ThemeDefaults.ArrowHookRightUp: ThemeProvider
  get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.arrowHookRightUpIcon
    override val typography: ImageVector  get() {
      val current = cachedIcon
      if (current != null) return current
      val builder = ImageVector.Builder( name = "ArrowHookRightUp", defaultWidth = Dp(24f), defaultHeight = Dp(24f), viewportWidth = 24f, viewportHeight = 24f)

      val fillColor = SolidColor(Color(0xff000000))
      // This value goes straight into addPath as pathFillType below. It is the only argument here
      // that differs in kind from the other icons in this package.
      val fillType = PathFillType.EvenOdd
      val strokeCap = DefaultStrokeLineCap
      val strokeJoin = DefaultStrokeLineJoin

      val path = PathBuilder().apply {
        // One group that starts and ends at (9.5, 8). The points up to (18.795, 10) make the
        // right-hand part, spanning x 15.527 to 21.562 and y 3.319 to 14.681.
        moveTo(9.5f, 8f)
        lineTo(18.794f, 8f)
        lineTo(15.527f, 4.733f)
        arcTo(1f, 1f, 135.02025f, false, true, 16.942f, 3.319f)
        lineTo(21.562f, 7.939f)
        arcTo(1.5f, 1.5f, 314.98163f, false, true, 21.562f, 10.061f)
        lineTo(16.942f, 14.681f)
        arcTo(1f, 1f, 45f, false, true, 15.527f, 13.266f)
        lineTo(18.795f, 10f)
        lineTo(9.5f, 10f)
        // From (9.5, 10) the group curves left to x 5 using 4.505 values. The later a call with
        // 6.51 values reaches x 3. The two differ by about 2, matching the 2-unit bands between y
        // 8 and 10 and between y 19 and 21.
        arcTo(4.505f, 4.505f, 269.93643f, false, false, 5f, 14.5f)
        curveTo(5f, 16.981f, 7.02f, 19f, 9.5f, 19f)
        lineTo(13f, 19f)
        arcTo(1f, 1f, 270f, false, true, 13f, 21f)
        lineTo(9.5f, 21f)
        arcTo(6.51f, 6.51f, 90.087944f, false, true, 3f, 14.5f)
        curveTo(3f, 10.916f, 5.916f, 8f, 9.5f, 8f)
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

      // The cache is filled here, so the PathBuilder block runs only on a read that finds the
      // cache empty.
      val icon = builder.build()
      cachedIcon = icon
      return icon
    }
  }
