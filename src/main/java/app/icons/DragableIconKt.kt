/*
 * Supplies the Dragable theme entry: an extension property on ThemeDefaults returns a
 * ThemeProvider whose typography getter yields a 24 by 24 ImageVector. The getter first checks the
 * file-level cache. On a miss it builds one filled path with PathBuilder, adds it to an
 * ImageVector.Builder, finishes the vector and stores it. Later reads return that stored instance.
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
 * Each read of this property creates a new anonymous provider object, so two reads never give the
 * identical object. They share only the styleId value and the cached vector.
 */
public val ThemeDefaults.Dragable: ThemeProvider
  get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.dragableIcon
    override val typography: ImageVector  get() {
      val current = cachedIcon
      if (current != null) return current
      // The default size and the viewport are both 24, so path coordinates map one to one onto the
      // default Dp size.
      val builder = ImageVector.Builder( name = "Dragable", defaultWidth = Dp(24f), defaultHeight = Dp(24f), viewportWidth = 24f, viewportHeight = 24f)

      val fillColor = SolidColor(Color(0xff000000))
      val fillType = DefaultFillType
      val strokeCap = DefaultStrokeLineCap
      val strokeJoin = DefaultStrokeLineJoin

      // Six groups of three calls each, in two columns at x 8.25 and 15.75 and three rows starting
      // at y 17, 9.75 and 2.5. In every group the second call ends 4.5 below the start (for
      // example 17 to 21.5), and the third ends back on the start point.
      val path = PathBuilder().apply {
        moveTo(8.25f, 17f)
        arcTo(2.25f, 2.25f, 270f, true, true, 8.25f, 21.5f)
        arcTo(2.25f, 2.25f, 90f, false, true, 8.25f, 17f)
        moveTo(15.75f, 17f)
        arcTo(2.25f, 2.25f, 270f, true, true, 15.75f, 21.5f)
        arcTo(2.25f, 2.25f, 90f, false, true, 15.75f, 17f)
        moveTo(8.25f, 9.75f)
        arcTo(2.25f, 2.25f, 270f, true, true, 8.25f, 14.25f)
        arcTo(2.25f, 2.25f, 90f, false, true, 8.25f, 9.75f)
        moveTo(15.75f, 9.75f)
        arcTo(2.25f, 2.25f, 270f, true, true, 15.75f, 14.25f)
        arcTo(2.25f, 2.25f, 90f, false, true, 15.75f, 9.75f)
        moveTo(8.25f, 2.5f)
        arcTo(2.25f, 2.25f, 270f, true, true, 8.25f, 7f)
        arcTo(2.25f, 2.25f, 90f, false, true, 8.25f, 2.5f)
        moveTo(15.75f, 2.5f)
        arcTo(2.25f, 2.25f, 270f, true, true, 15.75f, 7f)
        arcTo(2.25f, 2.25f, 90f, false, true, 15.75f, 2.5f)
      }.nodes

      // Stroke is null and the fill is the solid color above. Only pathData differs from the other
      // icons in this package that also pass DefaultFillType.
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

      // The vector is stored before it is returned, so the early return above serves every later
      // read, from this provider or any other that Dragable creates.
      val icon = builder.build()
      cachedIcon = icon
      return icon
    }
  }
