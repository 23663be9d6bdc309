/*
 * Draws a two-layer swipe transition. The bottom entry sits underneath and can be shifted for
 * parallax and darkened, while the top entry moves sideways by the drag offset. All geometry comes
 * from dragOffset and screenWidth, which are fixed when the scene is built, so each scene shows
 * one fixed offset.
 */
package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.Scene
import kotlin.math.roundToInt

class SwipeableScene(
    private val topEntry: NavEntry<CacheKey>,
    private val bottomEntry: NavEntry<CacheKey>,
    private val dragOffset: Float,
    private val enableParallax: Boolean,
    private val enableDimming: Boolean,
    private val screenWidth: Float,
) : Scene<CacheKey> {

    override val key = topEntry.contentKey
    override val entries = listOf(bottomEntry, topEntry)
    override val previousEntries = emptyList<NavEntry<CacheKey>>()

    override val content: @Composable () -> Unit = {
        val parallaxOffset = if (enableParallax) parallaxOffset() else 0f
        val dimAlpha = if (enableDimming) dimAlpha() else 0f
        val topOffset = bottomOffset()

        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(parallaxOffset.roundToInt(), 0) }
                    .zIndex(0f)
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    bottomEntry.Content()
                }

                if (dimAlpha > 0f) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = dimAlpha))
                    )
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(topOffset.roundToInt(), 0) }
                    .zIndex(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    )
            ) {
                topEntry.Content()
            }
        }
    }

    private fun parallaxOffset(): Float {
        val fraction = dragOffset / 3
        // On a back swipe the bottom layer starts a third of a width to the left and moves at a
        // third of the drag speed: width 1080 and drag 540 give -360 + 180 = -180, while forward
        // drags just give drag / 3.
        return if (dragOffset > 0) (-screenWidth / 3) + fraction else fraction
    }

    private fun dimAlpha(): Float {
        val fraction = dragOffset / screenWidth
        // Dimming peaks at 0.3: a back drag of 540 on 1080 gives (1 - 0.5) * 0.3 = 0.15, and a
        // forward drag of -270 gives 0.25 * 0.3 = 0.075, while zero drag gives no dimming.
        return (if (dragOffset > 0) (1f - fraction).coerceIn(0f, 1f) else (-fraction).coerceIn(0f, 1f)) *
            0.3f
    }

    private fun bottomOffset(): Float =
        when {
            dragOffset > 0f -> dragOffset
            // A forward drag brings the top layer in from the right edge, so -270 on a width of
            // 1080 places it at 810.
            dragOffset < 0f -> screenWidth + dragOffset
            else -> 0f
        }
}
