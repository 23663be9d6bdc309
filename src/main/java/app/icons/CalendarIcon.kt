/*
 * Draws a calendar glyph as a vector image and serves it through a ThemeProvider. Each
 * getCalendarIcon call makes a new anonymous provider, but they all share the file-private
 * cachedImageVector. getTypography builds the paths only while that cache is empty, stores the
 * result, and afterwards returns the stored instance. getStyleId ignores the image and returns the
 * IconResources value read when the provider was created.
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
import app.resources.IconResources
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider

private var cachedImageVector: ImageVector? = null

fun ThemeDefaults.getCalendarIcon(): ThemeProvider =
    object : ThemeProvider {

        private val calendarIconId = IconResources.calendar

        override val styleId: Int get() = calendarIconId

        override val typography: ImageVector get() {
            val existing = cachedImageVector
            if (existing != null) return existing
            // A 24dp default size over a 24 by 24 viewport, so every coordinate below is in units
            // that map to one dp at default size and scale with the drawn size.
            val targetImageVector = ImageVector.Builder(
                "Calendar",
                24.dp,
                24.dp,
                24f,
                24f,
            ).run {
                // One filled path holds every contour, and stroke is null, so width, cap and join
                // have no visible effect. Under the default non-zero fill rule, a contour wound
                // opposite to the one around it becomes a hole, and one wound the same way inside
                // that hole is filled again.
                path(
                    stroke = null,
                    fill = SolidColor(Color(4278190080)),
                    strokeLineWidth = 1f,
                    pathFillType = DefaultFillType,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                ) {

                    // The outer square runs from 3 to 21 on both axes and is traced clockwise on
                    // screen. Its corners are quarter circles of radius 1.5, e.g. (19.5,3) to
                    // (21,4.5). Because the radii are equal, the rotation argument does not change
                    // these arcs.
                    moveTo(19.5f, 3f)

                    arcTo(1.5f, 1.5f, 270f, false, true, 21f, 4.5f)

                    lineTo(21f, 19.5f)

                    arcTo(
                        1.5f,
                        1.5f,
                        0f,
                        false,
                        true,
                        19.5f,
                        21f,
                    )

                    lineTo(4.5f, 21f)

                    arcTo(
                        1.5f,
                        1.5f,
                        90f,
                        false,
                        true,
                        3f,
                        19.5f,
                    )

                    lineTo(3f, 4.5f)

                    arcTo(
                        1.5f,
                        1.5f,
                        180f,
                        false,
                        true,
                        4.5f,
                        3f,
                    )

                    close()

                    // The inner rectangle from (5,8) to (19,19) runs the opposite way, so it
                    // cancels the outer square and shows as a hole below a solid band from y 3 to
                    // 8.
                    moveTo(5f, 19f)

                    lineTo(19f, 19f)

                    lineTo(19f, 8f)

                    lineTo(5f, 8f)

                    close()

                    // Six day dots of radius about 1.237 are traced clockwise, so they fill again
                    // inside the hole. Here the gap 17 - 14.525 = 2.475 just exceeds the 2.474
                    // diameter, so under SVG arc rules the radius is scaled up slightly and each
                    // arc becomes a half circle.
                    moveTo(7.865f, 14.525f)

                    arcTo(
                        1.237f,
                        1.237f,
                        270.0463f,
                        true,
                        true,
                        7.863f,
                        17f,
                    )

                    arcTo(
                        1.237f,
                        1.237f,
                        90.0463f,
                        false,
                        true,
                        7.865f,
                        14.525f,
                    )

                    // This dot starts with a cubic quarter circle. Its control point lies 0.683
                    // past the start, about 0.552 times the radius, which is the usual cubic
                    // circle factor. The large arc then covers the other three quarters back to
                    // the top.
                    moveTo(11.995f, 14.525f)

                    curveTo(
                        12.678f,
                        14.525f,
                        13.231f,
                        15.08f,
                        13.231f,
                        15.763f,
                    )

                    arcTo(
                        1.237f,
                        1.237f,
                        0.04631834f,
                        true,
                        true,
                        11.994f,
                        14.525f,
                    )

                    moveTo(16.122f, 14.525f)

                    arcTo(
                        1.238f,
                        1.238f,
                        270f,
                        true,
                        true,
                        16.122f,
                        17.001f,
                    )

                    arcTo(
                        1.238f,
                        1.238f,
                        90f,
                        false,
                        true,
                        16.122f,
                        14.525f,
                    )

                    // The upper row repeats the dots 3.952 units higher (14.525 - 10.573) in the
                    // same three columns.
                    moveTo(7.864f, 10.573f)

                    arcTo(
                        1.237f,
                        1.237f,
                        270.0463f,
                        true,
                        true,
                        7.862f,
                        13.048f,
                    )

                    arcTo(
                        1.237f,
                        1.237f,
                        90.0463f,
                        false,
                        true,
                        7.864f,
                        10.573f,
                    )

                    moveTo(11.994f, 10.573f)

                    arcTo(
                        1.237f,
                        1.237f,
                        268.39423f,
                        true,
                        true,
                        11.993f,
                        13.046f,
                    )

                    arcTo(
                        1.237f,
                        1.237f,
                        91.62912f,
                        false,
                        true,
                        11.993f,
                        10.573f,
                    )

                    moveTo(16.121f, 10.573f)

                    arcTo(
                        1.238f,
                        1.238f,
                        270f,
                        true,
                        true,
                        16.121f,
                        13.049f,
                    )

                    arcTo(
                        1.238f,
                        1.238f,
                        90f,
                        false,
                        true,
                        16.121f,
                        10.573f,
                    )
                }

                build()
            }

            cachedImageVector = targetImageVector
            return targetImageVector
        }
    }
