/*
 * Draws a rounded, bordered card for an AlfThread. A header row holds an icon that spins only
 * while the thread is loading, a title painted with a highlight band that sweeps across it, and a
 * chevron. Below it sits a subtitle of up to three lines. The title's measured width feeds back
 * into the gradient, so the band scales with the text. The card is clickable, and shows the
 * chevron, only when the thread has at least two items.
 */
package app.synelin

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.state.AlfThread
import app.component.HorizontalSpacer
import app.icons.ChevronSmallRight
import app.ui.text.TranslationKeys as AppStrings
import app.ui.text.localizedString
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
public fun LorreVia(
    alfThreadInfo: AlfThread,
    onClickLorreViaView: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Drives the highlight position. It moves linearly from -1 to 1 every 1000 ms, then jumps back
    // to -1 and repeats. Further down it is multiplied by the title width.
    val shimmerOffset by rememberInfiniteTransition(label = "shine").animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerOffset"
    )

    // Starts at 0 and is set by onSizeChanged once the title has been laid out. Each change
    // recomposes this function and rebuilds the gradient.
    var textWidth by remember { mutableStateOf(0f) }
    val primary = BezierTheme.colors.primary
    val surface = BezierTheme.colors.surface
    val secondary = BezierTheme.colors.secondary
    val tertiary = BezierTheme.colors.tertiary
    val shimmerBase = BezierTheme.colors.shimmerBase
    val shimmerHighlight = BezierTheme.colors.shimmerHighlight

    // The same flag gates the click handler and the chevron, so the card never looks tappable when
    // it is not.
    val enabled = alfThreadInfo.items.size >= 2

    // The clip comes before background and clickable, so the fill and the ripple follow the
    // rounded corners. Padding comes after clickable, so the whole card, padding included,
    // responds to taps.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(surface)
            .border(1.dp, BezierTheme.colors.border, RoundedCornerShape(16.dp))
            .clickable(enabled = enabled) { onClickLorreViaView() }
            .padding(8.dp)
    ) {
        // Texto com efeito brilhante passando (shimmer)
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp)) {
            // The transition is created only inside this branch. While loading, the icon turns a
            // full circle every 1200 ms. When loading ends, the transition leaves composition and
            // the icon snaps back to 0 degrees.
            val rotation = if (alfThreadInfo.isLoading) {
                val animRotation by rememberInfiniteTransition(label = "iconRotation").animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(1200, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    ),
                    label = "rotation"
                )
                animRotation
            } else {
                0f
            }

            Icon(
                alfThreadInfo.icon,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .rotate(rotation),
                tint = primary
            )

            HorizontalSpacer(6.dp)

            // The band is 0.6 times the text width, centred at shimmerOffset times the width. With
            // a width of 200, an offset of -1 spans -260 to -140, which is off the left edge. An
            // offset of 0 spans -60 to 60, and an offset of 1 spans 140 to 260, moving the bright
            // middle colour across the text.
            val gradientBrush = Brush.linearGradient(
                colors = listOf(shimmerBase, shimmerHighlight, shimmerBase),
                start = Offset(
                    x = (shimmerOffset * textWidth) - (textWidth * 0.3f),
                    y = 0f
                ),
                end = Offset(
                    x = (shimmerOffset * textWidth) + (textWidth * 0.3f),
                    y = 0f
                )
            )

            // Texto principal
            Text(
                text = alfThreadInfo.text.translate(localizedString(AppStrings.alf.thread.streaming.fallback.title)),
                modifier = Modifier
                    .weight(1f, fill = false)
                    .onSizeChanged { textWidth = it.width.toFloat() },
                style = TextStyle(
                    brush = gradientBrush,
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )
            )

            HorizontalSpacer(2.dp)

            // Shown only for clickable cards. The 2.dp spacer above stays even when the chevron is
            // hidden.
            if (enabled) {
                Icon(
                    BezierIcons.ChevronSmallRight.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = secondary
                )
            }
        }

        // Long subtitles are cut at three lines and end with an ellipsis.
        Text(
            text = alfThreadInfo.subtitle.translate(localizedString(AppStrings.alf.thread.streaming.fallback.description)),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyle(
                color = tertiary,
                fontSize = 14.sp,
                lineHeight = 18.sp
            )
        )
    }
}
