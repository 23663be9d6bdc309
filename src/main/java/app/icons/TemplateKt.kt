/*
 * Lazily builds a 24 by 24 vector image from three filled subpaths and exposes it with a resource
 * id through a ThemeProvider extension on ThemeDefaults. The subpaths are an open frame with a tab
 * on top, a diagonal strip and a small diamond. Every read of the property makes a new provider,
 * but they share one file-level cache, so getTypography builds the path once and returns the
 * stored ImageVector after that.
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
 * Shared by all providers from this file; null until the first build.
 */
private var icon: ImageVector? = null

val ThemeDefaults.Template: ThemeProvider
  get() = object : ThemeProvider {
    override val styleId: Int = IconResourceIds.template

    override val typography: ImageVector get() {
      if (null != icon) {
        return icon!!
      }

      val builder = ImageVector.Builder(
        "Template",
        24.dp,
        24.dp,
        24f,
        24f
      )

      builder.addPath(
        pathData = PathBuilder().also {
          // The diagonal strip is 2 units wide, as the step from (18.485, 12.102) to (19.9,
          // 13.515) shows, and it ends in a square corner at (10, 22).
          it.moveTo(19.9f, 13.515f)
          it.lineTo(11.414f, 22f)
          it.lineTo(10f, 22f)
          it.lineTo(10f, 20.586f)
          it.lineTo(18.485f, 12.102f)
          it.close()

          // The frame is one polygon with 2-unit sides along the top and left and a tab from x = 7
          // to 17. It is open on the right below y = 8 and along the bottom right of x = 8.
          it.moveTo(17f, 5f)
          it.lineTo(20.5f, 5f)
          it.arcTo(
            horizontalEllipseRadius = 1.5f,
            verticalEllipseRadius = 1.5f,
            theta = 270f,
            isMoreThanHalf = false,
            isPositiveArc = true,
            x1 = 22f,
            y1 = 6.5f
          )
          it.lineTo(22f, 8f)
          it.lineTo(20f, 8f)
          it.lineTo(20f, 7f)
          it.lineTo(17f, 7f)
          it.lineTo(17f, 8.001f)
          it.lineTo(7f, 8.001f)
          it.lineTo(7f, 7f)
          it.lineTo(4f, 7f)
          it.lineTo(4f, 17f)
          it.lineTo(8f, 17f)
          it.lineTo(8f, 19f)
          it.lineTo(3.5f, 19f)
          it.arcTo(
            horizontalEllipseRadius = 1.5f,
            verticalEllipseRadius = 1.5f,
            theta = 90f,
            isMoreThanHalf = false,
            isPositiveArc = true,
            x1 = 2f,
            y1 = 17.5f
          )
          it.lineTo(2f, 6.5f)
          it.arcTo(
            horizontalEllipseRadius = 1.5f,
            verticalEllipseRadius = 1.5f,
            theta = 180f,
            isMoreThanHalf = false,
            isPositiveArc = true,
            x1 = 3.5f,
            y1 = 5f
          )
          it.lineTo(7f, 5f)
          it.lineTo(7f, 4f)
          it.lineTo(17f, 4f)
          it.close()

          // The diamond sits 1 unit from the strip across a parallel gap, (19.192, 11.394) against
          // (18.485, 12.102), and its far corner is rounded at radius 1.001.
          it.moveTo(20.607f, 9.979f)
          it.arcTo(
            horizontalEllipseRadius = 1.001f,
            verticalEllipseRadius = 1.001f,
            theta = 227.30736f,
            isMoreThanHalf = false,
            isPositiveArc = true,
            x1 = 22.021f,
            y1 = 11.394f
          )
          it.lineTo(20.607f, 12.808f)
          it.lineTo(19.192f, 11.394f)
          it.close()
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
