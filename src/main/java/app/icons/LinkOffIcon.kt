/*
 * Supplies a 24 by 24 vector icon through a ThemeDefaults extension whose getter returns a new
 * anonymous ThemeProvider on every read. All of those providers share the file-private cachedIcon.
 * The first read of style builds the ImageVector from one filled path and stores it there, and
 * later reads from any provider return that same object. styleId is read from ResourceIdsB once
 * per provider, when the anonymous object is created.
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

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

/**
 * Each read of this property allocates a new provider object, so two reads are never the same
 * instance, even though their style values are the same cached vector once it has been built.
 */
public val ThemeDefaults.LinkOff: ThemeProvider
    get() = object : ThemeProvider {
        override val typography: ImageVector
            get() {
                // Copying the file-level var into a local lets the null check smart-cast it, which
                // a mutable top-level var does not allow directly.
                val cached = cachedIcon
                if (cached != null) return cached
                // The viewport matches the default size, so one path unit is one dp at 24 dp, and
                // larger sizes scale all coordinates uniformly.
                val icon = ImageVector.Builder(
                    name = "LinkOff",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // Only a fill brush is given, so every subpath below outlines a filled area,
                    // and strokeLineWidth has no visible effect without a stroke.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f
                    ) {
                        // The arcTo arguments are x radius, y radius, rotation in degrees,
                        // large-arc flag, sweep flag and end point; with equal radii the rotation
                        // cannot change a circle, so the odd angles here have no visible effect.
                        moveTo(13.963f, 14.111f)
                        // The chord from (13.963, 14.111) to (15.377, 14.111) is 1.414, which is
                        // sqrt 2 times the radius 1, so this small arc is a quarter circle that
                        // rounds the band's end.
                        arcTo(1f, 1f, 134.99135f, false, false, 15.377f, 14.111f)
                        lineTo(18.617f, 10.87f)
                        // Two arcs of radius about 5.27 carry the outer edge from (18.617, 10.87)
                        // up to (18.617, 3.42) and across to (11.167, 3.42).
                        arcTo(5.274f, 5.274f, 44.93426f, false, false, 18.617f, 3.42f)
                        arcTo(5.27f, 5.27f, 314.97766f, false, false, 11.167f, 3.42f)
                        lineTo(9.546f, 5.04f)
                        arcTo(1f, 1f, 224.00426f, false, false, 10.96f, 6.454f)
                        lineTo(12.58f, 4.834f)
                        // These cubics trace the inner edge back, set in from the outer arcs,
                        // which gives the band its thickness.
                        curveTo(
                            13.816f,
                            3.599f,
                            15.967f,
                            3.599f,
                            17.204f,
                            4.834f
                        )
                        curveTo(17.821f, 5.451f, 18.161f, 6.272f, 18.161f, 7.145f)
                        curveTo(18.161f, 8.018f, 17.821f, 8.839f, 17.204f, 9.456f)
                        lineTo(13.963f, 12.697f)
                        arcTo(1f, 1f, 224.99135f, false, false, 13.963f, 14.111f)
                        // A new subpath begins; the previous one ended exactly at its start,
                        // (13.963, 14.111), so it is closed without close().
                        moveTo(5.303f, 20.58f)
                        arcTo(5.25f, 5.25f, 135.05122f, false, false, 9.029f, 22.121f)
                        arcTo(5.25f, 5.25f, 90.113174f, false, false, 12.754f, 20.581f)
                        lineTo(14.374f, 18.961f)
                        arcTo(1f, 1f, 44.0456f, false, false, 12.961f, 17.546f)
                        lineTo(11.34f, 19.166f)
                        curveTo(10.104f, 20.4f, 7.952f, 20.4f, 6.717f, 19.166f)
                        arcTo(3.25f, 3.25f, 134.87288f, false, true, 5.76f, 16.856f)
                        curveTo(
                            5.76f,
                            15.982f,
                            6.1f,
                            15.162f,
                            6.717f,
                            14.544f
                        )
                        lineTo(9.958f, 11.304f)
                        // The chord from (9.958, 11.304) to (8.544, 9.889) is about 2, equal to
                        // the diameter, so either large-arc flag gives the same half circle.
                        arcTo(1f, 1f, 45.020252f, true, false, 8.544f, 9.889f)
                        lineTo(5.303f, 13.13f)
                        arcTo(5.274f, 5.274f, 224.93427f, false, false, 5.303f, 20.58f)
                        // Rounded bar from x 18 to 22 between y 14 and 16, its ends half circles
                        // of radius 1 centred at (19, 15) and (21, 15).
                        moveTo(18f, 15f)
                        arcTo(1f, 1f, 180f, false, false, 19f, 16f)
                        lineTo(21f, 16f)
                        arcTo(1f, 1f, 90f, true, false, 21f, 14f)
                        lineTo(19f, 14f)
                        arcTo(1f, 1f, 270f, false, false, 18f, 15f)
                        // Diagonal bar with rounded ends; close() adds the final straight edge
                        // from (17.293, 19.707) back to the start.
                        moveTo(18.707f, 21.121f)
                        arcTo(1f, 1f, 135.99574f, true, false, 20.121f, 19.707f)
                        lineTo(18.707f, 18.293f)
                        arcTo(1f, 1f, 315.99576f, true, false, 17.293f, 19.707f)
                        close()
                        // This subpath stops at (6.707, 5.708), 0.001 from its start, without
                        // close(); the fill joins the two ends with a straight edge.
                        moveTo(6.707f, 5.707f)
                        arcTo(1f, 1f, 45.00865f, false, true, 5.293f, 5.707f)
                        lineTo(3.878f, 4.293f)
                        arcTo(1f, 1f, 136.84033f, false, true, 5.292f, 2.88f)
                        lineTo(6.707f, 4.294f)
                        arcTo(1f, 1f, 315.00864f, false, true, 6.707f, 5.708f)
                        // Horizontal bar from x 2 to 6 between y 8 and 10, with half-circle ends
                        // of radius 1.
                        moveTo(3f, 10f)
                        arcTo(1f, 1f, 90f, false, true, 3f, 8f)
                        lineTo(5f, 8f)
                        arcTo(1f, 1f, 270f, false, true, 5f, 10f)
                        close()
                    }
                }.build()
                // Storing the vector before returning it means every later read, through any
                // provider instance, skips the build.
                cachedIcon = icon
                return icon
            }

        // Assigned once when this provider object is created; the style getter above never touches
        // it.
        override val styleId: Int = ResourceIdsB.linkOff
    }
