/*
 * Adds an EmailEdit entry to IconAssets that offers both a drawable resource id and a Compose
 * ImageVector for the same icon. The vector is built from hard-coded path commands on the first
 * read of imageVector and stored in a file-level variable. Later reads return that stored instance
 * instead of building again. Callers can therefore read imageVector repeatedly, for example on
 * each recomposition, without rebuilding the path.
 */
package app.ui.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.res.Drawables
import app.ui.theme.ThemeDefaults as IconAssets
import app.ui.theme.ThemeProvider as IconAsset

// Built once on first access and reused afterwards
private var emailEditIcon: ImageVector? = null

/**
 * Each read of this property creates a new anonymous IconAsset, but every instance reads and
 * writes the same file-level cache, so the vector is shared across all of them.
 */
val IconAssets.EmailEdit: IconAsset
    get() = object : IconAsset {
        // Resource id form of the icon, for views that take a drawable rather than an ImageVector.
        override val styleId: Int = Drawables.emailEdit

        override val typography: ImageVector
            get() {
                // Copying the var into a local lets the null check smart-cast, which a mutable
                // top-level property does not allow.
                val cached = emailEditIcon
                if (cached != null) return cached

                // A 24dp default size over a 24 by 24 viewport makes one path unit equal one dp at
                // default size; scaling the icon scales both together.
                return ImageVector.Builder(
                    name = "EmailEdit",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // The color literal is ARGB with alpha 0xFF, so the fill is fully opaque. With
                    // stroke set to null, the stroke width, cap, join and miter values have no
                    // visible effect. Under NonZero filling, an inner subpath leaves a hole only
                    // where it winds opposite to the subpath around it.
                    path(
                        fill = SolidColor(Color(0xFF313234)),
                        stroke = null,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.NonZero,
                        fillAlpha = 1.0f,
                        strokeAlpha = 1.0f
                    ) {
                        // First of four subpaths; each moveTo starts a new one, and all
                        // coordinates are in viewport units.
                        moveTo(19.754f, 13.015f)
                        curveTo(20.857f, 12.127f, 22.507f, 12.145f, 23.461f, 13.398f)
                        curveTo(24.398f, 14.628f, 24.034f, 16.234f, 22.942f, 17.112f)
                        lineTo(17.222f, 21.714f)
                        quadTo(17.092f, 21.82f, 16.932f, 21.877f)
                        lineTo(16.93f, 21.877f)
                        // arcTo takes horizontal radius, vertical radius, x-axis rotation in
                        // degrees, the large-arc flag, the sweep flag, and then the end point.
                        arcTo(1.0f, 1.0f, 70.03643f, false, true, 16.602f, 21.937f)
                        lineTo(14.037f, 21.975f)
                        curveTo(13.367f, 21.985f, 12.87f, 21.355f, 13.037f, 20.706f)
                        lineTo(13.688f, 18.154f)
                        arcTo(1.0f, 1.0f, 194.40819f, false, true, 13.818f, 17.858f)
                        lineTo(13.818f, 17.856f)
                        quadTo(13.908f, 17.72f, 14.034f, 17.616f)
                        close()
                        // Second subpath. It is independent of the first, so their overlap is
                        // decided only by the fill rule.
                        moveTo(15.6f, 4.0f)
                        curveTo(17.84f, 4.0f, 18.96f, 4.0f, 19.815f, 4.436f)
                        arcTo(4.0f, 4.0f, 296.97897f, false, true, 21.564f, 6.184f)
                        curveTo(21.932f, 6.907f, 21.989f, 7.82f, 21.998f, 9.438f)
                        // A radius of 148.637 between points about 0.68 units apart makes this arc
                        // almost a straight line.
                        arcTo(148.637f, 148.637f, 359.7845f, false, true, 21.999f, 10.121f)
                        lineTo(13.341f, 14.447f)
                        arcTo(3.0f, 3.0f, 63.437954f, false, true, 10.658f, 14.447f)
                        lineTo(4.0f, 11.118f)
                        lineTo(4.0f, 13.6f)
                        curveTo(4.0f, 14.753f, 4.002f, 15.498f, 4.048f, 16.064f)
                        curveTo(4.092f, 16.608f, 4.168f, 16.809f, 4.218f, 16.908f)
                        curveTo(4.411f, 17.284f, 4.717f, 17.59f, 5.093f, 17.782f)
                        curveTo(5.192f, 17.832f, 5.393f, 17.908f, 5.936f, 17.952f)
                        curveTo(6.502f, 17.998f, 7.247f, 18.0f, 8.4f, 18.0f)
                        lineTo(11.0f, 18.0f)
                        lineTo(11.0f, 20.0f)
                        lineTo(8.4f, 20.0f)
                        curveTo(6.16f, 20.0f, 5.04f, 20.0f, 4.185f, 19.564f)
                        arcTo(4.0f, 4.0f, 117.00068f, false, true, 2.437f, 17.816f)
                        curveTo(2.0f, 16.961f, 2.0f, 15.84f, 2.0f, 13.6f)
                        lineTo(2.0f, 10.4f)
                        lineTo(2.001f, 9.55f)
                        arcTo(1.0f, 1.0f, 177.36787f, false, true, 2.002f, 9.44f)
                        curveTo(2.011f, 7.82f, 2.068f, 6.907f, 2.437f, 6.184f)
                        arcTo(4.0f, 4.0f, 207.00069f, false, true, 4.185f, 4.436f)
                        curveTo(5.04f, 4.0f, 6.16f, 4.0f, 8.4f, 4.0f)
                        close()
                        // Third subpath. Its arcs use a false sweep flag, so they are drawn in the
                        // opposite rotational direction from the arcs in the first two subpaths.
                        moveTo(21.503f, 14.398f)
                        arcTo(0.7f, 0.7f, 272.72113f, false, false, 21.007f, 14.572f)
                        lineTo(15.543f, 18.967f)
                        lineTo(15.291f, 19.957f)
                        lineTo(16.231f, 19.942f)
                        lineTo(21.688f, 15.555f)
                        curveTo(22.051f, 15.262f, 22.063f, 14.865f, 21.869f, 14.609f)
                        // A fill closes an open subpath implicitly, so the area outlined up to
                        // here is filled even though the next moveTo begins before any close call.
                        arcTo(0.5f, 0.5f, 324.9539f, false, false, 21.503f, 14.398f)
                        // Fourth subpath, traced the same way with false-sweep arcs before its
                        // closing close call.
                        moveTo(8.4f, 6.0f)
                        curveTo(7.247f, 6.0f, 6.502f, 6.002f, 5.936f, 6.048f)
                        curveTo(5.393f, 6.092f, 5.192f, 6.168f, 5.093f, 6.218f)
                        arcTo(2.0f, 2.0f, 242.99931f, false, false, 4.219f, 7.092f)
                        curveTo(4.169f, 7.191f, 4.092f, 7.392f, 4.048f, 7.936f)
                        curveTo(4.026f, 8.204f, 4.014f, 8.513f, 4.008f, 8.886f)
                        lineTo(11.553f, 12.658f)
                        arcTo(1.0f, 1.0f, 116.55137f, false, false, 12.447f, 12.658f)
                        lineTo(19.993f, 8.886f)
                        arcTo(15.0f, 15.0f, 359.40524f, false, false, 19.953f, 7.936f)
                        curveTo(19.908f, 7.392f, 19.833f, 7.191f, 19.783f, 7.092f)
                        arcTo(2.0f, 2.0f, 332.9772f, false, false, 18.908f, 6.218f)
                        curveTo(18.809f, 6.168f, 18.608f, 6.092f, 18.064f, 6.048f)
                        curveTo(17.498f, 6.002f, 16.754f, 6.0f, 15.601f, 6.0f)
                        close()
                    }
                }.build().also { emailEditIcon = it }
            }
    }
