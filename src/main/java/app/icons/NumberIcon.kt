/*
 * Supplies a themed icon as a ThemeProvider whose getStyleId returns a resource id and whose
 * getTypography returns a 24 by 24 vector drawing. The drawing is a filled rounded card with two
 * glyph shapes cut out of it, and each glyph keeps its own filled inner counter. The first
 * getTypography call, from any provider object, builds the vector and stores it in numberIcon, and
 * later calls return that same ImageVector. All contours share one path under the default non-zero
 * fill, so the direction each contour is traced decides whether its inside is painted or left
 * empty.
 */
package app.icons

import app.resources.ResourceIdsB
import app.ui.theme.ThemeDefaults
import app.ui.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Built on first use and reused afterwards.
private var numberIcon: ImageVector? = null

/**
 * Each read creates a new anonymous provider object, but every such object shares the one vector
 * held in numberIcon.
 */
val ThemeDefaults.Number: ThemeProvider
    get() {
        return object : ThemeProvider {
            /**
             * Read once when the provider object is created, and returned unchanged by getStyleId.
             */
            private val iconId = ResourceIdsB.number

            override val styleId: Int get() {
                return iconId
            }

            /**
             * Returns numberIcon when it is set; otherwise it builds the vector, stores it through
             * also, and returns it. The 24 dp default size over a 24 by 24 viewport means one path
             * unit draws as one dp at natural size.
             */
            override val typography: ImageVector get() {
                return numberIcon ?: ImageVector.Builder(
                    name = "Number",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    // Every contour goes into this one path, so their windings add up: a contour
                    // traced against the card's direction cancels it to zero and leaves a hole,
                    // and a further contour in the card's direction paints again.
                    addPath(
                        pathData = PathBuilder()
                            .apply {
                                // Card outline, a rectangle from x 2 to 22 and y 5 to 19 with
                                // corners of radius 2. It is traced clockwise on screen because
                                // every corner arc has isPositiveArc true.
                                moveTo(20f, 5f)
                                // Both radii are equal, so theta only rotates a circle and has no
                                // visible effect here or in any later arc; the radius, the two
                                // flags and the end point fix the curve. Going from (20, 5) to
                                // (22, 7) at radius 2 puts the centre at (20, 7), which gives a
                                // quarter turn.
                                arcTo(
                                    horizontalEllipseRadius = 2f,
                                    verticalEllipseRadius = 2f,
                                    theta = 270f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 22f,
                                    y1 = 7f
                                )
                                lineTo(22f, 17f)
                                arcTo(
                                    horizontalEllipseRadius = 2f,
                                    verticalEllipseRadius = 2f,
                                    theta = 0f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 20f,
                                    y1 = 19f
                                )
                                lineTo(4f, 19f)
                                arcTo(
                                    horizontalEllipseRadius = 2f,
                                    verticalEllipseRadius = 2f,
                                    theta = 90f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 2f,
                                    y1 = 17f
                                )
                                lineTo(2f, 7f)
                                arcTo(
                                    horizontalEllipseRadius = 2f,
                                    verticalEllipseRadius = 2f,
                                    theta = 180f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 4f,
                                    y1 = 5f
                                )
                                close()
                                // First glyph outline, a stadium from x 5 to 11.5 and y 7 to 17,
                                // traced counterclockwise with isPositiveArc false. Inside it the
                                // card's winding drops to zero, so the shape is cut out of the
                                // card.
                                moveTo(8.25f, 7f)
                                arcTo(
                                    horizontalEllipseRadius = 3.25f,
                                    verticalEllipseRadius = 3.25f,
                                    theta = 270f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = false,
                                    x1 = 5f,
                                    y1 = 10.25f
                                )
                                lineTo(5f, 13.75f)
                                // The chord from x 5 to 11.5 is 6.5, exactly twice the 3.25
                                // radius, so this arc is a half circle. The negative sweep from
                                // the left end takes the lower half, whose bottom is at 13.75 +
                                // 3.25 = 17.
                                arcTo(
                                    horizontalEllipseRadius = 3.25f,
                                    verticalEllipseRadius = 3.25f,
                                    theta = 180f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = false,
                                    x1 = 11.5f,
                                    y1 = 13.75f
                                )
                                lineTo(11.5f, 10.25f)
                                // This arc ends on the starting point (8.25, 7) and no close()
                                // follows. Filling treats an open contour as closed, so the
                                // outline is complete, and the next moveTo starts a new contour.
                                arcTo(
                                    horizontalEllipseRadius = 3.25f,
                                    verticalEllipseRadius = 3.25f,
                                    theta = 0f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = false,
                                    x1 = 8.25f,
                                    y1 = 7f
                                )
                                // Second glyph outline, also counterclockwise so it too is cut
                                // from the card: a rounded bowl from x 12.5 to 19 with a tail
                                // curving down to a foot that reaches y 17 at the bottom left.
                                moveTo(15.5f, 7f)
                                arcTo(
                                    horizontalEllipseRadius = 3f,
                                    verticalEllipseRadius = 3f,
                                    theta = 270f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = false,
                                    x1 = 12.5f,
                                    y1 = 10f
                                )
                                lineTo(12.5f, 10.5f)
                                arcTo(
                                    horizontalEllipseRadius = 3f,
                                    verticalEllipseRadius = 3f,
                                    theta = 180f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = false,
                                    x1 = 15.5f,
                                    y1 = 13.5f
                                )
                                lineTo(16f, 13.5f)
                                curveTo(16.31f, 13.5f, 16.61f, 13.453f, 16.89f, 13.365f)
                                arcTo(
                                    horizontalEllipseRadius = 2.33f,
                                    verticalEllipseRadius = 2.33f,
                                    theta = 17.3545f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 14.6680f,
                                    y1 = 15f
                                )
                                lineTo(13f, 15f)
                                lineTo(13f, 17f)
                                lineTo(14.6670f, 17f)
                                lineTo(14.8770f, 16.9950f)
                                // Outer edge of the tail, a radius 4.334 arc running from the foot
                                // up to the bowl's right side at (19, 12.667), with the same
                                // negative sweep as the rest of this contour.
                                arcTo(
                                    horizontalEllipseRadius = 4.334f,
                                    verticalEllipseRadius = 4.334f,
                                    theta = 87.209465f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = false,
                                    x1 = 19f,
                                    y1 = 12.6670f
                                )
                                lineTo(19f, 10f)
                                arcTo(
                                    horizontalEllipseRadius = 3f,
                                    verticalEllipseRadius = 3f,
                                    theta = 0f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = false,
                                    x1 = 16f,
                                    y1 = 7f
                                )
                                close()
                                // Inner counter of the first glyph, from x 7 to 9.5 and y 9 to 15,
                                // traced clockwise so that the winding sum returns to one and the
                                // card is painted again inside the glyph.
                                moveTo(8.25f, 9f)
                                // This cubic stands in for a quarter circle of radius 1.25: its
                                // first control point sits 0.69 from the start, and 0.69 / 1.25 ≈
                                // 0.552, the usual factor for drawing a circle with cubics.
                                curveTo(8.94f, 9f, 9.5f, 9.56f, 9.5f, 10.25f)
                                lineTo(9.5f, 13.75f)
                                lineTo(9.4930f, 13.8780f)
                                // The chord from (9.493, 13.878) to (7, 13.75) is about 2.496,
                                // just under the 2.5 diameter, so this small arc is nearly a half
                                // circle whose bottom reaches about y 15.
                                arcTo(
                                    horizontalEllipseRadius = 1.25f,
                                    verticalEllipseRadius = 1.25f,
                                    theta = 6.0636153f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 7f,
                                    y1 = 13.75f
                                )
                                lineTo(7f, 10.25f)
                                lineTo(7.0070f, 10.1220f)
                                arcTo(
                                    horizontalEllipseRadius = 1.25f,
                                    verticalEllipseRadius = 1.25f,
                                    theta = 185.87738f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 8.25f,
                                    y1 = 9f
                                )
                                // Inner counter of the second glyph, a square from x 14.5 to 17
                                // and y 9 to 11.5 with corners of radius 1. It is traced clockwise
                                // so it is filled like the first counter.
                                moveTo(16f, 9f)
                                arcTo(
                                    horizontalEllipseRadius = 1f,
                                    verticalEllipseRadius = 1f,
                                    theta = 270f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 17f,
                                    y1 = 10f
                                )
                                lineTo(17f, 10.5f)
                                arcTo(
                                    horizontalEllipseRadius = 1f,
                                    verticalEllipseRadius = 1f,
                                    theta = 0f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 16f,
                                    y1 = 11.5f
                                )
                                lineTo(15.5f, 11.5f)
                                arcTo(
                                    horizontalEllipseRadius = 1f,
                                    verticalEllipseRadius = 1f,
                                    theta = 90f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 14.5f,
                                    y1 = 10.5f
                                )
                                lineTo(14.5f, 10f)
                                arcTo(
                                    horizontalEllipseRadius = 1f,
                                    verticalEllipseRadius = 1f,
                                    theta = 180f,
                                    isMoreThanHalf = false,
                                    isPositiveArc = true,
                                    x1 = 15.5f,
                                    y1 = 9f
                                )
                                close()
                            }
                            .nodes, fill = SolidColor(Color.Black), strokeLineWidth = 1f
                    )

                }.build().also { numberIcon = it }
            }
        }
    }
