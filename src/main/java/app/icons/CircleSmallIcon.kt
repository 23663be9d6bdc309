/*
 * Exposes the CircleSmall ThemeProvider on ThemeDefaults, pairing IconIds.circleSmall with a 24 by
 * 24 vector that fills one solid circle of radius 7 centered at (12, 12). The vector is built on
 * the first typography read and kept in the file-private cachedIcon for later reads.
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

val ThemeDefaults.CircleSmall: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.circleSmall

        override val typography: ImageVector
            get() {
                // Returns the stored vector when present; otherwise it builds the vector and
                // stores it through also before returning it.
                return cachedIcon ?: ImageVector.Builder(
                    name = "CircleSmall",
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
                    moveTo(12.0f, 12.0f)
                    // The arc endpoints (5, 12) and (19, 12) are 14 apart, twice the radius 7, so
                    // each arc is a half circle. Both arcs sweep the same way, which makes a full
                    // circle.
                    moveTo(5.0f, 12.0f)
                    arcTo(7.0f, 7.0f, 180.0f, true, true, 19.0f, 12.0f)
                    arcTo(7.0f, 7.0f, 0.0f, true, true, 5.0f, 12.0f)
                }.build().also {
                    cachedIcon = it
                }
            }
    }

/**
 * Starts null and holds the vector from the first completed build onward.
 */
private var cachedIcon: ImageVector? = null
