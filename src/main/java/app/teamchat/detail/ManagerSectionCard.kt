/*
 * Draws the background of one item in a stacked card group. With top set, the item gets rounded
 * top corners and room above; with bottom set, rounded bottom corners and room below. Items with
 * neither flag stay square, so neighbours join into one card. The shadow is faked with stacked
 * translucent rounded rectangles: an ambient set around the shape and a spot set pushed down by
 * the elevation. These are built once per size inside drawWithCache and painted under the surface
 * fill and the content.
 */
package app.teamchat.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private data class SplitLazySectionGroupCardSpec(
    val elevation: Dp,
    val radius: Dp,
    val spread: Dp,
    val contentPadding: Dp,
    val layerCount: Int,
    val ambientAlphaDivisor: Float,
    val spotAlphaDivisor: Float,
    val ambientSpreadScale: Float,
    val spotTopSpreadScale: Float,
    val spotBottomSpreadScale: Float,
) {
    /**
     * These become per-layer alpha multipliers: 3/64 = 0.046875 for ambient and 3/16 = 0.1875 for
     * spot, so the spot shadow is four times darker.
     */
    val ambientElevation: Float get() = elevation.value / ambientAlphaDivisor
    val spotElevation: Float get() = elevation.value / spotAlphaDivisor
}

private val DefaultCardSpec = SplitLazySectionGroupCardSpec(
    elevation = 3.dp,
    radius = 16.dp,
    spread = 6.dp,
    contentPadding = 10.dp,
    layerCount = 6,
    ambientAlphaDivisor = 64f,
    spotAlphaDivisor = 16f,
    ambientSpreadScale = 1f,
    spotTopSpreadScale = 0.10f,
    spotBottomSpreadScale = 0.85f,
)

internal fun Modifier.managerSectionCardSurface(
    top: Boolean = false,
    bottom: Boolean = false,
    surfaceColor: Color,
): Modifier {
    val spec = DefaultCardSpec
    // At a group end the vertical padding is spread plus contentPadding, 6 + 10 = 16dp, so content
    // clears the shadow band the shape is inset by; other items get no vertical padding.
    return fillMaxWidth()
        .drawWithCache {
            val spread = spec.spread.toPx()
            val radius = spec.radius.toPx()
            val canvasW = size.width
            val canvasH = size.height
            // The shape is inset by spread only at open group ends. At density 1, spread is 6px,
            // so a bottom item 100px tall spans 0 to 94, leaving the lower band for its shadow.
            val shapeTop = if (top) spread else 0f
            val shapeBottom = canvasH - if (bottom) spread else 0f
            val ambientLayers = createShadowLayers(
                layerCount = spec.layerCount,
                maxBlurRadius = spread,
                shapeLeft = 0f,
                shapeTop = shapeTop,
                shapeRight = canvasW,
                shapeBottom = shapeBottom,
                hasPrev = top,
                radius = radius,
                elevation = spec.ambientElevation,
                minOffsetY = 0f,
                topSpreadScale = spec.ambientSpreadScale,
                bottomSpreadScale = spec.ambientSpreadScale,
                hasNext = bottom,
            )
            // Spot layers are shifted down by the elevation (3dp) and grow by 0.85 of the blur
            // below versus 0.10 above, so this shadow shows mostly under the card.
            val spotLayers = createShadowLayers(
                layerCount = spec.layerCount,
                maxBlurRadius = spread,
                shapeLeft = 0f,
                shapeTop = shapeTop,
                shapeRight = canvasW,
                shapeBottom = shapeBottom,
                hasPrev = top,
                radius = radius,
                elevation = spec.spotElevation,
                minOffsetY = spec.elevation.toPx(),
                topSpreadScale = spec.spotTopSpreadScale,
                bottomSpreadScale = spec.spotBottomSpreadScale,
                hasNext = bottom,
            )
            val surfacePath = Path().apply {
                addRoundRect(
                    RoundRect(
                        rect = Rect(0f, shapeTop, canvasW, shapeBottom),
                        topLeft = CornerRadius(if (top) radius else 0f),
                        topRight = CornerRadius(if (top) radius else 0f),
                        bottomLeft = CornerRadius(if (bottom) radius else 0f),
                        bottomRight = CornerRadius(if (bottom) radius else 0f),
                    )
                )
            }
            // Order matters: shadows go first, then the opaque surface covers their inner part,
            // then content draws on top.
            onDrawWithContent {
                for ((path, color) in ambientLayers) {
                    drawPath(path = path, color = color)
                }
                for ((path, color) in spotLayers) {
                    drawPath(path = path, color = color)
                }
                drawPath(path = surfacePath, color = surfaceColor)
                drawContent()
            }
        }
        .padding(
            start = spec.contentPadding,
            top = if (top) spec.spread + spec.contentPadding else 0.dp,
            end = spec.contentPadding,
            bottom = if (bottom) spec.spread + spec.contentPadding else 0.dp,
        )
}

// Layers are built from the outermost (widest, faintest) inward.
private fun createShadowLayers(
    layerCount: Int,
    maxBlurRadius: Float,
    shapeLeft: Float,
    shapeTop: Float,
    shapeRight: Float,
    shapeBottom: Float,
    hasPrev: Boolean,
    radius: Float,
    elevation: Float,
    minOffsetY: Float,
    topSpreadScale: Float,
    bottomSpreadScale: Float,
    hasNext: Boolean,
): List<Pair<Path, Color>> = (layerCount downTo 1).map { i ->
    val factor = i.toFloat() / layerCount.toFloat()
    // With 6 layers, i = 6 gives factor 1, the full spread and alpha 0. At the other end, i = 1
    // gives a sixth of the spread and alpha 5/6, so opacity rises inward.
    val blurRadius = maxBlurRadius * factor
    val alpha = 1f - factor
    // Layers overlap, so inner regions accumulate the alpha of every ring. For ambient, the
    // innermost layer alone has 5/6 × 0.046875 / 6 ≈ 0.0065.
    Path().apply {
        // The sides always widen by the blur radius, but the top and bottom grow only when hasPrev
        // or hasNext is set. Corners at those ends take radius plus blur, so the rings stay
        // concentric with the surface.
        addRoundRect(
            RoundRect(
                rect = Rect(
                    left = shapeLeft - blurRadius,
                    top = shapeTop + minOffsetY - if (hasPrev) blurRadius * topSpreadScale else 0f,
                    right = shapeRight + blurRadius,
                    bottom = shapeBottom + minOffsetY + if (hasNext) blurRadius * bottomSpreadScale else 0f,
                ),
                topLeft = CornerRadius(if (hasPrev) radius + blurRadius else 0f),
                topRight = CornerRadius(if (hasPrev) radius + blurRadius else 0f),
                bottomLeft = CornerRadius(if (hasNext) radius + blurRadius else 0f),
                bottomRight = CornerRadius(if (hasNext) radius + blurRadius else 0f),
            )
        )
    } to Color.Black.copy(alpha = alpha * elevation / layerCount)
}
