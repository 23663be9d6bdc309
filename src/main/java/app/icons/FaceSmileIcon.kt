/*
 * Supplies a themed smiling-face icon as a ThemeProvider that pairs a resource id with a 24 by 24
 * vector, built on the first getTypography call and reused from faceSmileIcon. One path holds a
 * ring of outer radius 10 and inner radius 8 around (12, 12), a crescent mouth and two oval eyes.
 * Under the default non-zero fill, the ring relies on its circles being traced in opposite
 * directions, and the mouth and eyes fill because they sit where the winding is otherwise zero.
 */
package app.icons

import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Built on first use and reused afterwards.
private var faceSmileIcon: ImageVector? = null

/**
 * Each read returns a new provider object, and all of them share the cached vector.
 */
val ThemeDefaults.FaceSmile: ThemeProvider
    get() {
        return object : ThemeProvider {
            private val iconId = ResourceIdsB.faceSmile

            override val styleId: Int get() {
                return iconId
            }

            override val typography: ImageVector get() {
                // Returns faceSmileIcon when it is set; otherwise it builds the vector, stores it
                // and returns it.
                return faceSmileIcon ?: ImageVector.Builder(
                    name = "FaceSmile",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    addPath(
                        pathData = PathBuilder()
                            .apply {
                                // Outer circle, radius 10, traced clockwise on screen using cubics
                                // with a 5.522 control offset, about 0.552 of the radius.
                                moveTo(12f, 2f)
                                curveTo(17.522f, 2f, 22f, 6.478f, 22f, 12f)
                                curveTo(22f, 17.522f, 17.522f, 22f, 12f, 22f)
                                curveTo(6.478f, 22f, 2f, 17.522f, 2f, 12f)
                                curveTo(2f, 6.478f, 6.477f, 2f, 12f, 2f)
                                // Inner circle, radius 8, traced counterclockwise so the face
                                // inside the ring stays empty.
                                moveTo(12f, 4f)
                                curveTo(7.588f, 4f, 4f, 7.59f, 4f, 12f)
                                curveTo(4f, 16.41f, 7.588f, 20f, 12f, 20f)
                                curveTo(16.411f, 20f, 20f, 16.411f, 20f, 12f)
                                curveTo(20f, 7.589f, 16.411f, 4f, 12f, 4f)
                                // Mouth crescent running from about x 6.45 to 17.55. Its lower
                                // edge sags to y 17.708 and its upper edge to y 15.709, so it is
                                // about 2 thick at the middle, and small arcs of radius near 1
                                // round both corners.
                                moveTo(15.65f, 13.477f)
                                arcTo(
                                    horizontalEllipseRadius = 0.998f,
                                    verticalEllipseRadius = 0.998f,
                                    theta = 198.22641f,
                                    isMoreThanHalf = true,
                                    isPositiveArc = true,
                                    x1 = 17.548f,
                                    y1 = 14.102f
                                )
                                curveTo(17.5f, 14.249f, 16.311f, 17.708f, 11.994f, 17.708f)
                                lineTo(11.99f, 17.708f)
                                curveTo(7.683f, 17.704f, 6.5f, 14.248f, 6.451f, 14.101f)
                                arcTo(
                                    horizontalEllipseRadius = 0.999f,
                                    verticalEllipseRadius = 0.999f,
                                    theta = 161.57411f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 8.348f,
                                    y1 = 13.469f
                                )
                                curveTo(8.383f, 13.568f, 9.168f, 15.706f, 11.991f, 15.709f)
                                lineTo(11.994f, 15.709f)
                                curveTo(14.881f, 15.709f, 15.642f, 13.499f, 15.65f, 13.477f)
                                // Left eye, an oval about 2.4 wide and 4.2 tall centred near
                                // (8.786, 9.72), traced clockwise so it is filled.
                                moveTo(8.786f, 7.614f)
                                curveTo(9.631f, 7.614f, 9.984f, 8.225f, 9.985f, 9.72f)
                                curveTo(9.985f, 11.215f, 9.631f, 11.825f, 8.786f, 11.825f)
                                curveTo(7.941f, 11.825f, 7.587f, 11.215f, 7.587f, 9.72f)
                                curveTo(7.587f, 8.225f, 7.941f, 7.614f, 8.787f, 7.614f)
                                // Right eye, the left eye mirrored about x 12: 12 − 8.786 = 3.214
                                // and 15.215 − 12 = 3.215.
                                moveTo(15.215f, 7.614f)
                                curveTo(16.06f, 7.614f, 16.413f, 8.225f, 16.413f, 9.72f)
                                curveTo(16.413f, 11.215f, 16.06f, 11.825f, 15.215f, 11.825f)
                                curveTo(14.369f, 11.825f, 14.015f, 11.215f, 14.015f, 9.72f)
                                curveTo(14.015f, 8.225f, 14.369f, 7.614f, 15.215f, 7.614f)
                            }
                            .nodes, fill = SolidColor(Color.Black),
                        fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth = 1f
                    )
                }.build().also { faceSmileIcon = it }
            }
        }
    }
