/*
 * Lazily builds a 24 by 24 vector image of a right-pointing arrow from one filled outline and
 * exposes it, with a resource id, through a ThemeProvider extension on ThemeDefaults. A new
 * provider object is made on every property read, but the private file-level cache is shared, so
 * the first getTypography call builds the path and later calls reuse it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Null until the first build; afterwards every provider from this file returns this instance.
 */
private var icon: ImageVector? = null

val ThemeDefaults.ArrowRight: ThemeProvider
  get() = object : ThemeProvider {
    override val styleId: Int = IconResourceIds.arrowRight

    override val typography: ImageVector get() {
      if (null != icon) {
        return icon!!
      }

      val builder = ImageVector.Builder(
        "ArrowRight",
        24.dp,
        24.dp,
        24f,
        24f
      )

      builder.addPath(
        pathData = PathBuilder().also {
          // The outline starts at the upper barb's end cap and runs clockwise on screen around the
          // head, the shaft and the lower barb.
          it.moveTo(11.729f, 3.285f)
          it.arcTo(
            horizontalEllipseRadius = 1f,
            verticalEllipseRadius = 1f,
            theta = 226.76324f,
            isMoreThanHalf = false,
            isPositiveArc = true,
            x1 = 13.143f,
            y1 = 3.329f
          )
          it.lineTo(20.339f, 10.986f)
          // The tip arc spans 2.055 (10.986 to 13.041), less than the 3-unit diameter, so it
          // rounds the point without bulging past it.
          it.arcTo(
            horizontalEllipseRadius = 1.5f,
            verticalEllipseRadius = 1.5f,
            theta = 316.7644f,
            isMoreThanHalf = false,
            isPositiveArc = true,
            x1 = 20.339f,
            y1 = 13.041f
          )
          it.lineTo(13.143f, 20.698f)
          it.arcTo(
            horizontalEllipseRadius = 1f,
            verticalEllipseRadius = 1f,
            theta = 43.21768f,
            isMoreThanHalf = false,
            isPositiveArc = true,
            x1 = 11.685f,
            y1 = 19.328f
          )
          it.lineTo(17.633f, 13f)
          it.lineTo(4f, 13f)
          // The shaft is 2 units thick (y 11 to 13), so this radius-1 arc spanning it is an exact
          // half-circle cap that reaches x = 3.
          it.arcTo(
            horizontalEllipseRadius = 1f,
            verticalEllipseRadius = 1f,
            theta = 90f,
            isMoreThanHalf = false,
            isPositiveArc = true,
            x1 = 4f,
            y1 = 11f
          )
          it.lineTo(17.606f, 11f)
          it.lineTo(11.685f, 4.698f)
          // No close() follows; filling treats the subpath as closed and joins (11.728, 3.285) to
          // the start point, 0.001 away.
          it.arcTo(
            horizontalEllipseRadius = 1f,
            verticalEllipseRadius = 1f,
            theta = 136.76573f,
            isMoreThanHalf = false,
            isPositiveArc = true,
            x1 = 11.728f,
            y1 = 3.285f
          )
        }.nodes,
        pathFillType = DefaultFillType,
        name = "",
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 1f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f
      )

      return builder.build().also {
        icon = it
      }
    }
  }
