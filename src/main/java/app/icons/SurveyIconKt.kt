/*
 * Supplies a ThemeProvider whose typography is a black 24 by 24 vector: a rounded outer frame with
 * a tab on its top edge, an inner cut-out, and two horizontal bars inside that cut-out. Each read
 * of the extension property creates a new provider object. Every provider's typography getter goes
 * through the one file-level cache, so the drawing is built on the first request and the same
 * ImageVector is returned after that.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.resources.IconIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Shared by every provider this file returns; it stays null until the first typography read builds
 * the vector.
 */
private var cachedIcon: ImageVector? = null

internal val ThemeDefaults.Survey: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.survey
        override val typography: ImageVector
            get() {
                val current = cachedIcon
                if (current != null) return current
                // With a 24-unit viewport drawn at 24dp, one path unit draws as one dp at the
                // default size.
                return ImageVector.Builder(
                    name = "Survey",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                // All four subpaths go into one path filled with NonZero. The outer frame winds
                // clockwise and the inner cut-out winds the other way, so their overlap sums to
                // zero and stays empty. The two bars wind clockwise again, so they show inside the
                // cut-out.
                addPath(
                    pathData = PathData {
                        moveTo(15f, 2f)
                        // Because the two radii are equal, the rotation argument has no effect. A
                        // radius-1 arc from (15, 2) to (16, 3) is a quarter circle about (15, 3)
                        // that rounds the tab's corner.
                        arcTo(1f, 1f, 270f, false, true, 16f, 3f)
                        lineTo(17f, 3f)
                        arcTo(3f, 3f, 270f, false, true, 20f, 6f)
                        lineTo(20f, 19f)
                        arcTo(3f, 3f, 0f, false, true, 17f, 22f)
                        lineTo(7f, 22f)
                        arcTo(3f, 3f, 90f, false, true, 4f, 19f)
                        lineTo(4f, 6f)
                        arcTo(3f, 3f, 180f, false, true, 7f, 3f)
                        lineTo(8f, 3f)
                        arcTo(1f, 1f, 180f, false, true, 9f, 2f)
                        close()
                        moveTo(7f, 5f)
                        arcTo(1f, 1f, 270f, false, false, 6f, 6f)
                        lineTo(6f, 19f)
                        arcTo(1f, 1f, 180f, false, false, 7f, 20f)
                        lineTo(17f, 20f)
                        arcTo(1f, 1f, 90f, false, false, 18f, 19f)
                        lineTo(18f, 6f)
                        arcTo(1f, 1f, 0f, false, false, 17f, 5f)
                        lineTo(16f, 5f)
                        lineTo(15.995f, 5.103f)
                        arcTo(1f, 1f, 5.9119473f, false, true, 15f, 6f)
                        lineTo(9f, 6f)
                        arcTo(1f, 1f, 90f, false, true, 8f, 5f)
                        close()
                        moveTo(16f, 16f)
                        lineTo(8f, 16f)
                        lineTo(8f, 14f)
                        lineTo(16f, 14f)
                        close()
                        moveTo(16f, 12f)
                        lineTo(8f, 12f)
                        lineTo(8f, 10f)
                        lineTo(16f, 10f)
                        close()
                    },
                    fill = androidx.compose.ui.graphics.SolidColor(Color(0xff000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                )
                }.build().also { cachedIcon = it }
            }
    }
