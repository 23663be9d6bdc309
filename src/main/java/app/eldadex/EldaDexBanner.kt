/*
 * Shows an incoming in-app push as a top banner that slides and fades in when the view model
 * reports it visible and has data, and slides back out otherwise. The view model's pushData and
 * visible flows drive what is shown. One shared offset state is written by the swipe handler and
 * read both for the banner's position and for its fading. Push data is cleared only after the exit
 * animation has fully finished.
 */
package app.eldadex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.mutableFloatStateOf
import app.resources.ColorIds
import app.resources.DrawableIds
import app.extensions.rememberAsyncCrossfadeImagePainter as rememberCrossfadeImagePainter
import io.channel.bezier.component.Avatar
import app.ui.theme.BezierTheme
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Fixed row height; it is also the drag distance at which the banner becomes fully transparent.
 */
private val BannerHeight = 56.dp
/**
 * Upward drag distance that, once reached at release, hides the banner instead of snapping it
 * back.
 */
private val DismissOffset = 28.dp

@Composable
fun EldaDexBanner(
  state: EldaDexViewModel,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  val data by state.pushData.collectAsState()
  val isVisible by state.visible.collectAsState()
  // Vertical drag offset in pixels, shared with SwipeDragHandler; it stays at or below zero
  // because only upward movement is applied.
  val offsetY = remember { mutableFloatStateOf(0f) }
  val density = LocalDensity.current
  val dismissOffsetPx = with(density) { DismissOffset.toPx() }
  val maxDragPx = with(density) { BannerHeight.toPx() }
  // Fades linearly with drag distance: at density 2 maxDragPx is 112, so an offset of -56 gives
  // alpha 0.5 and -112 or beyond gives 0. The guard avoids dividing by zero.
  val alpha = if (maxDragPx <= 0f) {
    1f
  } else {
    (1f - (abs(offsetY.floatValue) / maxDragPx)).coerceIn(0f, 1f)
  }

  // After a swipe-hide the offset is left where the drag ended, so each new show resets it to
  // start undragged.
  LaunchedEffect(isVisible) {
    if (isVisible) offsetY.floatValue = 0f
  }

  val visibleState = remember { MutableTransitionState(false) }
  // A null payload keeps the banner hidden even while visible is true, so there is always
  // something to draw once it animates in.
  visibleState.targetState = isVisible && data != null

  // Clears the payload only when the animation has settled hidden, so content stays available
  // while sliding out; the condition also holds while hidden before any show.
  LaunchedEffect(visibleState.currentState, visibleState.targetState) {
    if (!visibleState.currentState && !visibleState.targetState) state.clearPushData()
  }

  AnimatedVisibility(
    visibleState = visibleState,
    enter = slideInVertically { height -> -height }
      .plus(fadeIn()),
    exit = slideOutVertically { height -> -height }
      .plus(fadeOut())
  ) {
    val pushData = data ?: return@AnimatedVisibility

    // Both gesture handlers are remembered so the same instances survive recomposition, and the
    // click shows no ripple because indication is null.
    val bannerModifier = modifier
      .offset { IntOffset(0, offsetY.floatValue.roundToInt()) }
      .alpha(alpha)
      .pointerInput(Unit, remember(state) { PointerWatcher(state) })
      .pointerInput(Unit, remember(dismissOffsetPx, state) { SwipeDragHandler(dismissOffsetPx, state, offsetY) })
      .clickable(
        interactionSource = remember {
          MutableInteractionSource()
        },
        indication = null,
        onClick = onClick
      )

    EldaDexBannerContent(
      data = pushData,
      modifier = bannerModifier
    )
  }
}

@Composable
private fun EldaDexBannerContent(
  data: EldaDexData,
  modifier: Modifier = Modifier
) {
  Column(modifier = modifier.fillMaxWidth()) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(BannerHeight)
        .background(BezierTheme.colors.backgroundColor)
        .padding(start = 13.dp, end = 15.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      AvatarSection(data = data)

      Spacer(modifier = Modifier.width(9.dp))

      Column(
        modifier = Modifier.weight(1f)
      ) {
        Text(
          text = data.personName,
          color = BezierTheme.colors.textColor,
          fontSize = 13.sp,
          fontWeight = FontWeight.Bold,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )
        Row(modifier = Modifier) {
          // Whisper messages are wrapped in parentheses. The closing one sits in its own Text, and
          // fill = false lets it follow short text directly, so it stays visible when the message
          // is cut off.
          Text(
            text = if (data.isWhisper) "(" + data.messageText else data.messageText,
            modifier = Modifier.weight(1f, fill = false),
            color = BezierTheme.colors.textColor,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
          )
          if (data.isWhisper) {
            Text(
              text = ")", color = BezierTheme.colors.textColor,
              fontSize = 14.sp
            )
          }
        }
      }
    }

    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(BezierTheme.colors.backgroundColor)
    )
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(16.dp)
        .background(
          brush = Brush.verticalGradient(
            listOf(colorResource(id = ColorIds.gradientStart), colorResource(id = ColorIds.gradientEnd))
          )
        )
    )
  }
}

@Composable
private fun AvatarSection(data: EldaDexData) {
  Box(
    modifier = Modifier,
    contentAlignment = Alignment.TopStart
  ) {
    // Cross-channel pushes overlay two smaller avatars, with the person's shifted 30dp right of
    // the channel's inside the same box; otherwise one larger avatar is shown.
    if (data.isCrossChannel) {
      Avatar(
        painter = rememberCrossfadeImagePainter(
          modelData = data.channelAvatarUrl,
          errorDrawable = DrawableIds.avatarPlaceholder
        ),
        isAnimate = true,
        size = Avatar.AvatarSize.Size36
      )

      Avatar(
        painter = rememberCrossfadeImagePainter(
          modelData = data.personAvatarUrl,
          errorDrawable = DrawableIds.avatarPlaceholder
        ),
        isAnimate = true,
        size = Avatar.AvatarSize.Size36,
        modifier = Modifier.padding(
          start = 30.dp
        )
      )
    } else {
      Avatar(
        painter = rememberCrossfadeImagePainter(
          modelData = data.personAvatarUrl,
          errorDrawable = DrawableIds.avatarPlaceholder
        ),
        size = Avatar.AvatarSize.Size42,
      )
    }
  }
}
