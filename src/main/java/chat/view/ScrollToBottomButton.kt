/*
 * Draws a floating pill at the bottom center of the enclosing Box that slides in when avatarState
 * is non-null and slides out when it becomes null. The composable keeps its own copy of the last
 * non-null state, so the content stays put while the exit animation plays. That copy chooses
 * between an avatar with a label and a plain down-arrow icon, and width changes between the two
 * are animated.
 */
package chat.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.component.rememberAvatarPainter
import app.icons.ArrowDown
import app.ui.shape.roundedBackground
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.util.provider.WithFixedTextUnit
import io.channel.bezier.component.Avatar

/**
 * Shared by the slide-in, slide-out and width animations so they all finish together.
 */
private const val ANIMATION_DURATION_MS = 300

@Suppress("LongMethod")
@Composable
fun BoxScope.ScrollToBottomButton(
    avatarState: AvatarState?,
    onClick: () -> Unit,
) {
    // Starts as Empty and is only ever overwritten with non-null values, so once avatarState drops
    // to null the button keeps drawing what it last showed while it slides away, instead of
    // blanking mid-exit.
    var lastAvatarState by remember {
        mutableStateOf<AvatarState>(AvatarState.Empty)
    }
    // Runs after composition whenever avatarState changes. Because the copy happens in an effect,
    // the first frame after a change still renders the previous lastAvatarState, and
    // animateContentSize absorbs the resulting width jump.
    LaunchedEffect(avatarState) {
        if (avatarState != null) {
            lastAvatarState = avatarState
        }
    }
    // The offset lambdas return the content's full height, so the button enters from just below
    // its resting spot and leaves the same way.
    AnimatedVisibility(
        modifier = Modifier.align(Alignment.BottomCenter),
        visible = avatarState != null,
        enter = slideInVertically(
            initialOffsetY = { it },
            animationSpec = tween(ANIMATION_DURATION_MS, easing = LinearOutSlowInEasing)
        ),
        exit = slideOutVertically(
            targetOffsetY = { it },
            animationSpec = tween(ANIMATION_DURATION_MS, easing = LinearOutSlowInEasing)
        )
    ) {
        // Padding comes first, so the 12dp gap under the pill is neither shadowed nor clickable.
        // The 22dp corner radius is half the 44dp height, which gives a circle at minimum width
        // and a pill once the avatar row widens it.
        Box(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .widthIn(min = 44.dp)
                .height(44.dp)
                .shadow(4.dp, shape = RoundedCornerShape(22.dp))
                .clickable(onClick = onClick)
                .roundedBackground(BezierTheme.colors.surface, 22.dp)
                .animateContentSize(animationSpec = tween(ANIMATION_DURATION_MS))
        ) {
            // Reads the retained copy rather than avatarState, which may already be null while the
            // exit animation runs.
            when (val state = lastAvatarState) {
                is AvatarState.Avatar -> {
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.Center)
                            .padding(start = 10.dp, end = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Avatar(
                            state.avatarUrl.rememberAvatarPainter(),
                            size = Avatar.AvatarSize.Size24
                        )
                        WithFixedTextUnit {
                            ScrollToBottomButtonSingletons.label()
                        }
                    }
                }

                // The icon has a null content description, so in this state the button carries no
                // accessibility label of its own.
                AvatarState.Empty -> {
                    Icon(
                        painter = BezierIcons.ArrowDown.painter,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center),
                        tint = BezierTheme.colors.icon,
                    )
                }
            }
        }
    }
}
