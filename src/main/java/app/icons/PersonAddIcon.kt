/*
 * Supplies a 24 by 24 filled vector through a ThemeDefaults extension: each read of the property
 * makes a new ThemeProvider, and all of them share the file-private cachedIcon, which the first
 * style read fills and later reads return unchanged. The single path keeps the default non-zero
 * fill rule. Inner subpaths that wind opposite to their outer ones therefore become holes, with no
 * separate fill type needed.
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

public val ThemeDefaults.PersonAdd: ThemeProvider
    get() = object : ThemeProvider {
        override val typography: ImageVector
            get() {
                // A local copy lets the null check smart-cast; the shared var holds the vector
                // built by any earlier provider.
                val cached = cachedIcon
                if (cached != null) return cached
                val icon = ImageVector.Builder(
                    name = "PersonAdd",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // The fill rule is left at its default, NonZero, so holes depend on winding
                    // direction.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f
                    ) {
                        // Outer body outline: a radius 8 arc from (10.984, 13) down to (18.967,
                        // 20.476), tiny 0.504 corners at both bottom ends, and a flat base along y
                        // 21 from x 18.461 back to 3.507.
                        moveTo(10.984f, 13f)
                        arcTo(8f, 8f, 269.99872f, false, true, 18.967f, 20.476f)
                        arcTo(
                            0.504f,
                            0.504f,
                            357.7251f,
                            false,
                            true,
                            18.461f,
                            21f
                        )
                        lineTo(3.507f, 21f)
                        arcTo(0.504f, 0.504f, 89.61377f, false, true, 3f, 20.476f)
                        arcTo(8f, 8f, 183.75555f, false, true, 10.984f, 13f)
                        // Inner cutout of the body: its arcs use sweep false where the outer ones
                        // use true, so it winds the other way and NonZero leaves it empty.
                        moveTo(10.984f, 15f)
                        arcTo(
                            6f,
                            6f,
                            270.02048f,
                            false,
                            false,
                            5.325f,
                            19f
                        )
                        // The cutout's base lies at y 19, two units above the outer base at y 21,
                        // which sets the outline's thickness there.
                        lineTo(16.643f, 19f)
                        arcTo(6f, 6f, 340.52878f, false, false, 10.984f, 15f)
                        // Head circle: from y 5 to 12.2 is 7.2, exactly twice the radius 3.6, so
                        // each of the two arcs is a half circle.
                        moveTo(10.98f, 5f)
                        arcTo(3.6f, 3.6f, 270f, true, true, 10.98f, 12.2f)
                        arcTo(3.6f, 3.6f, 90f, false, true, 10.98f, 5f)
                        // Cross-shaped outline whose straight edges run two units apart; its top
                        // tip is two quarter arcs of radius 1 around (18.998, 4).
                        moveTo(18.998f, 3f)
                        arcTo(
                            1f,
                            1f,
                            270f,
                            false,
                            true,
                            19.998f,
                            4f
                        )
                        lineTo(19.998f, 6f)
                        lineTo(21.998f, 6f)
                        // The chord from (21.998, 6) to (21.998, 8) equals the diameter 2, so the
                        // large-arc flag makes no difference and the right tip is a half circle.
                        arcTo(
                            1f,
                            1f,
                            270f,
                            true,
                            true,
                            21.998f,
                            8f
                        )
                        lineTo(19.998f, 8f)
                        lineTo(19.998f, 10f)
                        // Bottom tip, a half circle from (19.998, 10) to (17.998, 10); the
                        // rotation of 0 here, like 270 elsewhere, is ignored because the radii are
                        // equal.
                        arcTo(
                            1f,
                            1f,
                            0f,
                            false,
                            true,
                            17.998f,
                            10f
                        )
                        lineTo(17.998f, 8f)
                        lineTo(15.998f, 8f)
                        arcTo(
                            1f,
                            1f,
                            90f,
                            false,
                            true,
                            15.998f,
                            6f
                        )
                        lineTo(17.998f, 6f)
                        lineTo(17.998f, 4f)
                        arcTo(
                            1f,
                            1f,
                            180f,
                            false,
                            true,
                            18.998f,
                            3f
                        )
                        // Head cutout: sweep false opposes the outer head circle's true, so this
                        // disc is removed and the head becomes a ring of width 3.6 minus 1.6, that
                        // is 2.
                        moveTo(10.98f, 7f)
                        // The chord from y 7 to 10.201 is 3.201, just over the 3.2 diameter, so
                        // arc rules enlarge the radius slightly until the end point can be
                        // reached.
                        arcTo(1.6f, 1.6f, 270f, true, false, 10.98f, 10.201f)
                        // This arc ends at y 7.001 rather than the start's y 7; the open subpath
                        // is still filled as if closed with a short straight edge.
                        arcTo(
                            1.6f,
                            1.6f,
                            90f,
                            false,
                            false,
                            10.98f,
                            7.001f
                        )
                    }
                }.build()
                // After this store, later reads return the cached vector and skip the path
                // commands.
                cachedIcon = icon
                return icon
            }

        // Taken from ResourceIdsB once, when each provider object is created.
        override val styleId: Int = ResourceIdsB.personAdd
    }
