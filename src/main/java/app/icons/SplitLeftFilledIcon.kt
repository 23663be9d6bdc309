/*
 * Supplies a 24 by 24 image of a framed window with its left pane filled in. Reading
 * SplitLeftFilled makes a new ThemeProvider object, whose typography getter builds the ImageVector
 * into _splitScreenLeftFilled on first use and afterwards returns the stored vector. Two black
 * paths are drawn: a solid pane, then an even-odd frame. Because they are separate paths, the
 * frame's even-odd rule never punches through the pane.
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
 * Null until the first typography read; it is set only by that getter in this file.
 */
private var _splitScreenLeftFilled: ImageVector? = null

public val ThemeDefaults.SplitLeftFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockLowerF3
        override val typography: ImageVector
            get() {
                val current = _splitScreenLeftFilled
                if (current != null) return current

                val icon = ImageVector.Builder(
                    name = "SplitLeftFilled",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Filled left pane
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f
                    ) {
                        // The pane spans x 5 to 13 and y 7 to 17 with radius-0.5 corners. This
                        // leaves a 1-unit gap to the frame's inner edge on the left (x 4), top (y
                        // 6) and bottom (y 18). On the right it ends just past the inner centre
                        // line at x 12.
                        moveTo(5.5f, 7f)
                        arcTo(0.5f, 0.5f, 270f, isMoreThanHalf = false, isPositiveArc = false, 5f, 7.5f)
                        lineTo(5f, 16.5f)
                        arcTo(0.5f, 0.5f, 180f, isMoreThanHalf = false, isPositiveArc = false, 5.5f, 17f)
                        lineTo(12.5f, 17f)
                        arcTo(0.5f, 0.5f, 90f, isMoreThanHalf = false, isPositiveArc = false, 13f, 16.5f)
                        lineTo(13f, 7.5f)
                        arcTo(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = false, 12.5f, 7f)
                        close()
                    }

                    // Frame
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        // Outer rectangle with rounded corners
                        moveTo(2f, 7f)
                        // The outer shape covers x 2 to 22 and y 4 to 20. Each straight edge
                        // starts 3 in from the corner, matching the radius-3 arcs.
                        arcTo(3f, 3f, 180f, isMoreThanHalf = false, isPositiveArc = true, 5f, 4f)
                        lineTo(19f, 4f)
                        arcTo(3f, 3f, 270f, isMoreThanHalf = false, isPositiveArc = true, 22f, 7f)
                        lineTo(22f, 17f)
                        arcTo(3f, 3f, 0f, isMoreThanHalf = false, isPositiveArc = true, 19f, 20f)
                        lineTo(5f, 20f)
                        arcTo(3f, 3f, 90f, isMoreThanHalf = false, isPositiveArc = true, 2f, 17f)
                        close()

                        // Inner cut-out
                        moveTo(5f, 6f)
                        // Even-odd fill removes this inner rectangle (x 4 to 20, y 6 to 18,
                        // radius-1 corners) from the outer one, leaving a frame 2 units thick on
                        // every side. The subpath ends back at (5, 6) with no close(); filling
                        // closes it implicitly.
                        lineTo(19f, 6f)
                        arcTo(1f, 1f, 270f, isMoreThanHalf = false, isPositiveArc = true, 20f, 7f)
                        lineTo(20f, 17f)
                        arcTo(1f, 1f, 0f, isMoreThanHalf = false, isPositiveArc = true, 19f, 18f)
                        lineTo(5f, 18f)
                        arcTo(1f, 1f, 90f, isMoreThanHalf = false, isPositiveArc = true, 4f, 17f)
                        lineTo(4f, 7f)
                        arcTo(1f, 1f, 180f, isMoreThanHalf = false, isPositiveArc = true, 5f, 6f)
                    }
                }.build()

                // Stored before returning, so every later ThemeProvider object made by
                // SplitLeftFilled hands back this same vector.
                _splitScreenLeftFilled = icon
                return icon
            }
    }
