/*
 * Supplies a 24 by 24 badge with the letters A, L and F cut out of a rounded rectangle. Reading
 * Alf makes a new ThemeProvider object, whose typography getter builds the ImageVector into _alf
 * once and then returns it. Everything sits in one black path under the default nonzero fill. The
 * letters show as holes only because each is traced in the opposite direction to the background.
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

/**
 * Null until typography first builds the vector; it is read and written only by that getter.
 */
private var _alf: ImageVector? = null

public val ThemeDefaults.Alf: ThemeProvider
    get() = object : ThemeProvider {
        override val styleId: Int = ResourceIdsB.idBlockLowerB
        override val typography: ImageVector
            get() {
                val current = _alf
                if (current != null) return current

                val icon = ImageVector.Builder(
                    name = "Alf",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Winding check: the background runs clockwise on screen, right along y 4 and
                    // then down x 22. The A, L and F run the other way: left, down, right, then
                    // up. Inside a letter the winding counts sum to 0, so it stays unfilled. The
                    // A's counter is traced in the background's direction, which brings the count
                    // back to 1.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1f
                    ) {
                        // Rounded rectangle background
                        moveTo(15.6f, 4f)
                        // Each corner blends a cubic curve into a radius-4 arc and out again,
                        // softening the corners of the x 2 to 22, y 4 to 20 box. The radii are
                        // equal, so the arc's third argument, the ellipse rotation, changes
                        // nothing.
                        curveTo(17.84f, 4f, 18.96f, 4f, 19.816f, 4.436f)
                        arcTo(4f, 4f, 296.97897f, isMoreThanHalf = false, isPositiveArc = true, 21.565f, 6.184f)
                        curveTo(22f, 7.039f, 22f, 8.16f, 22f, 10.4f)
                        lineTo(22f, 13.6f)
                        curveTo(22f, 15.84f, 22f, 16.96f, 21.564f, 17.816f)
                        arcTo(4f, 4f, 26.978973f, isMoreThanHalf = false, isPositiveArc = true, 19.816f, 19.565f)
                        curveTo(18.961f, 20f, 17.84f, 20f, 15.6f, 20f)
                        lineTo(8.4f, 20f)
                        curveTo(6.16f, 20f, 5.04f, 20f, 4.184f, 19.564f)
                        arcTo(4f, 4f, 117.00068f, isMoreThanHalf = false, isPositiveArc = true, 2.436f, 17.816f)
                        curveTo(2f, 16.961f, 2f, 15.84f, 2f, 13.6f)
                        lineTo(2f, 10.4f)
                        curveTo(2f, 8.16f, 2f, 7.04f, 2.436f, 6.184f)
                        arcTo(4f, 4f, 207.00069f, isMoreThanHalf = false, isPositiveArc = true, 4.184f, 4.436f)
                        curveTo(5.039f, 4f, 6.16f, 4f, 8.4f, 4f)
                        close()

                        // "A" letter
                        moveTo(6.045f, 7.5f)
                        // The A runs from its top edge at y 7.5 down to feet at y 16.389. The
                        // steps at (6.036, 14.611) and (7.991, 14.611) form the notch under the
                        // crossbar. The crossbar's top, at 12.833, is set by the counter subpath
                        // at the end.
                        arcTo(0.445f, 0.445f, 270.10144f, isMoreThanHalf = false, isPositiveArc = false, 5.608f, 7.857f)
                        lineTo(4.008f, 15.857f)
                        arcTo(0.444f, 0.444f, 191.43172f, isMoreThanHalf = false, isPositiveArc = false, 4.444f, 16.389f)
                        lineTo(5.315f, 16.389f)
                        curveTo(5.527f, 16.389f, 5.71f, 16.239f, 5.752f, 16.031f)
                        lineTo(6.036f, 14.611f)
                        lineTo(7.991f, 14.611f)
                        lineTo(8.275f, 16.031f)
                        arcTo(0.445f, 0.445f, 168.72577f, isMoreThanHalf = false, isPositiveArc = false, 8.711f, 16.389f)
                        lineTo(9.583f, 16.389f)
                        curveTo(9.863f, 16.389f, 10.073f, 16.132f, 10.019f, 15.857f)
                        lineTo(8.418f, 7.857f)
                        arcTo(0.444f, 0.444f, 348.70007f, isMoreThanHalf = false, isPositiveArc = false, 7.982f, 7.5f)
                        close()

                        // "L" letter
                        moveTo(11.725f, 7.5f)
                        // The L stem spans x 11.014 to 12.791, 1.777 wide. Its foot reaches x
                        // 14.667 between y 14.611 and 16.389, which is 1.778 high and so matches
                        // the stem width. The radius-0.45 arcs round the outer corners.
                        curveTo(11.475f, 7.5f, 11.351f, 7.5f, 11.255f, 7.549f)
                        arcTo(0.45f, 0.45f, 242.74863f, isMoreThanHalf = false, isPositiveArc = false, 11.061f, 7.743f)
                        curveTo(11.013f, 7.838f, 11.014f, 7.963f, 11.014f, 8.211f)
                        lineTo(11.014f, 15.678f)
                        curveTo(11.014f, 15.927f, 11.014f, 16.051f, 11.062f, 16.146f)
                        curveTo(11.104f, 16.23f, 11.172f, 16.298f, 11.256f, 16.341f)
                        curveTo(11.351f, 16.389f, 11.476f, 16.389f, 11.725f, 16.389f)
                        lineTo(12.08f, 16.389f)
                        curveTo(12.218f, 16.389f, 12.319f, 16.389f, 12.396f, 16.381f)
                        curveTo(12.474f, 16.389f, 12.573f, 16.389f, 12.711f, 16.389f)
                        lineTo(13.955f, 16.389f)
                        curveTo(14.204f, 16.389f, 14.329f, 16.389f, 14.424f, 16.341f)
                        arcTo(0.45f, 0.45f, 62.648678f, isMoreThanHalf = false, isPositiveArc = false, 14.618f, 16.146f)
                        curveTo(14.667f, 16.051f, 14.667f, 15.926f, 14.667f, 15.678f)
                        lineTo(14.667f, 15.322f)
                        curveTo(14.667f, 15.073f, 14.667f, 14.949f, 14.618f, 14.854f)
                        arcTo(0.45f, 0.45f, 332.94327f, isMoreThanHalf = false, isPositiveArc = false, 14.424f, 14.659f)
                        curveTo(14.329f, 14.611f, 14.204f, 14.611f, 13.955f, 14.611f)
                        lineTo(12.791f, 14.611f)
                        lineTo(12.791f, 8.211f)
                        curveTo(12.791f, 7.963f, 12.791f, 7.838f, 12.743f, 7.743f)
                        arcTo(0.45f, 0.45f, 332.74863f, isMoreThanHalf = false, isPositiveArc = false, 12.549f, 7.549f)
                        curveTo(12.454f, 7.5f, 12.329f, 7.5f, 12.08f, 7.5f)
                        close()

                        // "F" letter
                        moveTo(16.267f, 7.5f)
                        // The F shares the L's stroke width. Its stem spans x 15.556 to 17.333.
                        // The middle bar spans y 11.056 to 12.833 and reaches x 19.209. The top
                        // bar spans y 7.5 to 9.277 and reaches x 20, so it is the longer of the
                        // two.
                        curveTo(16.017f, 7.5f, 15.893f, 7.5f, 15.797f, 7.549f)
                        arcTo(0.45f, 0.45f, 242.74863f, isMoreThanHalf = false, isPositiveArc = false, 15.603f, 7.743f)
                        curveTo(15.555f, 7.838f, 15.556f, 7.963f, 15.556f, 8.211f)
                        lineTo(15.556f, 15.678f)
                        curveTo(15.556f, 15.927f, 15.556f, 16.051f, 15.604f, 16.146f)
                        curveTo(15.646f, 16.23f, 15.714f, 16.298f, 15.798f, 16.341f)
                        curveTo(15.893f, 16.389f, 16.018f, 16.389f, 16.267f, 16.389f)
                        lineTo(16.622f, 16.389f)
                        curveTo(16.871f, 16.389f, 16.996f, 16.389f, 17.091f, 16.341f)
                        arcTo(0.45f, 0.45f, 62.648678f, isMoreThanHalf = false, isPositiveArc = false, 17.285f, 16.146f)
                        curveTo(17.334f, 16.051f, 17.333f, 15.926f, 17.333f, 15.678f)
                        lineTo(17.333f, 12.833f)
                        lineTo(18.497f, 12.833f)
                        curveTo(18.746f, 12.833f, 18.871f, 12.833f, 18.966f, 12.785f)
                        arcTo(0.45f, 0.45f, 62.748634f, isMoreThanHalf = false, isPositiveArc = false, 19.16f, 12.591f)
                        curveTo(19.209f, 12.496f, 19.209f, 12.371f, 19.209f, 12.122f)
                        lineTo(19.209f, 11.767f)
                        curveTo(19.209f, 11.517f, 19.209f, 11.393f, 19.16f, 11.297f)
                        arcTo(0.45f, 0.45f, 332.74863f, isMoreThanHalf = false, isPositiveArc = false, 18.966f, 11.103f)
                        curveTo(18.871f, 11.055f, 18.746f, 11.056f, 18.497f, 11.056f)
                        lineTo(17.333f, 11.056f)
                        lineTo(17.333f, 9.277f)
                        lineTo(19.289f, 9.277f)
                        curveTo(19.538f, 9.277f, 19.663f, 9.277f, 19.758f, 9.229f)
                        arcTo(0.45f, 0.45f, 62.553387f, isMoreThanHalf = false, isPositiveArc = false, 19.951f, 9.035f)
                        curveTo(20f, 8.94f, 20f, 8.815f, 20f, 8.566f)
                        lineTo(20f, 8.211f)
                        curveTo(20f, 7.962f, 20f, 7.837f, 19.951f, 7.742f)
                        arcTo(0.45f, 0.45f, 332.6541f, isMoreThanHalf = false, isPositiveArc = false, 19.758f, 7.549f)
                        curveTo(19.663f, 7.5f, 19.538f, 7.5f, 19.289f, 7.5f)
                        lineTo(17.155f, 7.5f)
                        // This follows a lineTo, so under SVG rules its first control point is the
                        // current point (17.155, 7.5) rather than a reflection. The segment
                        // carries the top edge back toward the stem corner.
                        reflectiveCurveTo(16.992f, 7.499f, 16.888f, 7.504f)
                        curveTo(16.818f, 7.5f, 16.732f, 7.5f, 16.622f, 7.5f)
                        close()

                        // Counter of the "A"
                        moveTo(7.636f, 12.833f)
                        // This triangle runs from (6.392, 12.833) to (7.636, 12.833) with its apex
                        // at (7.014, 9.723). It is traced in the background's direction, so it
                        // refills the inside of the A. The hole then keeps only the legs and the
                        // crossbar (y 12.833 to 14.611), and the letter reads as strokes.
                        lineTo(6.392f, 12.833f)
                        lineTo(7.014f, 9.723f)
                        close()
                    }
                }.build()

                // Stored before returning, so later reads of typography skip the builder.
                _alf = icon
                return icon
            }
    }
