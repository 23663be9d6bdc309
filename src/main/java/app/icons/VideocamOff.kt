/*
 * Supplies a ThemeProvider whose typography getter draws a 24 by 24 dp camera crossed by a
 * diagonal slash, built on the first read and reused from the file-private cachedIcon. An EvenOdd
 * path holds the slash joined to the upper-right body and side piece, with two subpaths cut out as
 * holes. A NonZero path draws the rest of the body's ring. The cut edges run at 45 degrees,
 * parallel to the slash.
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
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedIcon: ImageVector? = null

private fun getCachedIcon(): ImageVector? = cachedIcon

private fun setCachedIcon(value: ImageVector) {
    cachedIcon = value
}

public val ThemeDefaults.VideocamOff: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = ResourceIds.videocamOff

        override val typography: ImageVector
            get() {
                val cached = getCachedIcon()
                if (cached != null) return cached
                val value = ImageVector.Builder(
                    name = "VideocamOff",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // EvenOdd fills a point only when an odd number of this path's subpaths
                    // enclose it. So the later subpaths, drawn inside the first, become holes
                    // whatever their direction.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        stroke = null,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        // The slash starts with a radius-1 round end between points exactly 2
                        // apart, then a 45° edge: 19.866 − 4.793 = 18.28 − 3.207 = 15.073. The
                        // closing edge from (9.414, 5) back to the start is also 45°, 3.207 across
                        // and 3.207 down.
                        moveTo(6.207f, 1.793f)
                        arcTo(1f, 1f, 314.00424f, false, false, 4.793f, 3.207f)
                        lineTo(19.866f, 18.28f)
                        curveTo(20.654f, 19.068f, 22f, 18.51f, 22f, 17.396f)
                        lineTo(22f, 6.604f)
                        curveTo(22f, 5.49f, 20.654f, 4.932f, 19.866f, 5.72f)
                        lineTo(16.998f, 8.587f)
                        // reflectiveCurveTo mirrors the previous curve's second control point.
                        // After a lineTo or moveTo there is no such point, so the first control
                        // point is the current point.
                        reflectiveCurveTo(16.995f, 8.152f, 16.969f, 7.805f)
                        curveTo(16.937f, 7.41f, 16.866f, 7.016f, 16.673f, 6.638f)
                        arcTo(3f, 3f, 332.99933f, false, false, 15.362f, 5.327f)
                        curveTo(14.984f, 5.134f, 14.59f, 5.063f, 14.195f, 5.031f)
                        arcTo(18f, 18f, 273.46884f, false, false, 12.839f, 5f)
                        lineTo(9.414f, 5f)
                        close()
                        // This is a hole in the upper-right body. The point (14, 8) lies between
                        // the first subpath's top edge y = 5 and its lower slash edge y = x −
                        // 1.586 (12.414 at x = 14). This region is enclosed twice and so left
                        // empty.
                        moveTo(11.414f, 7f)
                        lineTo(15f, 10.586f)
                        lineTo(15f, 9.2f)
                        curveTo(15f, 8.623f, 15f, 8.251f, 14.976f, 7.968f)
                        curveTo(14.954f, 7.696f, 14.916f, 7.595f, 14.891f, 7.546f)
                        arcTo(1f, 1f, 332.99933f, false, false, 14.454f, 7.109f)
                        curveTo(14.404f, 7.084f, 14.304f, 7.046f, 14.032f, 7.024f)
                        curveTo(13.75f, 7f, 13.377f, 7f, 12.8f, 7f)
                        close()
                        // The second hole is a quadrilateral in the side piece, between x = 17 and
                        // 20 with 45° ends. It leaves a frame 2 wide out to x = 22.
                        moveTo(17f, 12.586f)
                        lineTo(20f, 15.586f)
                        lineTo(20f, 8.414f)
                        lineTo(17f, 11.414f)
                        close()
                    }
                    // NonZero is enough here because this single loop has no hole subpath. It
                    // traces the inner rounded rectangle (x 4 to 15, y 7 to 17), then the outer
                    // one (x 2 to 17, y 5 to 19), forming a ring 2 wide. It ends on its starting
                    // point.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        stroke = null,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero
                    ) {
                        moveTo(4.805f, 5.03f)
                        reflectiveCurveTo(4.985f, 5.016f, 5.188f, 5.01f)
                        // This cut edge and the one into (16.896, 16.718) both lie on y = x −
                        // 0.178, parallel to the slash edge y = x − 1.586. The 1.408 vertical
                        // offset is about 1.0 measured across, and that is the gap between the
                        // slash and the body.
                        lineTo(7.178f, 7f)
                        lineTo(6.2f, 7f)
                        curveTo(5.623f, 7f, 5.251f, 7f, 4.968f, 7.024f)
                        curveTo(4.696f, 7.046f, 4.595f, 7.084f, 4.546f, 7.109f)
                        arcTo(1f, 1f, 242.99931f, false, false, 4.109f, 7.546f)
                        curveTo(4.084f, 7.596f, 4.046f, 7.696f, 4.024f, 7.968f)
                        curveTo(4f, 8.25f, 4f, 8.623f, 4f, 9.2f)
                        lineTo(4f, 14.8f)
                        curveTo(4f, 15.377f, 4f, 15.749f, 4.024f, 16.032f)
                        curveTo(4.046f, 16.304f, 4.084f, 16.404f, 4.109f, 16.454f)
                        arcTo(1f, 1f, 152.99931f, false, false, 4.546f, 16.891f)
                        curveTo(4.596f, 16.916f, 4.696f, 16.954f, 4.968f, 16.976f)
                        curveTo(5.25f, 17f, 5.623f, 17f, 6.2f, 17f)
                        lineTo(12.8f, 17f)
                        curveTo(13.377f, 17f, 13.749f, 17f, 14.032f, 16.976f)
                        curveTo(14.304f, 16.954f, 14.405f, 16.916f, 14.454f, 16.891f)
                        arcTo(1f, 1f, 62.999317f, false, false, 14.891f, 16.454f)
                        curveTo(14.916f, 16.404f, 14.954f, 16.304f, 14.976f, 16.032f)
                        curveTo(14.999f, 15.752f, 15f, 15.386f, 15f, 14.822f)
                        lineTo(16.896f, 16.718f)
                        arcTo(2.6f, 2.6f, 11.568701f, false, true, 16.673f, 17.362f)
                        arcTo(3f, 3f, 27.000683f, false, true, 15.362f, 18.673f)
                        curveTo(14.984f, 18.866f, 14.59f, 18.937f, 14.195f, 18.969f)
                        curveTo(13.82f, 19f, 13.365f, 19f, 12.839f, 19f)
                        lineTo(6.16f, 19f)
                        curveTo(5.633f, 19f, 5.179f, 19f, 4.804f, 18.97f)
                        curveTo(4.409f, 18.937f, 4.015f, 18.866f, 3.637f, 18.673f)
                        arcTo(3f, 3f, 117.00068f, false, true, 2.326f, 17.362f)
                        curveTo(2.133f, 16.984f, 2.062f, 16.59f, 2.03f, 16.195f)
                        arcTo(18f, 18f, 176.57343f, false, true, 2f, 14.839f)
                        lineTo(2f, 9.16f)
                        curveTo(2f, 8.633f, 2f, 8.179f, 2.03f, 7.804f)
                        curveTo(2.063f, 7.409f, 2.134f, 7.015f, 2.327f, 6.637f)
                        arcTo(3f, 3f, 207.00069f, false, true, 3.638f, 5.326f)
                        curveTo(4.016f, 5.133f, 4.41f, 5.062f, 4.805f, 5.03f)
                    }
                }.build()
                setCachedIcon(value)
                return value
            }
    }
