/*
 * Supplies a theme provider whose vector is a filled 24 by 24 glyph: a hollow speaker outline on
 * the left and, on the right, a rune-like shape with two triangular cut-outs. Each read of the
 * property creates a new anonymous provider, but all of them share the file-private cachedIcon.
 * The path is therefore built on the first typography read, and that same ImageVector is returned
 * afterwards.
 */
package app.icons

import resources.ResourceId
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Shared only by providers from this file; it stays null until the first typography read stores
 * the built vector.
 */
private var cachedIcon: ImageVector? = null

/**
 * VolumeBluetooth icon; its vector is built on first access and cached.
 */
val ThemeDefaults.VolumeBluetooth: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceId.VOLUME_BLUETOOTH
        override val typography: ImageVector
            get() = cachedIcon ?: ImageVector.Builder(
                name = "VolumeBluetooth",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // No pathFillType is given, so the default non-zero rule applies, and subpaths
                // wound against the shape around them become holes.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 1f,
                    strokeLineMiter = 4f
                ) {
                    // Outer speaker outline, traced clockwise on screen. All arcs have equal
                    // radii, so their rotation argument has no visible effect.
                    moveTo(13.96f, 2.0f)
                    arcTo(1.0f, 1.0f, 270.0f, false, true, 14.96f, 3.0f)
                    lineTo(14.96f, 21.0f)
                    arcTo(1.0f, 1.0f, 0.0f, false, true, 13.96f, 22.0f)
                    lineTo(12.96f, 22.0f)
                    arcTo(1.0f, 1.0f, 90.06947f, false, true, 12.253f, 21.706f)
                    lineTo(7.545f, 17.0f)
                    lineTo(2.96f, 17.0f)
                    arcTo(1.0f, 1.0f, 90.00756f, false, true, 1.967f, 16.117f)
                    lineTo(1.96f, 16.0f)
                    lineTo(1.96f, 8.0f)
                    arcTo(1.0f, 1.0f, 180.0f, false, true, 2.96f, 7.0f)
                    lineTo(7.545f, 7.0f)
                    lineTo(12.253f, 2.293f)
                    arcTo(1.0f, 1.0f, 225.01204f, false, true, 12.828f, 2.009f)
                    lineTo(12.96f, 2.0f)
                    close()
                    // Inner outline, wound the other way, which leaves a wall 2 units thick: x
                    // 1.96 against 3.96 and y 7 against 9.
                    moveTo(8.667f, 8.707f)
                    arcTo(1.0f, 1.0f, 44.99135f, false, true, 7.96f, 9.0f)
                    lineTo(3.96f, 8.999f)
                    lineTo(3.96f, 14.999f)
                    lineTo(7.96f, 14.999f)
                    arcTo(1.0f, 1.0f, 270.07004f, false, true, 8.568f, 15.206f)
                    lineTo(8.668f, 15.293f)
                    lineTo(12.96f, 19.584f)
                    lineTo(12.96f, 4.413f)
                    close()
                    // Rune outline, spanning x 16.556 to 23.46 and y 6.327 to 17.593, wound like
                    // the speaker outline so it fills.
                    moveTo(19.337f, 6.327f)
                    arcTo(0.75f, 0.75f, 243.82016f, false, true, 20.127f, 6.407f)
                    lineTo(23.46f, 9.0f)
                    arcTo(0.75f, 0.75f, 307.77246f, false, true, 23.445f, 10.197f)
                    lineTo(20.989f, 12.0f)
                    lineTo(23.445f, 13.802f)
                    arcTo(0.75f, 0.75f, 306.2737f, false, true, 23.46f, 15.0f)
                    lineTo(20.127f, 17.593f)
                    arcTo(0.75f, 0.75f, 52.168964f, false, true, 18.917f, 17.002f)
                    lineTo(18.917f, 13.524f)
                    lineTo(17.444f, 14.605f)
                    arcTo(0.75f, 0.75f, 55.469055f, false, true, 16.556f, 13.397f)
                    lineTo(18.456f, 12.001f)
                    lineTo(16.556f, 10.605f)
                    // The chord here is about 1.50, equal to the arc's diameter, so this arc is a
                    // half circle whichever size flag is set.
                    arcTo(0.75f, 0.75f, 125.572205f, true, true, 17.445f, 9.397f)
                    lineTo(18.917f, 10.478f)
                    lineTo(18.917f, 7.0f)
                    arcTo(0.75f, 0.75f, 180.03807f, false, true, 19.337f, 6.327f)
                    // Lower triangle, with the upper one following it. Both are wound opposite to
                    // the rune, so they show as cut-outs.
                    moveTo(20.417f, 15.467f)
                    lineTo(21.756f, 14.424f)
                    lineTo(20.417f, 13.44f)
                    close()
                    moveTo(20.417f, 10.56f)
                    lineTo(21.756f, 9.576f)
                    lineTo(20.417f, 8.534f)
                    close()
                }
            }.build().also { cachedIcon = it }
    }
