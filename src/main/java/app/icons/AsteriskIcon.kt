/*
 * Exposes the Asterisk ThemeProvider on ThemeDefaults with IconIds.asterisk and a 24 by 24 vector:
 * a six-armed star with rounded arm ends, traced as a single outline around (12, 12). The vector
 * is built on the first typography read, and later reads return the instance stored in the
 * file-private cachedIcon.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.IconIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

val ThemeDefaults.Asterisk: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.asterisk

        override val typography: ImageVector
            get() {
                return cachedIcon ?: ImageVector.Builder(
                    name = "Asterisk",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).path(fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outline walks around all six arms in one pass. Each arm end is capped by
                    // a radius 1 arc between points 2 apart, which is a half circle.
                    moveTo(12.0f, 2.5f)
                    arcTo(1.0f, 1.0f, 270.0f, false, true, 13.0f, 3.5f)
                    // The arms meet at the corners of a hexagon around (12, 12). Points such as
                    // (13, 10.268) and (14, 12) are each 2 from the center, since 12 − 10.268 =
                    // 1.732, about √3.
                    lineTo(13.0f, 10.268f)
                    // The diagonal arms rise 30 degrees from horizontal. Here dx 5.861 and dy
                    // −3.384 give a slope of about 0.577, which is tan 30°, so the arms are spaced
                    // 60 degrees apart.
                    lineTo(18.861f, 6.884f)
                    arcTo(1.0f, 1.0f, 239.61922f, true, true, 19.861f, 8.616f)
                    lineTo(14.0f, 12.0f)
                    lineTo(19.861f, 15.384f)
                    arcTo(1.0f, 1.0f, 299.62067f, true, true, 18.861f, 17.116f)
                    lineTo(13.0f, 13.732f)
                    // The lower vertical arm reaches y 20.5, matching the top arm's 3.5 across y
                    // 12.
                    lineTo(13.0f, 20.5f)
                    arcTo(1.0f, 1.0f, 0.0f, true, true, 11.0f, 20.5f)
                    lineTo(11.0f, 13.732f)
                    lineTo(5.139f, 17.116f)
                    arcTo(1.0f, 1.0f, 59.619213f, true, true, 4.139f, 15.384f)
                    lineTo(10.0f, 12.0f)
                    lineTo(4.139f, 8.616f)
                    arcTo(1.0f, 1.0f, 120.38079f, false, true, 5.139f, 6.884f)
                    lineTo(11.0f, 10.268f)
                    lineTo(11.0f, 3.5f)
                    arcTo(1.0f, 1.0f, 180.0f, false, true, 12.0f, 2.5f)
                }.build().also {
                    cachedIcon = it
                }
            }
    }

/**
 * File-private cache, filled by the first build.
 */
private var cachedIcon: ImageVector? = null
