/*
 * Supplies the VolumeUp theme entry: a ThemeProvider extension on ThemeDefaults with its own
 * styleId and a typography vector built once and cached in this file. The single PathBuilder block
 * holds four groups, and the first two are each followed by close(). The resulting path is added with
 * a solid fill and no stroke, then finished into the cached ImageVector.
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
 * Each read creates a new provider. Every one of them returns the single cached vector after the
 * first build.
 */
public val ThemeDefaults.VolumeUp: ThemeProvider
  get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.volumeUpIcon
    override val typography: ImageVector  get() {
      val current = cachedIcon
      if (current != null) return current
      // The default size and the viewport share the value 24, so path units equal Dp at the
      // default size.
      val builder = ImageVector.Builder( name = "VolumeUp", defaultWidth = Dp(24f), defaultHeight = Dp(24f), viewportWidth = 24f, viewportHeight = 24f)

      val fillColor = SolidColor(Color(0xff000000))
      val fillType = DefaultFillType
      val strokeCap = DefaultStrokeLineCap
      val strokeJoin = DefaultStrokeLineJoin

      val path = PathBuilder().apply {
        // The largest group spans x 1.96 to 14.96 and y 2 to 22. Its arcTo calls use 1, 1 at the
        // rounded points, for example from (13.96, 2) to (14.96, 3).
        moveTo(13.96f, 2f)
        arcTo(1f, 1f, 270f, false, true, 14.96f, 3f)
        lineTo(14.96f, 21f)
        arcTo(1f, 1f, 0f, false, true, 13.96f, 22f)
        lineTo(12.96f, 22f)
        arcTo(1f, 1f, 90.06947f, false, true, 12.253f, 21.706f)
        lineTo(7.545f, 17f)
        lineTo(2.96f, 17f)
        arcTo(1f, 1f, 90.00756f, false, true, 1.967f, 16.117f)
        lineTo(1.96f, 16f)
        lineTo(1.96f, 8f)
        arcTo(1f, 1f, 180f, false, true, 2.96f, 7f)
        lineTo(7.545f, 7f)
        lineTo(12.253f, 2.293f)
        arcTo(1f, 1f, 225.01204f, false, true, 12.828f, 2.009f)
        lineTo(12.96f, 2f)
        close()
        // The second group lies within the first: x 3.96 to 12.96 and y 4.413 to 19.584. It starts
        // at (8.667, 8.707), next to the first group's (7.545, 7) point.
        moveTo(8.667f, 8.707f)
        arcTo(1f, 1f, 44.99135f, false, true, 7.96f, 9f)
        lineTo(3.96f, 8.999f)
        lineTo(3.96f, 14.999f)
        lineTo(7.96f, 14.999f)
        arcTo(1f, 1f, 270.07004f, false, true, 8.568f, 15.206f)
        lineTo(8.668f, 15.293f)
        lineTo(12.96f, 19.584f)
        lineTo(12.96f, 4.413f)
        close()
        // The third group starts and ends at (19.407, 6.414) and spans y about 6.02 to 17.98. Its
        // two arcTo calls use 8.92 and 6.92, values 2 apart.
        moveTo(19.407f, 6.414f)
        curveTo(19.797f, 6.024f, 20.436f, 6.02f, 20.78f, 6.452f)
        arcTo(8.92f, 8.92f, 321.54373f, false, true, 20.78f, 17.547f)
        curveTo(20.436f, 17.979f, 19.798f, 17.976f, 19.407f, 17.585f)
        curveTo(19.017f, 17.195f, 19.023f, 16.565f, 19.354f, 16.123f)
        arcTo(6.92f, 6.92f, 36.575497f, false, false, 19.354f, 7.876f)
        curveTo(19.024f, 7.434f, 19.017f, 6.804f, 19.407f, 6.414f)
        // The fourth group repeats that pattern further in, starting and ending at (16.99, 8.83).
        // It uses 5.5 and 3.5, again 2 apart, and spans x 16.6 to 18.337.
        moveTo(16.99f, 8.83f)
        curveTo(17.38f, 8.44f, 18.024f, 8.435f, 18.337f, 8.89f)
        arcTo(5.5f, 5.5f, 325.57877f, false, true, 18.337f, 15.108f)
        curveTo(18.024f, 15.562f, 17.381f, 15.558f, 16.99f, 15.168f)
        curveTo(16.6f, 14.778f, 16.616f, 14.148f, 16.88f, 13.663f)
        arcTo(3.5f, 3.5f, 28.396563f, false, false, 16.88f, 10.334f)
        curveTo(16.616f, 9.849f, 16.6f, 9.22f, 16.99f, 8.83f)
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

      // Storing the vector before returning is what lets later reads skip all four groups.
      val icon = builder.build()
      cachedIcon = icon
      return icon
    }
  }
