/*
 * Supplies the Table theme entry as a ThemeProvider on ThemeDefaults whose typography getter
 * builds, caches and returns a 24 by 24 ImageVector. The single path is made of seven groups, each
 * opened by moveTo and followed by close(): a large outer shape, then six cells laid out inside it. Later
 * reads skip construction and return the cached vector.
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
 * A new provider object comes back on each access. The cached vector is what stays the same across
 * them.
 */
public val ThemeDefaults.Table: ThemeProvider
  get() = object : ThemeProvider {
    override val styleId: Int = ResourceIdsB.tableIcon
    override val typography: ImageVector  get() {
      val current = cachedIcon
      if (current != null) return current
      // Viewport and default size are both 24, so the coordinates below are direct 24-unit
      // positions.
      val builder = ImageVector.Builder( name = "Table", defaultWidth = Dp(24f), defaultHeight = Dp(24f), viewportWidth = 24f, viewportHeight = 24f)

      val fillColor = SolidColor(Color(0xff000000))
      val fillType = DefaultFillType
      val strokeCap = DefaultStrokeLineCap
      val strokeJoin = DefaultStrokeLineJoin

      val path = PathBuilder().apply {
        // The outer group spans x 2 to 22 and y 4 to 20. Its four arcTo calls use 3, 3 and sit at the
        // corners between the straight g runs, for example from (2, 7) to (5, 4).
        moveTo(19f, 4f)
        arcTo(3f, 3f, 270f, false, true, 22f, 7f)
        lineTo(22f, 17f)
        arcTo(3f, 3f, 0f, false, true, 19f, 20f)
        lineTo(5f, 20f)
        arcTo(3f, 3f, 90f, false, true, 2f, 17f)
        lineTo(2f, 7f)
        arcTo(3f, 3f, 180f, false, true, 5f, 4f)
        close()
        // The six inner groups form two rows (y 11 to 18 and y 6 to 9) and three columns (x 4 to
        // 8, 10 to 14 and 16 to 20), with gaps of 2 between them. Only the four cells in outer
        // corners use an a call with 1, 1 at their outermost corner.
        moveTo(4f, 17f)
        arcTo(1f, 1f, 180f, false, false, 5f, 18f)
        lineTo(8f, 18f)
        lineTo(8f, 11f)
        lineTo(4f, 11f)
        close()
        moveTo(16f, 18f)
        lineTo(19f, 18f)
        arcTo(1f, 1f, 90f, false, false, 20f, 17f)
        lineTo(20f, 11f)
        lineTo(16f, 11f)
        close()
        moveTo(10f, 18f)
        lineTo(14f, 18f)
        lineTo(14f, 11f)
        lineTo(10f, 11f)
        close()
        // The top row repeats the column positions of the row above but spans only y 6 to 9, 3
        // units tall against 7 for the lower row.
        moveTo(5f, 6f)
        arcTo(1f, 1f, 270f, false, false, 4f, 7f)
        lineTo(4f, 9f)
        lineTo(8f, 9f)
        lineTo(8f, 6f)
        close()
        moveTo(16f, 9f)
        lineTo(20f, 9f)
        lineTo(20f, 7f)
        arcTo(1f, 1f, 0f, false, false, 19f, 6f)
        lineTo(16f, 6f)
        close()
        moveTo(10f, 9f)
        lineTo(14f, 9f)
        lineTo(14f, 6f)
        lineTo(10f, 6f)
        close()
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

      // Storing the vector here lets the cache check at the top of the getter skip all seven
      // groups on later reads.
      val icon = builder.build()
      cachedIcon = icon
      return icon
    }
  }
