/*
 * Supplies a 24 by 24 vector icon through a ThemeDefaults extension. Each read returns a new
 * ThemeProvider, whose style getter builds the ImageVector only while the file-private cachedIcon
 * is still empty and otherwise returns it. The single path uses EvenOdd, so its two inner closed
 * subpaths cut holes out of the outer one regardless of their winding.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public val ThemeDefaults.Bold: ThemeProvider
    get() = object : ThemeProvider {
        override val typography: ImageVector
            get() {
                val cached = cachedIcon
                if (cached != null) return cached
                val icon = ImageVector.Builder(
                    name = "Bold",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // Every subpath here ends with close(), so all three are closed explicitly
                    // before the even-odd fill is applied.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        // Outer outline: a straight left side at x 5 from y 4 to 20 with radius 1
                        // corners, then arcs of radius 5.5 and 5 that form the right side from
                        // (14, 21) up to (13.5, 3).
                        moveTo(6f, 3f)
                        arcTo(
                            1f,
                            1f,
                            270f,
                            false,
                            false,
                            5f,
                            4f
                        )
                        lineTo(5f, 20f)
                        arcTo(1f, 1f, 180f, false, false, 6f, 21f)
                        lineTo(14f, 21f)
                        arcTo(
                            5.5f,
                            5.5f,
                            90.01094f,
                            false,
                            false,
                            17.377f,
                            11.158f
                        )
                        arcTo(5f, 5f, 39.168266f, false, false, 13.5f, 3f)
                        close()
                        // Upper hole: the chord from (13.5, 10) to (13.5, 6) is 4, the diameter
                        // for radius 2, so this is a half circle, and the straight edges at x 8
                        // finish it.
                        moveTo(13.5f, 10f)
                        arcTo(
                            2f,
                            2f,
                            90f,
                            true,
                            false,
                            13.5f,
                            6f
                        )
                        lineTo(8f, 6f)
                        lineTo(8f, 10f)
                        close()
                        // Lower hole: the straight part spans x 8 to 14 and y 13 to 18, and its
                        // 5-unit chord equals twice the radius 2.5, giving a half circle on the
                        // right.
                        moveTo(8f, 13f)
                        lineTo(8f, 18f)
                        lineTo(14f, 18f)
                        arcTo(
                            2.5f,
                            2.5f,
                            90f,
                            false,
                            false,
                            14f,
                            13f
                        )
                        close()
                    }
                }.build()
                // Later reads skip the build and return this instance.
                cachedIcon = icon
                return icon
            }

        // Read from ResourceIdsB once per provider object.
        override val styleId: Int = ResourceIdsB.bold
    }
