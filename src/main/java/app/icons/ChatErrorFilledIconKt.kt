/*
 * Returns the provider for IconIds.chatErrorFilledIcon, with a 24 by 24 vector that is assembled
 * on the first typography read and reused from chatErrorFilledVector afterwards. All providers
 * from ThemeDefaults.ChatErrorFilled share that instance. The path fills a large outline with a
 * small tab at the lower right. It then removes a dot and a bar from it by drawing them
 * counter-clockwise against the clockwise outline, which the NonZero rule leaves unpainted.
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
import app.resources.IconIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

public val ThemeDefaults.ChatErrorFilled: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = IconIds.chatErrorFilledIcon

        override val typography: ImageVector
            get() {
                // The value is copied to a local because a mutable top-level var cannot be
                // smart-cast after the null check.
                var vector = chatErrorFilledVector
                if (vector == null) {
                    vector = ImageVector.Builder(
                        name = "ChatErrorFilled",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f
                    ).apply {
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            stroke = null,
                            strokeLineWidth = 1.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.NonZero
                        ) {
                            // The outer contour runs clockwise, mostly a near-circle of radius
                            // about 10, with a tab whose tip is the radius-1 arc from (21.361,
                            // 20.105) to (20.096, 21.37). It ends at (2.128, 13.676), 0.002 from
                            // its start, and the fill closes that gap.
                            moveTo(2.13f, 13.675f)
                            arcTo(10.013f, 10.013f, 170.43637f, false, true, 13.664f, 2.137f)
                            curveTo(17.692f, 2.789f, 20.982f, 5.954f, 21.787f, 9.954f)
                            curveTo(22.281f, 12.409f, 21.861f, 14.734f, 20.822f, 16.684f)
                            curveTo(20.576f, 17.144f, 20.556f, 17.694f, 20.722f, 18.19f)
                            lineTo(21.361f, 20.105f)
                            arcTo(1.0f, 1.0f, 341.557f, false, true, 20.096f, 21.37f)
                            lineTo(18.173f, 20.73f)
                            curveTo(17.68f, 20.565f, 17.136f, 20.584f, 16.677f, 20.829f)
                            curveTo(14.728f, 21.868f, 12.402f, 22.289f, 9.947f, 21.796f)
                            curveTo(5.946f, 20.991f, 2.781f, 17.703f, 2.128f, 13.676f)

                            // The dot has radius 1.322 and is centred near (11.932, 16.918); with
                            // isPositiveArc false it winds counter-clockwise, so it is cut out of
                            // the fill.
                            moveTo(11.931f, 15.596f)
                            arcTo(1.322f, 1.322f, 269.95667f, true, false, 11.933f, 18.241f)
                            arcTo(1.322f, 1.322f, 89.95667f, false, false, 11.931f, 15.596f)

                            // This counter-clockwise quadrilateral runs from y 5.981 to 13.988 and
                            // is 2.162 wide at the bottom and 2.425 at the top; close() returns
                            // from (10.72, 5.981) to the start.
                            moveTo(10.85f, 13.988f)
                            lineTo(13.012f, 13.988f)
                            lineTo(13.145f, 5.981f)
                            lineTo(10.72f, 5.981f)
                            close()
                        }
                    }.build()
                    // Caching happens only after build() completes, so a failed build leaves the
                    // field null.
                    chatErrorFilledVector = vector
                }
                return vector
            }
    }

// Built on first use and cached for later calls.
private var chatErrorFilledVector: ImageVector? = null
