/*
 * Provides a theme entry that pairs the bookEditing resource id with a 24 by 24 vector built from
 * one solid black path. Every read of the extension property creates a new ThemeProvider object,
 * but they all share the file's cachedIcon. The vector is therefore built on the first read of
 * typography and reused after that. The path uses the non-zero winding rule and holds five
 * subpaths: a cover outline, a hole cut from its spine, a diagonal bar, a small cap beyond the bar
 * and a short rounded bar.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

/**
 * Shared by every object the getter below returns; null until the first typography read builds the
 * vector.
 */
private var cachedIcon: ImageVector? = null

val ThemeDefaults.BookEditing: ThemeProvider
    get() = object : ThemeProvider {
        private val iconId: Int = ResourceIds.bookEditing
        override val styleId: Int
            get() = iconId
        override val typography: ImageVector
            get() {
                // Elvis returns the stored vector if there is one; otherwise the builder runs, and
                // also() stores the result before returning it. The 24 viewport matches the 24 dp
                // size, so one path unit is one dp.
                return cachedIcon ?: ImageVector.Builder(
                    name = "BookEditing",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // With stroke null only the fill draws; DefaultFillType is non-zero winding,
                    // which is what makes the third subpath a hole.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1f,
                        stroke = null,
                        strokeAlpha = 1f,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4f,
                        pathFillType = DefaultFillType,
                    ) {
                        // The outline is traced clockwise on screen. It takes a radius 4 corner
                        // into (21,6), goes down to y 9 and in to x 19. It then goes back up and
                        // round a radius 2 corner to the inner top edge at (17,4).
                        moveTo(17.0f, 2.0f)
                        arcTo(
                            horizontalEllipseRadius = 4.0f,
                            verticalEllipseRadius = 4.0f,
                            theta = 270.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 21.0f,
                            y1 = 6.0f
                        )
                        lineTo(21.0f, 9.0f)
                        lineTo(19.0f, 9.0f)
                        lineTo(19.0f, 6.0f)
                        arcTo(
                            horizontalEllipseRadius = 2.0f,
                            verticalEllipseRadius = 2.0f,
                            theta = 0.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 17.0f,
                            y1 = 4.0f
                        )
                        lineTo(9.0f, 4.0f)
                        // Dropping down x 9 leaves a filled column from x 3 to 9 and a top band
                        // from y 2 to 4; close() returns to (17,2).
                        lineTo(9.0f, 22.0f)
                        lineTo(7.0f, 22.0f)
                        arcTo(
                            horizontalEllipseRadius = 4.0f,
                            verticalEllipseRadius = 4.0f,
                            theta = 90.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 3.0f,
                            y1 = 18.0f
                        )
                        lineTo(3.0f, 6.0f)
                        arcTo(
                            horizontalEllipseRadius = 4.0f,
                            verticalEllipseRadius = 4.0f,
                            theta = 180.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 7.0f,
                            y1 = 2.0f
                        )
                        close()
                        // Both long edges run at 45 degrees: (20.451,14.042) to (12.493,22) moves
                        // 7.958 left and 7.958 down.
                        moveTo(20.451f, 14.042f)
                        lineTo(12.493f, 22.0f)
                        lineTo(11.0f, 22.0f)
                        lineTo(11.0f, 20.507f)
                        lineTo(18.958f, 12.55f)
                        close()
                        // This subpath runs left, down and right, then close() goes up x 7, the
                        // opposite way to the outline. Inside the filled column the windings
                        // cancel, so x 5 to 7 becomes a hole between 2-unit walls.
                        moveTo(7.0f, 4.0f)
                        arcTo(
                            horizontalEllipseRadius = 2.0f,
                            verticalEllipseRadius = 2.0f,
                            theta = 270.0f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 5.0f,
                            y1 = 6.0f
                        )
                        lineTo(5.0f, 18.0f)
                        arcTo(
                            horizontalEllipseRadius = 2.0f,
                            verticalEllipseRadius = 2.0f,
                            theta = 180.01236f,
                            isMoreThanHalf = false,
                            isPositiveArc = false,
                            x1 = 6.796f,
                            y1 = 19.99f
                        )
                        lineTo(7.0f, 20.0f)
                        close()
                        // Cap beyond the bar's upper end; its flat edge from (19.704,11.803) to
                        // (21.197,13.296) is parallel to the bar's short end.
                        moveTo(21.197f, 10.309f)
                        arcTo(
                            horizontalEllipseRadius = 1.057f,
                            verticalEllipseRadius = 1.057f,
                            theta = 227.43054f,
                            isMoreThanHalf = false,
                            isPositiveArc = true,
                            x1 = 22.69f,
                            y1 = 11.803f
                        )
                        lineTo(21.197f, 13.296f)
                        lineTo(19.704f, 11.803f)
                        close()
                        // Bar between y 7 and 9. Each end arc joins points 2 apart with radius 1,
                        // which makes an exact half circle, so the large-arc flag changes nothing.
                        moveTo(16.0f, 7.0f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 270.0f,
                            isMoreThanHalf = true,
                            isPositiveArc = true,
                            x1 = 16.0f,
                            y1 = 9.0f
                        )
                        lineTo(12.0f, 9.0f)
                        arcTo(
                            horizontalEllipseRadius = 1.0f,
                            verticalEllipseRadius = 1.0f,
                            theta = 90.0f,
                            isMoreThanHalf = true,
                            isPositiveArc = true,
                            x1 = 12.0f,
                            y1 = 7.0f
                        )
                        close()
                    }
                }.build().also { cachedIcon = it }
            }
    }
