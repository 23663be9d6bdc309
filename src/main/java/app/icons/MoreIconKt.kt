/*
 * Supplies the More theme entry: a ThemeProvider from ThemeDefaults whose typography getter yields
 * one ImageVector, built on the first read and cached at file level. The vector is one filled path
 * of three identical groups assembled in a single PathBuilder block. It is finished with
 * builder.build() and returned unchanged on later reads.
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
 * A new provider object is created on every access. Both of its members are fixed, so all of them
 * behave the same way.
 */
public val ThemeDefaults.More: ThemeProvider
  get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.moreIcon
    override val typography: ImageVector  get() {
      val current = cachedIcon
      if (current != null) return current
      // Width, height and viewport are all 24, so one path unit equals one Dp at the default size.
      val builder = ImageVector.Builder( name = "More", defaultWidth = Dp(24f), defaultHeight = Dp(24f), viewportWidth = 24f, viewportHeight = 24f)

      val fillColor = SolidColor(Color(0xff000000))
      val fillType = DefaultFillType
      val strokeCap = DefaultStrokeLineCap
      val strokeJoin = DefaultStrokeLineJoin

      val path = PathBuilder().apply {
        // Three groups centred on y 12 at x 4.75, 12 and 19.25, 7.25 apart. The four calls in each
        // group end 2.25 right, below, left and above that centre, in that order, finishing where
        // the group started.
        moveTo(4.75f, 9.75f)
        arcTo(2.257f, 2.257f, 270.17743f, false, true, 7f, 12f)
        arcTo(2.257f, 2.257f, 0.17742626f, false, true, 4.75f, 14.25f)
        arcTo(2.257f, 2.257f, 90.17743f, false, true, 2.5f, 12f)
        arcTo(2.257f, 2.257f, 180.17743f, false, true, 4.75f, 9.75f)
        moveTo(12f, 9.75f)
        arcTo(2.257f, 2.257f, 270.17743f, false, true, 14.25f, 12f)
        arcTo(2.257f, 2.257f, 0.17742626f, false, true, 12f, 14.25f)
        arcTo(2.257f, 2.257f, 90.17743f, false, true, 9.75f, 12f)
        arcTo(2.257f, 2.257f, 180.17743f, false, true, 12f, 9.75f)
        moveTo(19.25f, 9.75f)
        // Together the groups span x 2.5 to 21.5 and y 9.75 to 14.25, leaving 2.5 on the left and
        // right of the 24-wide viewport.
        arcTo(2.257f, 2.257f, 270.17743f, false, true, 21.5f, 12f)
        arcTo(2.257f, 2.257f, 0.17742626f, false, true, 19.25f, 14.25f)
        arcTo(2.257f, 2.257f, 90.17743f, false, true, 17f, 12f)
        arcTo(2.257f, 2.257f, 180.17743f, false, true, 19.25f, 9.75f)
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

      // The finished vector goes into the shared cache, so the path above is built only on a read
      // that finds the cache empty.
      val icon = builder.build()
      cachedIcon = icon
      return icon
    }
  }
