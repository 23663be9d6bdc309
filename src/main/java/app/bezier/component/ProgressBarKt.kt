/*
 * Draws a horizontal, pill-shaped progress bar whose filled part animates toward the given
 * percentage. The outer Box takes its height from size and paints the track colour. The inner Box
 * fills a fraction of that width with a left-to-right gradient between the colour's start and end
 * shades. The fraction is animated toward each new progress value, so the fill slides there over
 * one second instead of jumping.
 */
package app.bezier.component

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.ui.shape.pillBackground
import io.channel.bezier.component.ProgressBarColor
import io.channel.bezier.component.ProgressBarSize

/**
 * The easing curve rises steeply and then flattens, so most of the movement happens early and the
 * fill settles slowly at its target.
 */
@Composable
fun ProgressBar(
    progress: Int, // 0-100
    modifier: Modifier = Modifier,
    size: ProgressBarSize = ProgressBarSize.S,
    color: ProgressBarColor = ProgressBarColor.Green
) {
    // Animación suave del progreso
    val progressAnimation by animateFloatAsState(
        targetValue = progress / 100f,
        animationSpec = tween(
            durationMillis = 1000,
            easing = CubicBezierEasing(.24f, 1f, .24f, 1f)
        ),
        label = "ProgressAnimation"
    )

    // Example: a progress of 40 gives a target of 0.4, so once the animation settles the fill
    // covers 40% of the track width.
    Box(
        modifier = modifier
            .height(size.heightDp.dp)
            .pillBackground(color.backgroundColor)
    ) {
        // Indicador de progreso con gradiente
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = progressAnimation)
                .fillMaxHeight()
                .clip(RoundedCornerShape(50))
                .background(
                    brush = Brush.horizontalGradient(
                        0f to color.startColor,
                        1f to color.endColor
                    )
                )
        )
    }
}
