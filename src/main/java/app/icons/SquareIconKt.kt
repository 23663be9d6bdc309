package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.resources.IconResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * File-private cache, null until the first typography read.
 */
private var cachedIcon: ImageVector? = null

public val ThemeDefaults.Square: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = IconResourceIds.square

        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "Square",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                addPath(
                    pathData = PathBuilder().apply {
                        // Square from 3.5 to 20.5, side 17, with radius-5 corners, so each
                        // straight run is 17 − 2 × 5 = 7 (8.5 to 15.5). For example, (15.5, 3.5)
                        // to (20.5, 8.5) is a quarter circle about (15.5, 8.5). With equal radii,
                        // the rotation values 270, 0, 90 and 180 do not change any arc.
                        moveTo(8.5f, 3.5f)
                        lineTo(15.5f, 3.5f)
                        arcTo(5.0f, 5.0f, 270.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 20.5f, y1 = 8.5f)
                        lineTo(20.5f, 15.5f)
                        arcTo(5.0f, 5.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 15.5f, y1 = 20.5f)
                        lineTo(8.5f, 20.5f)
                        arcTo(5.0f, 5.0f, 90.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 3.5f, y1 = 15.5f)
                        lineTo(3.5f, 8.5f)
                        arcTo(5.0f, 5.0f, 180.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 8.5f, y1 = 3.5f)
                        close()
                    }.nodes,
                    pathFillType = DefaultFillType,
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 1.0f
                )
            }.build().also { cachedIcon = it }
    }
