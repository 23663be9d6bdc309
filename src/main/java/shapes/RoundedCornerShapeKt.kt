/*
 * Builds GenericShape instances whose per-corner lambdas return superellipse exponents rather than
 * pixel radii. Each lambda gets a Corner, the shape size and a Density, and divides width or
 * height by a reference length. percentShape takes that length as a percentage of the longer side,
 * roundedShape takes one Dp radius capped at the larger half-side, and cornerRadiiShape takes a Dp
 * per corner, rounded up. A result of 0 tells GenericShape to draw that corner square. Each
 * horizontal helper runs the same steps as its vertical partner, dividing the width instead of the
 * height.
 */
package shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * Scales a unit cosine or sine so that it reaches exactly 1 at 45 degrees, which lets GenericShape
 * clamp its square-corner fallback onto the rectangle's edges.
 */
val SQRT_2 = sqrt(2f)

/**
 * A flag set to false yields 0 for that corner on both axes, which GenericShape draws as a square
 * corner. Both lambdas forward the same flags, so the two axes agree on which corners are smooth.
 */
fun percentShape(
    percent: Int,
    smoothBottomLeft: Boolean = true,
    smoothBottomRight: Boolean = true,
    smoothTopLeft: Boolean = true,
    smoothTopRight: Boolean = true
): Shape = GenericShape(
    { cornerPosition, size, density ->
        getPercentHorizontalRadius(
            percent, smoothBottomLeft, smoothBottomRight,
            smoothTopLeft, smoothTopRight, cornerPosition, size, density
        )
    },
    { cornerPosition, size, density ->
        getPercentVerticalRadius(
            percent, smoothBottomLeft, smoothBottomRight,
            smoothTopLeft, smoothTopRight, cornerPosition, size, density
        )
    }
)

/**
 * Returns the horizontal exponent for one corner, or 0 when that corner's flag is off.
 */
private fun getPercentHorizontalRadius(
    percent: Int,
    smoothBottomLeft: Boolean,
    smoothBottomRight: Boolean,
    smoothTopLeft: Boolean,
    smoothTopRight: Boolean,
    cornerPosition: Corner,
    size: Size,
    density: Density
): Float {
    val width = size.width
    val height = size.height
    return if (cornerPosition.isSmoothCorner(smoothBottomLeft, smoothBottomRight, smoothTopLeft, smoothTopRight)) {
        val maxAxis = maxOf(width, height)
        // Float times Int keeps float math. A 200 by 100 size at 25 percent gives 200 * 25 / 100 =
        // 50, so this corner gets 200 / 50 = 4, and the vertical helper gives 100 / 50 = 2.
        val percentOfMaxAxis = maxAxis * percent / 100
        width / percentOfMaxAxis
    } else {
        0f
    }
}

/**
 * Same steps as getPercentHorizontalRadius but divides the height, so a wide shape gets a larger
 * horizontal value than vertical value.
 */
private fun getPercentVerticalRadius(
    percent: Int,
    smoothBottomLeft: Boolean,
    smoothBottomRight: Boolean,
    smoothTopLeft: Boolean,
    smoothTopRight: Boolean,
    cornerPosition: Corner,
    size: Size,
    density: Density
): Float {
    val width = size.width
    val height = size.height
    return if (cornerPosition.isSmoothCorner(smoothBottomLeft, smoothBottomRight, smoothTopLeft, smoothTopRight)) {
        val maxAxis = maxOf(width, height)
        val percentOfMaxAxis = maxAxis * percent / 100
        height / percentOfMaxAxis
    } else {
        0f
    }
}

/**
 * Maps a corner to its own flag. The when must cover every Corner entry, so a new enum entry stops
 * this from compiling until it is handled.
 */
private fun Corner.isSmoothCorner(
    smoothBottomLeft: Boolean,
    smoothBottomRight: Boolean,
    smoothTopLeft: Boolean,
    smoothTopRight: Boolean
) = when (this) {
    Corner.BottomLeft -> smoothBottomLeft
    Corner.BottomRight -> smoothBottomRight
    Corner.TopLeft -> smoothTopLeft
    Corner.TopRight -> smoothTopRight
}

/** Creates a [Shape] with rounded corners. */
fun roundedShape(
    radius: Dp,
    smoothBottomLeft: Boolean = true,
    smoothBottomRight: Boolean = true,
    smoothTopLeft: Boolean = true,
    smoothTopRight: Boolean = true
): Shape = GenericShape(
    { cornerPosition, size, density ->
        getRoundedHorizontalRadius(
            smoothBottomLeft, smoothBottomRight, smoothTopLeft, smoothTopRight,
            radius, cornerPosition, size, density
        )
    },
    { cornerPosition, size, density ->
        getRoundedVerticalRadius(
            smoothBottomLeft, smoothBottomRight, smoothTopLeft, smoothTopRight,
            radius, cornerPosition, size, density
        )
    }
)

/**
 * Creates a [Shape] with the given corner radii.
 *
 * @param bottomLeftRadius The bottom-left corner radius as a [Dp] value.
 * @param bottomRightRadius The bottom-right corner radius as a [Dp] value.
 * @param topLeftRadius The top-left corner radius as a [Dp] value.
 * @param topRightRadius The top-right corner radius as a [Dp] value.
 */
fun cornerRadiiShape(
    bottomLeftRadius: Dp = 8.dp,
    bottomRightRadius: Dp = 8.dp,
    topLeftRadius: Dp = 8.dp,
    topRightRadius: Dp = 8.dp
): Shape = GenericShape(
    { cornerPosition, size, density ->
        getCornerHorizontalRadius(
            bottomLeftRadius, bottomRightRadius, topLeftRadius, topRightRadius,
            cornerPosition, size, density
        )
    },
    { cornerPosition, size, density ->
        getCornerVerticalRadius(
            bottomLeftRadius, bottomRightRadius, topLeftRadius, topRightRadius,
            cornerPosition, size, density
        )
    }
)

/**
 * Returns width over the pixel radius for smooth corners, else 0. A larger radius gives a smaller
 * value and a rounder corner.
 */
private fun getRoundedHorizontalRadius(
    smoothBottomLeft: Boolean,
    smoothBottomRight: Boolean,
    smoothTopLeft: Boolean,
    smoothTopRight: Boolean,
    radius: Dp,
    cornerPosition: Corner,
    size: Size,
    density: Density
): Float {
    val width = size.width
    val height = size.height
    val hasSmoothCorner = cornerPosition.hasSmoothCorner(
        smoothBottomLeft, smoothBottomRight, smoothTopLeft, smoothTopRight
    )
    return if (hasSmoothCorner) {
        // The cap uses the larger half-side, so a radius can exceed the shorter half. For example,
        // width 200, height 100 and 30dp at density 2 give radiusPx = min(100, 60) = 60 and a
        // result of 200 / 60 ≈ 3.33. In a square, a radius of half the side gives 2, which
        // GenericShape traces as a circle.
        val maxRadiusPx = maxOf(width / 2, height / 2)
        val radiusPx = minOf(maxRadiusPx, with (density) { radius.toPx() })
        width / radiusPx
    } else {
        0f
    }
}

/**
 * Uses the same clamp as the horizontal helper but divides the height, so the example above gives
 * 100 / 60 ≈ 1.67.
 */
private fun getRoundedVerticalRadius(
    smoothBottomLeft: Boolean,
    smoothBottomRight: Boolean,
    smoothTopLeft: Boolean,
    smoothTopRight: Boolean,
    radius: Dp,
    cornerPosition: Corner,
    size: Size,
    density: Density
): Float {
    val width = size.width
    val height = size.height
    val hasSmoothCorner = cornerPosition.hasSmoothCorner(
        smoothBottomLeft, smoothBottomRight, smoothTopLeft, smoothTopRight
    )
    return if (hasSmoothCorner) {
        val maxRadiusPx = maxOf(width / 2, height / 2)
        val radiusPx = minOf(maxRadiusPx, with (density) { radius.toPx() })
        height / radiusPx
    } else {
        0f
    }
}

/**
 * Maps each corner to its flag in the same way as isSmoothCorner, for the Dp-radius helpers.
 */
private fun Corner.hasSmoothCorner(
    smoothBottomLeft: Boolean,
    smoothBottomRight: Boolean,
    smoothTopLeft: Boolean,
    smoothTopRight: Boolean
) = when (this) {
    Corner.BottomLeft -> smoothBottomLeft
    Corner.BottomRight -> smoothBottomRight
    Corner.TopLeft -> smoothTopLeft
    Corner.TopRight -> smoothTopRight
}

/**
 * Picks the Dp radius for this corner and converts it to pixels, rounding up, so 20.4px becomes
 * 21.
 */
private fun getCornerRadiusPx(
    bottomLeftRadius: Dp,
    bottomRightRadius: Dp,
    topLeftRadius: Dp,
    topRightRadius: Dp,
    cornerPosition: Corner,
    density: Density
): Float {
    val radiusDp = when (cornerPosition) {
        Corner.BottomLeft -> bottomLeftRadius
        Corner.BottomRight -> bottomRightRadius
        Corner.TopLeft -> topLeftRadius
        Corner.TopRight -> topRightRadius
    }
    return with(density) { ceil(radiusDp.toPx()) }
}

/**
 * Returns 0 for a non-positive radius, so the corner is drawn square. Otherwise it caps the radius
 * at the larger half-side and rounds the ratio up. With 8dp at density 3 on a 300 by 120 size,
 * radiusPx is 24, the cap is 150, and the result is ceil(12.5) = 13.
 */
private fun getCornerHorizontalRadius(
    bottomLeftRadius: Dp,
    bottomRightRadius: Dp,
    topLeftRadius: Dp,
    topRightRadius: Dp,
    cornerPosition: Corner,
    size: Size,
    density: Density
): Float {
    val radiusPx = getCornerRadiusPx(
        bottomLeftRadius = bottomLeftRadius,
        bottomRightRadius = bottomRightRadius,
        topLeftRadius = topLeftRadius,
        topRightRadius = topRightRadius,
        cornerPosition = cornerPosition,
        density = density
    )
    return if (radiusPx > 0f) {
        val maxRadiusPx = maxOf(size.width / 2, size.height / 2)
        val radiusToUse = minOf(maxRadiusPx, radiusPx)
        ceil(size.width / radiusToUse)
    } else {
        0f
    }
}

/**
 * Does the same on the height, so the 24px radius on a 120px height gives ceil(5.0) = 5.
 */
private fun getCornerVerticalRadius(
    bottomLeftRadius: Dp,
    bottomRightRadius: Dp,
    topLeftRadius: Dp,
    topRightRadius: Dp,
    cornerPosition: Corner,
    size: Size,
    density: Density
): Float {
    val radiusPx = getCornerRadiusPx(
        bottomLeftRadius = bottomLeftRadius,
        bottomRightRadius = bottomRightRadius,
        topLeftRadius = topLeftRadius,
        topRightRadius = topRightRadius,
        cornerPosition = cornerPosition,
        density = density
    )
    return if (radiusPx > 0f) {
        val maxRadiusPx = maxOf(size.width / 2, size.height / 2)
        val radiusToUse = minOf(maxRadiusPx, radiusPx)
        ceil(size.height / radiusToUse)
    } else {
        0f
    }
}
