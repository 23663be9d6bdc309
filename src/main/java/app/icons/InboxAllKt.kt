/*
 * Lazily builds a 24 by 24 vector image from three filled subpaths and exposes it, with a resource
 * id, through a ThemeProvider extension on ThemeDefaults. The getter creates a fresh provider
 * object on each read, but every provider shares the file-level cache. So the path is built on the
 * first getTypography call, and the same ImageVector is returned from then on.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Holds the built image once getTypography has run and is null until then; being private to this
 * file, it is shared by every provider this file returns.
 */
private var icon: ImageVector? = null

val ThemeDefaults.InboxAll: ThemeProvider
    get() = object : ThemeProvider {
        // Read when the provider object is created; because the getter makes a new object on every
        // access, it is read again each time InboxAll is accessed.
        override val styleId: Int = IconResourceIds.inboxAll

        override val typography: ImageVector get() {
            if (null != icon) {
                return icon!!
            }

            val builder = ImageVector.Builder(
                "InboxAll",
                24.dp,
                24.dp,
                24f,
                24f
            )

            // The outer rounded square winds opposite to the two tray bands inside it, so under
            // non-zero fill the bands are cut out as openings.
            builder.addPath(
                pathData = PathBuilder().also {
                    it.moveTo(19f, 7.5f)
                    it.lineTo(14.5f, 7.5f)
                    // A radius of 2.5 across the 5-unit chord from 14.5 to 9.5 makes an exact half
                    // circle, and isPositiveArc makes it bow downward to y = 10.
                    it.arcTo(
                        horizontalEllipseRadius = 2.5f,
                        verticalEllipseRadius = 2.5f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 9.5f,
                        y1 = 7.5f
                    )
                    it.lineTo(5f, 7.5f)
                    it.lineTo(5f, 5f)
                    it.lineTo(19f, 5f)
                    it.close()

                    it.moveTo(19f, 14.5f)
                    it.lineTo(14.5f, 14.5f)
                    it.arcTo(
                        horizontalEllipseRadius = 2.5f,
                        verticalEllipseRadius = 2.5f,
                        theta = 0f,
                        isMoreThanHalf = false,
                        isPositiveArc = true,
                        x1 = 9.5f,
                        y1 = 14.5f
                    )
                    it.lineTo(5f, 14.5f)
                    it.lineTo(5f, 12f)
                    it.lineTo(19f, 12f)
                    it.close()

                    // The outer outline spans (3, 3) to (21, 21), and each corner is a cubic of
                    // radius 1.5, for example from (4.5, 3) to (3, 4.5).
                    it.moveTo(19.5f, 3f)
                    it.lineTo(4.5f, 3f)
                    it.curveTo(3.673f, 3f, 3f, 3.673f, 3f, 4.5f)
                    it.lineTo(3f, 19.5f)
                    it.curveTo(3f, 20.327f, 3.673f, 21f, 4.5f, 21f)
                    it.lineTo(19.5f, 21f)
                    it.curveTo(20.327f, 21f, 21f, 20.327f, 21f, 19.5f)
                    it.lineTo(21f, 4.5f)
                    it.curveTo(21f, 3.673f, 20.327f, 3f, 19.5f, 3f)
                }.nodes,
                pathFillType = PathFillType.Companion.NonZero,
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
