/*
 * Supplies a 24 by 24 padlock image through an extension on ThemeDefaults. Every read of Lock
 * creates a new ThemeProvider object. The ImageVector that the typography getter returns is built
 * on first use and kept in a file-level variable, which all of those objects share. The vector
 * holds two black paths: a rounded keyhole slot, and an even-odd body with shackle.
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

/**
 * Null until typography first builds the vector; nothing in this file clears it afterwards.
 */
private var _lock: ImageVector? = null

public val ThemeDefaults.Lock: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockLowerB2
        override val typography: ImageVector
            get() {
                val current = _lock
                if (current != null) return current

                val icon = ImageVector.Builder(
                    name = "Lock",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Keyhole
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f
                    ) {
                        // The keyhole slot is 2 wide (x 10.998 to 12.998) and runs from y 13 to
                        // 18. The radius-1 arc over a 2-unit chord is a half circle that tops out
                        // at y 13, and the two quarter arcs round off the bottom.
                        moveTo(11.998f, 18f)
                        arcTo(1f, 1f, 90f, isMoreThanHalf = false, isPositiveArc = true, 10.998f, 17f)
                        lineTo(10.998f, 14f)
                        arcTo(1f, 1f, 180f, isMoreThanHalf = true, isPositiveArc = true, 12.998f, 14f)
                        lineTo(12.998f, 17f)
                        arcTo(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = true, 11.998f, 18f)
                    }
                    // Body and shackle
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        // Outer outline: the body spans x 4 to 20 and y 9 to 22 with radius-1.5
                        // corners. The radius-6 arc from (6, 7) to (18, 7) spans a 12-unit chord,
                        // so it is a half circle reaching y 1.
                        moveTo(5.5f, 9f)
                        lineTo(6f, 9f)
                        lineTo(6f, 7f)
                        arcTo(6f, 6f, 180f, isMoreThanHalf = true, isPositiveArc = true, 18f, 7f)
                        lineTo(18f, 9f)
                        lineTo(18.5f, 9f)
                        arcTo(1.5f, 1.5f, 270f, isMoreThanHalf = false, isPositiveArc = true, 20f, 10.5f)
                        lineTo(20f, 20.5f)
                        arcTo(1.5f, 1.5f, 0f, isMoreThanHalf = false, isPositiveArc = true, 18.5f, 22f)
                        lineTo(5.5f, 22f)
                        arcTo(1.5f, 1.5f, 90f, isMoreThanHalf = false, isPositiveArc = true, 4f, 20.5f)
                        lineTo(4f, 10.5f)
                        arcTo(1.5f, 1.5f, 180f, isMoreThanHalf = false, isPositiveArc = true, 5.5f, 9f)
                        // Even-odd fill turns each of the next two subpaths into a hole. The
                        // radius-4 arch from (8, 7) to (16, 7) leaves a shackle 2 units thick. The
                        // rectangle x 6 to 18, y 11 to 20 leaves body walls 2 units thick, and the
                        // keyhole path sits inside that opening.
                        moveTo(16f, 7f)
                        lineTo(16f, 9f)
                        lineTo(8f, 9f)
                        lineTo(8f, 7f)
                        arcTo(4f, 4f, 180f, isMoreThanHalf = true, isPositiveArc = true, 16f, 7f)
                        moveTo(18f, 11f)
                        lineTo(18f, 20f)
                        lineTo(6f, 20f)
                        lineTo(6f, 11f)
                        close()
                    }
                }.build()

                // Stored before returning, so later reads of typography skip the builder, whether
                // they come from this ThemeProvider object or a newer one.
                _lock = icon
                return icon
            }
    }
