/*
 * Supplies a 24 by 24 image of a person inside a circle. Each read of PersonCircle yields a new
 * ThemeProvider object, and its typography getter builds the black ImageVector on first use, then
 * returns the copy held in _personCircle. The single path uses the default nonzero fill, so which
 * regions show depends on the direction in which each subpath is traced.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var _personCircle: ImageVector? = null

public val ThemeDefaults.PersonCircle: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockD2
        override val typography: ImageVector
            get() {
                val current = _personCircle
                if (current != null) return current

                val icon = ImageVector.Builder(
                    name = "PersonCircle",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // The outer circle (radius 10, centre 12, 12) is traced clockwise on screen:
                    // right, then down. Subpaths traced the other way cancel it. The ring opening
                    // at (12, 4) and the shape at (12, 14.296) become holes. The radius-3 head at
                    // (12, 6) runs the same way as the outer circle, so it is filled again. Its
                    // radius-1 centre at (12, 8) runs the opposite way, so it is cut back out,
                    // giving a head ring 2 units thick.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f
                    ) {
                        moveTo(12f, 2f)
                        curveTo(17.515f, 2f, 22f, 6.486f, 22f, 12f)
                        curveTo(22f, 17.514f, 17.515f, 22f, 12f, 22f)
                        curveTo(6.485f, 22f, 2f, 17.514f, 2f, 12f)
                        curveTo(2f, 6.486f, 6.486f, 2f, 12f, 2f)
                        // This cut-out's top sits 2 units below the shoulder curve through (12,
                        // 12.296), so a band of fill remains between the two.
                        moveTo(12f, 14.296f)
                        curveTo(9.756f, 14.296f, 7.798f, 15.751f, 7.239f, 17.833f)
                        lineTo(7.109f, 18.316f)
                        arcTo(7.946f, 7.946f, 127.990425f, isMoreThanHalf = false, isPositiveArc = false, 16.891f, 18.316f)
                        lineTo(16.761f, 17.833f)
                        curveTo(16.202f, 15.751f, 14.245f, 14.296f, 12.001f, 14.296f)
                        // Radius-8 inner opening, 2 inside the outer circle, with its lower part
                        // replaced by the shoulder curve. Every arc in this file has equal radii,
                        // so its third argument, the ellipse rotation, has no effect on the shape.
                        moveTo(12f, 4f)
                        curveTo(7.59f, 4f, 4f, 7.589f, 4f, 12f)
                        arcTo(7.95f, 7.95f, 179.97545f, isMoreThanHalf = false, isPositiveArc = false, 5.534f, 16.691f)
                        curveTo(6.528f, 14.079f, 9.084f, 12.296f, 12.001f, 12.296f)
                        curveTo(14.918f, 12.296f, 17.473f, 14.08f, 18.466f, 16.691f)
                        arcTo(7.95f, 7.95f, 36.191887f, isMoreThanHalf = false, isPositiveArc = false, 20f, 12f)
                        curveTo(20f, 7.589f, 16.412f, 4f, 12f, 4f)
                        moveTo(12f, 6f)
                        curveTo(13.654f, 6f, 15f, 7.346f, 15f, 9f)
                        curveTo(15f, 10.654f, 13.654f, 12f, 12f, 12f)
                        curveTo(10.346f, 12f, 9f, 10.654f, 9f, 9f)
                        curveTo(9f, 7.346f, 10.347f, 6f, 12f, 6f)
                        moveTo(12f, 8f)
                        curveTo(11.45f, 8f, 11f, 8.449f, 11f, 9f)
                        curveTo(11f, 9.551f, 11.45f, 10f, 12f, 10f)
                        curveTo(12.551f, 10f, 13f, 9.55f, 13f, 9f)
                        curveTo(13f, 8.45f, 12.551f, 8f, 12f, 8f)
                    }
                }.build()

                _personCircle = icon
                return icon
            }
    }
