/*
 * Builds a 24-by-24 filled vector of six separate lobes arranged around the viewport centre and
 * exposes it through a ThemeDefaults extension property. Each read of AlfFilled creates a fresh
 * ThemeProvider object. Its typography getter checks the file-private icon field first, so the
 * first read builds the vector and later reads get back that same stored ImageVector. The styleId
 * is a plain constant from ResourceIdsB and does not depend on the cache.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Cache for the built vector. Kotlin's private top-level scope gives each icon file in this
 * package its own separate field, even though they all use the name icon. It is null until
 * typography first runs, and the code here writes it with a non-null value only.
 */
private var icon: ImageVector? = null

/**
 * This is a getter, not a stored value. Two reads give two distinct provider objects, though both
 * hand back the same cached ImageVector from typography.
 */
val ThemeDefaults.AlfFilled: ThemeProvider
    get() = object : ThemeProvider {

        override val styleId: Int = ResourceIdsB.idBlockLowerC

        override val typography: ImageVector
                get() {
                    // This local var shadows the top-level field of the same name. That is why the
                    // qualified name app.icons.icon is needed to read the cache here and to write
                    // it further down.
                    var icon: ImageVector? = app.icons.icon
                    if (icon == null) {
                        // The default size matches the viewport on both axes, so one path unit
                        // draws as 1dp. For example, the point (12, 14.628) lands at 12dp,
                        // 14.628dp, and drawing at 48dp doubles every coordinate.
                        val size: Dp = 24.dp
                        val builder: ImageVector.Builder = ImageVector.Builder(name = "AlfFilled", defaultWidth = size, defaultHeight = size, viewportWidth = 24f, viewportHeight = 24f)
                        // One solid fill at full alpha. With stroke set to null, the stroke width,
                        // cap, join and miter values below have no visible effect.
                        val fill: SolidColor = SolidColor(Color(4278190080))
                        val stroke: SolidColor? = null
                        val strokeLineWidth: Float = 1f
                        val strokeLineCap: StrokeCap = DefaultStrokeLineCap
                        val strokeLineJoin: StrokeJoin = DefaultStrokeLineJoin
                        val strokeLineMiter: Float = 4f
                        // DefaultFillType is the non-zero winding rule, applied to all six lobes
                        // at once because they share one path.
                        val pathFillType: PathFillType = DefaultFillType
                        val pathBuilder: PathBuilder = PathBuilder()
                            // First lobe, below the centre. It starts at its top point (12,
                            // 14.628) and its last curve returns to that exact point, so filling
                            // closes it without an explicit close().
                            pathBuilder.moveTo(12.0f, 14.628f)
                            pathBuilder.curveTo(12.59f, 14.628f, 13.118f, 14.935f, 13.415f, 15.448f)
                            // Tiny straight steps like this 0.004-unit one bridge curve ends that
                            // sit a hair apart, keeping the contour continuous. At the 24dp
                            // default they are far smaller than a pixel.
                            pathBuilder.lineTo(13.416f, 15.452f)
                            pathBuilder.lineTo(14.587f, 17.495f)
                            pathBuilder.lineTo(14.59f, 17.5f)
                            // arcTo takes the x-radius, y-radius, ellipse rotation in degrees,
                            // large-arc flag, sweep flag and end point. With equal radii of 3.04
                            // the arc is circular, so the 330.74 rotation does not change its
                            // shape.
                            pathBuilder.arcTo(3.04f, 3.04f, 330.74023f, false, true, 14.151f, 21.07f)
                            pathBuilder.curveTo(13.583f, 21.67f, 12.818f, 22.0f, 11.995f, 22.0f)
                            pathBuilder.curveTo(11.173f, 22.0f, 10.407f, 21.67f, 9.839f, 21.071f)
                            pathBuilder.arcTo(3.04f, 3.04f, 136.89165f, false, true, 9.41f, 17.501f)
                            pathBuilder.lineTo(9.418f, 17.488f)
                            pathBuilder.lineTo(10.584f, 15.453f)
                            pathBuilder.lineTo(10.586f, 15.448f)
                            pathBuilder.curveTo(10.882f, 14.935f, 11.41f, 14.628f, 12.0f, 14.628f)
                            // Second lobe, to the right of and below the centre. It runs from
                            // (18.022, 12.49) around to (15.669, 12.49), and close() adds the
                            // straight top edge between those two points.
                            pathBuilder.moveTo(18.022f, 12.49f)
                            pathBuilder.curveTo(19.331f, 12.496f, 20.501f, 13.38f, 20.872f, 14.658f)
                            pathBuilder.quadTo(20.995f, 15.081f, 20.995f, 15.508f)
                            pathBuilder.curveTo(20.995f, 16.028f, 20.86f, 16.54f, 20.595f, 17.003f)
                            pathBuilder.arcTo(2.96f, 2.96f, 29.542479f, false, true, 18.718f, 18.42f)
                            pathBuilder.arcTo(2.99f, 2.99f, 76.53528f, false, true, 15.434f, 17.01f)
                            pathBuilder.lineTo(15.426f, 16.996f)
                            pathBuilder.lineTo(14.26f, 14.962f)
                            pathBuilder.lineTo(14.257f, 14.957f)
                            // These two small-radius arcs round off the corner of the lobe that
                            // points toward the viewport centre, near (14.26, 13.3).
                            pathBuilder.arcTo(1.64f, 1.64f, 150.00919f, false, true, 14.259f, 13.314f)
                            pathBuilder.arcTo(1.62f, 1.62f, 209.42987f, false, true, 15.669f, 12.49f)
                            pathBuilder.close()
                            // Third lobe, on the lower left. It starts on its top edge at (5.992,
                            // 12.491), runs right to the inner corner near (9.74, 13.3), then arcs
                            // around the outer side back toward the start.
                            pathBuilder.moveTo(5.992f, 12.491f)
                            pathBuilder.lineTo(8.33f, 12.491f)
                            pathBuilder.curveTo(8.92f, 12.493f, 9.446f, 12.801f, 9.74f, 13.314f)
                            pathBuilder.curveTo(10.036f, 13.829f, 10.036f, 14.442f, 9.743f, 14.957f)
                            pathBuilder.lineTo(9.74f, 14.962f)
                            pathBuilder.lineTo(8.57f, 17.004f)
                            pathBuilder.lineTo(8.566f, 17.011f)
                            pathBuilder.arcTo(2.99f, 2.99f, 30.242678f, false, true, 5.279f, 18.411f)
                            pathBuilder.arcTo(2.96f, 2.96f, 103.61663f, false, true, 3.402f, 16.996f)
                            pathBuilder.arcTo(3.0f, 3.0f, 150.00423f, false, true, 3.122f, 14.65f)
                            pathBuilder.arcTo(3.0f, 3.0f, 196.25845f, false, true, 5.979f, 12.49f)
                            pathBuilder.close()
                            // Fourth lobe, upper left. Its last arc returns exactly to (5.282,
                            // 5.58), so filling closes it implicitly.
                            pathBuilder.moveTo(5.282f, 5.58f)
                            pathBuilder.arcTo(2.99f, 2.99f, 256.53253f, false, true, 8.565f, 6.988f)
                            pathBuilder.lineTo(8.574f, 7.004f)
                            pathBuilder.lineTo(9.74f, 9.04f)
                            pathBuilder.lineTo(9.743f, 9.045f)
                            pathBuilder.curveTo(9.889f, 9.302f, 9.963f, 9.581f, 9.963f, 9.864f)
                            pathBuilder.curveTo(9.963f, 10.147f, 9.888f, 10.43f, 9.74f, 10.687f)
                            pathBuilder.arcTo(1.62f, 1.62f, 29.429869f, false, true, 8.33f, 11.511f)
                            pathBuilder.lineTo(5.978f, 11.511f)
                            pathBuilder.arcTo(3.0f, 3.0f, 90.61826f, false, true, 3.128f, 9.343f)
                            pathBuilder.arcTo(3.0f, 3.0f, 163.58403f, false, true, 3.406f, 6.998f)
                            pathBuilder.arcTo(2.96f, 2.96f, 209.5104f, false, true, 5.282f, 5.58f)
                            // Fifth lobe, upper right, roughly the mirror image of the fourth
                            // across x = 12.
                            pathBuilder.moveTo(15.431f, 6.993f)
                            pathBuilder.arcTo(2.99f, 2.99f, 210.13141f, false, true, 18.721f, 5.588f)
                            pathBuilder.curveTo(19.521f, 5.784f, 20.187f, 6.287f, 20.598f, 7.004f)
                            pathBuilder.arcTo(3.0f, 3.0f, 330.00424f, false, true, 20.878f, 9.35f)
                            pathBuilder.arcTo(3.0f, 3.0f, 16.258448f, false, true, 18.021f, 11.51f)
                            pathBuilder.lineTo(18.008f, 11.509f)
                            pathBuilder.lineTo(15.67f, 11.509f)
                            pathBuilder.arcTo(1.62f, 1.62f, 90.01368f, false, true, 14.26f, 10.686f)
                            pathBuilder.arcTo(1.64f, 1.64f, 149.79456f, false, true, 14.257f, 9.041f)
                            pathBuilder.lineTo(14.259f, 9.038f)
                            pathBuilder.lineTo(15.429f, 6.996f)
                            pathBuilder.close()
                            // Sixth lobe, at the top. It spans y 2.0 to 9.37 around x = 12, the
                            // vertical counterpart of the first lobe, which spans y 14.628 to
                            // 22.0.
                            pathBuilder.moveTo(12.004f, 2.0f)
                            pathBuilder.curveTo(12.826f, 2.0f, 13.592f, 2.33f, 14.16f, 2.929f)
                            pathBuilder.curveTo(14.701f, 3.499f, 14.983f, 4.252f, 14.983f, 5.009f)
                            pathBuilder.curveTo(14.983f, 5.523f, 14.853f, 6.039f, 14.588f, 6.503f)
                            pathBuilder.lineTo(14.582f, 6.513f)
                            pathBuilder.lineTo(13.416f, 8.548f)
                            pathBuilder.lineTo(13.414f, 8.551f)
                            pathBuilder.arcTo(1.62f, 1.62f, 29.63269f, false, true, 12.0f, 9.37f)
                            pathBuilder.curveTo(11.41f, 9.37f, 10.882f, 9.064f, 10.586f, 8.552f)
                            pathBuilder.lineTo(10.583f, 8.547f)
                            pathBuilder.lineTo(9.413f, 6.504f)
                            pathBuilder.lineTo(9.41f, 6.5f)
                            pathBuilder.arcTo(3.04f, 3.04f, 150.72585f, false, true, 9.848f, 2.93f)
                            pathBuilder.curveTo(10.416f, 2.33f, 11.181f, 2.0f, 12.004f, 2.0f)
                        // All six lobes go into one node list, so they share a single fill, alpha
                        // and fill rule and are drawn as one layer.
                        builder.addPath(pathData = pathBuilder.nodes, pathFillType = pathFillType, fill = fill, fillAlpha = 1f, stroke = stroke, strokeAlpha = 1f, strokeLineWidth = strokeLineWidth, strokeLineCap = strokeLineCap, strokeLineJoin = strokeLineJoin, strokeLineMiter = strokeLineMiter)
                        // After build(), the vector is stored in the file-level field. That is
                        // what lets later typography reads, on any provider object, skip the
                        // construction above.
                        icon = builder.build()
                        app.icons.icon = icon
                    }
                    // Returns either the cached vector or the one just built. The smart cast after
                    // the null check lets this nullable local be returned as a non-null
                    // ImageVector.
                    return icon
                }
    }
