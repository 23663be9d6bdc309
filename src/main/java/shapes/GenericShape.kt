/*
 * Turns two per-corner functions into a closed outline by sampling points around a circle and
 * warping each one into a superellipse. createOutline starts at angle 0 and adds 360 one-degree
 * steps. For each angle, cornerPointAtAngle picks the quadrant's Corner, asks both functions for a
 * value, and uses 2 / value as the exponent on that axis. The path starts at the middle of the
 * right edge and returns to about the same point.
 */
package shapes

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin

/**
 * Implementation of [Shape] that calls the given lambdas on [createOutline] to configure, and
 * build a [Path] used as the outline.
 */
class GenericShape(
    /** The function to calculate the horizontal radius of an oval corner. */
    private val horizontalRadiusFunction: (Corner, Size, Density) -> Float,
    /** The function to calculate the vertical radius of an oval corner. */
    private val verticalRadiusFunction: (Corner, Size, Density) -> Float
) : Shape {
    /**
     * Angles follow screen coordinates, with y growing downward, so 0 to 90 degrees lies below and
     * right of the centre and maps to BottomRight.
     */
    private fun cornerPointAtAngle(radian: Float, size: Size, density: Density): Offset {
        val x = cos(radian.toDouble()).toFloat()
        val y = sin(radian.toDouble()).toFloat()

        val halfWidth = size.width / 2f
        val halfHeight = size.height / 2f

        // The remainder keeps the angle within one turn before a quadrant is chosen. A boundary
        // angle such as 90 degrees takes the first branch it matches.
        val angle = radian % (2F * PI.toFloat())

        // Find the corresponding corner in the rectangle
        val corner =
            when {
                (0f <= angle && angle <= (PI.toFloat() / 2f)) -> Corner.BottomRight
                ((PI.toFloat() / 2f) <= angle && angle <= PI.toFloat()) -> Corner.BottomLeft
                (PI.toFloat() <= angle && angle <= (3f * PI.toFloat() / 2f)) -> Corner.TopLeft
                ((3f * PI.toFloat() / 2) <= angle && angle <= (2f * PI.toFloat())) -> Corner.TopRight
                else -> Corner.TopLeft
            }

        // Apply superellipse equation to the apex point
        val horizontalRadius = horizontalRadiusFunction(corner, size, density)
        val verticalRadius = verticalRadiusFunction(corner, size, density)

        // Each axis uses sign(c)·|c|^(2/value). A value of 2 leaves cosine and sine unchanged, and
        // larger values push points toward the bounding box. With values 10 and 5 at 45 degrees,
        // 0.7071^0.2 ≈ 0.933 and 0.7071^0.4 ≈ 0.871, so a 200 by 100 shape puts this point at
        // about (193.3, 93.5).
        return if (horizontalRadius > 0 && verticalRadius > 0) {
            Offset(
                x = halfWidth + halfWidth * sign(x) * abs(x).pow(2.0f / horizontalRadius),
                y = halfHeight + halfHeight * sign(y) * abs(y).pow(2.0f / verticalRadius),
            )
        } else {
            // When either value is 0 or less, scaling by √2 and clamping to ±1 traces the
            // rectangle itself, which gives a sharp corner.
            Offset(
                x = halfWidth + halfWidth * (x * SQRT_2).coerceIn(-1f, 1f),
                y = halfHeight + halfHeight * (y * SQRT_2).coerceIn(-1f, 1f),
            )
        }
    }

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        val angle = 0f
        val coordinate = cornerPointAtAngle(angle, size, density)
        path.moveTo(coordinate.x, coordinate.y)
        var radian = 0f
        // One vertex per degree around the full circle
        repeat(360) {
            radian += (PI.toFloat() * 2) / 360
            val coordinate = cornerPointAtAngle(radian, size, density)
            path.lineTo(coordinate.x, coordinate.y)
        }
        path.close()
        return Outline.Generic(path)
    }
}
