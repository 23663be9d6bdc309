/*
 * Describes a 24 by 24 crossed-out microphone glyph as two filled Compose paths and exposes it,
 * with ResourceIds.microphoneOff, through a ThemeProvider extension on ThemeDefaults. The first
 * path draws the diagonal slash and the upper microphone body. The second draws the lower body and
 * the stand, and its diagonal edges run parallel to the slash, so a gap shows beside it. As in the
 * other icons, typography builds the vector once and stores it in the file-private cachedIcon.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedIcon: ImageVector? = null

@Suppress("ObjectPropertyName")
val ThemeDefaults.MicrophoneOff: ThemeProvider get() =
    object : ThemeProvider {
        override val styleId: Int = ResourceIds.microphoneOff
        override val typography: ImageVector get() {
            return cachedIcon ?: ImageVector.Builder(
            name = "MicrophoneOff", defaultWidth = Dp(24.0f), defaultHeight = Dp(24.0f),
            viewportWidth = 24.0F, viewportHeight = 24.0F,
        ).apply {
            // Even-odd filling makes the second contour, the inner capsule, a hole whatever its
            // direction. That leaves a wall 2 units thick, with the outer sides at x 8 and 16 and
            // the inner sides at 10 and 14.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0F,
                stroke = null,
                strokeAlpha = 1.0F,
                strokeLineWidth = 1.0F,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0F,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(15.414F, 15.086F)
                lineTo(16.854F, 16.526F)
                arcTo(6.0F, 6.0F, 36.03103F, isMoreThanHalf = false,
                    isPositiveArc = false, 17.918F, 13.996F
                )
                curveTo(18.008F, 13.451F, 18.448F, 13.0F, 19.0F, 13.0F)
                curveTo(19.552F, 13.0F, 20.007F, 13.45F, 19.938F, 13.998F)
                arcTo(7.96F, 7.96F, 7.0866933F, isMoreThanHalf = false,
                    isPositiveArc = true, 18.282F, 17.954F
                )
                // Slash: its upper edge lies on y = x − 0.328 (21.092 − 0.328 = 20.764) and its
                // lower edge on y = x + 2.5 (19.678 + 2.5 = 22.178). Those lines are 2.828 apart
                // vertically, which is 2 units across the slash, and radius 1 arcs round both
                // ends.
                lineTo(21.092F, 20.764F)
                arcTo(1.0F, 1.0F, 315.99576F, isMoreThanHalf = false,
                    isPositiveArc = true, 19.678F, 22.178F
                )
                lineTo(2.708F, 5.208F)
                arcTo(1.0F, 1.0F, 133.92651F, isMoreThanHalf = true,
                    isPositiveArc = true, 4.12F, 3.792F
                )
                // The body rejoins the slash's upper edge line: (8, 7.672) and the start point
                // (15.414, 15.086) both satisfy y = x − 0.328.
                lineTo(8.0F, 7.672F)
                lineTo(8.0F, 6.0F)
                arcTo(4.0F, 4.0F, 180.0F, isMoreThanHalf = true,
                    isPositiveArc = true, 16.0F, 6.0F
                )
                lineTo(16.0F, 13.0F)
                curveTo(16.0F, 13.764F, 15.786F, 14.478F, 15.414F, 15.085F)
                moveTo(14.0F, 13.0F)
                lineTo(14.0F, 6.0F)
                arcTo(2.0F, 2.0F, 0.0F, isMoreThanHalf = true,
                    isPositiveArc = false, 10.0F, 6.0F
                )
                lineTo(10.0F, 9.672F)
                // The hole is cut along that same line, since 10 − 0.328 = 9.672 and 13.913 −
                // 0.328 = 13.585.
                lineTo(13.913F, 13.585F)
                quadTo(14.0F, 13.306F, 14.0F, 13.0F)
            }
            // The diagonal edges of this path lie on y = x + 4, which is 1.5 units below the
            // slash's lower edge y = x + 2.5 vertically, about 1.06 across, and that distance is
            // the visible gap.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0F,
                stroke = null, strokeAlpha = 1.0F, strokeLineWidth = 1.0F,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0F, pathFillType = DefaultFillType,
            ) {
                moveTo(8.0F, 13.0F)
                lineTo(8.0F, 12.0F)
                lineTo(12.899F, 16.899F)
                quadTo(12.464F, 16.999F, 12.0F, 17.0F)
                arcTo(4.0F, 4.0F, 90.0F, isMoreThanHalf = false,
                    isPositiveArc = true, 8.0F, 13.0F
                )
                // Stand: a cradle curves round the body and ends in a stem 2 units wide (x 11 to
                // 13) running from y 20.938 down to 23.
                moveTo(12.0F, 19.0F)
                curveTo(12.88F, 19.0F, 13.717F, 18.81F, 14.47F, 18.47F)
                lineTo(15.955F, 19.955F)
                arcTo(7.95F, 7.95F, 60.304855F, isMoreThanHalf = false,
                    isPositiveArc = true, 13.0F, 20.938F
                )
                lineTo(13.0F, 23.0F)
                lineTo(11.0F, 23.0F)
                lineTo(11.0F, 20.938F)
                arcTo(8.004F, 8.004F, 97.20005F, isMoreThanHalf = false,
                    isPositiveArc = true, 4.062F, 13.998F
                )
                curveTo(3.993F, 13.45F, 4.448F, 13.0F, 5.0F, 13.0F)
                curveTo(5.552F, 13.0F, 5.991F, 13.451F, 6.082F, 13.996F)
                arcTo(6.0F, 6.0F, 170.44467F, isMoreThanHalf = false,
                    isPositiveArc = false, 12.0F, 19.0F
                )
            }
        }.build().also { cachedIcon = it }
        }
    }
