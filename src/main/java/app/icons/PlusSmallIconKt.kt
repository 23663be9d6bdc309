/*
 * Supplies the PlusSmall theme entry. A ThemeProvider extension on ThemeDefaults exposes a styleId
 * and a lazily built 24 by 24 ImageVector, cached in this file after the first read. That vector
 * holds a single path, with the same fill and stroke arguments as the other icons that use
 * DefaultFillType.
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
 * Each access creates a new provider. The vector they return is the one shared instance once it
 * has been cached.
 */
public val ThemeDefaults.PlusSmall: ThemeProvider
  get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.plusSmallIcon
    override val typography: ImageVector  get() {
      val current = cachedIcon
      if (current != null) return current
      val builder = ImageVector.Builder( name = "PlusSmall", defaultWidth = Dp(24f), defaultHeight = Dp(24f), viewportWidth = 24f, viewportHeight = 24f)

      val fillColor = SolidColor(Color(0xff000000))
      val fillType = DefaultFillType
      val strokeCap = DefaultStrokeLineCap
      val strokeJoin = DefaultStrokeLineJoin

      val path = PathBuilder().apply {
        // Apart from the start (12, 5), every listed point lies on 11 or 13 on one axis and
        // between 6 and 18 on the other, forming two bands 2 wide that cross at (12, 12). The
        // group ends back on (12, 5).
        moveTo(12f, 5f)
        arcTo(1f, 1f, 270f, false, false, 11f, 6f)
        // The lineTo calls alternate between fixing x and fixing y. For example, (11, 11) then (6, 11)
        // keeps y at 11 while x drops by 5.
        lineTo(11f, 11f)
        lineTo(6f, 11f)
        arcTo(1f, 1f, 270f, true, false, 6f, 13f)
        lineTo(11f, 13f)
        lineTo(11f, 18f)
        arcTo(1f, 1f, 180f, true, false, 13f, 18f)
        lineTo(13f, 13f)
        lineTo(18f, 13f)
        arcTo(1f, 1f, 90f, true, false, 18f, 11f)
        lineTo(13f, 11f)
        lineTo(13f, 6f)
        arcTo(1f, 1f, 0f, false, false, 12f, 5f)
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

      // Caching here means only a read that finds the cache empty runs the PathBuilder block.
      val icon = builder.build()
      cachedIcon = icon
      return icon
    }
  }
