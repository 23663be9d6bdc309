/*
 * Shows one chat message as a small preview card (avatar, bold name, one line of text) that fades
 * from fully opaque to transparent over five seconds and then leaves composition. The public
 * composable runs the fade with a transition state whose target is set to zero when it is created.
 * It watches that state until the fade finishes, then reports the message through onFadedOut. If
 * the composable is removed before the fade ends, disposal reports the message instead, and a
 * shared flag stops disposal from reporting it a second time. The private content composable only
 * lays out the card and gets its alpha through the caller's modifier.
 */
package app.dalrelin.dorlara_preview

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dormedex.MessageItem2
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme
import app.component.HorizontalSpacer
import app.component.VerticalSpacer
import app.component.rememberAvatarPainter
import io.channel.bezier.component.Avatar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Composable
fun MeetDorlaRaPreviewMessage(
    instantMeetMessageText: MessageItem2.Text,
    onFadedOut: (MessageItem2.Text) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts fully visible and fades out to transparent.
    val alphaState = remember { MutableTransitionState(1f).apply { targetState = 0f } }
    // The transition moves alphaState from 1 toward 0, and animateFloat maps each state value to
    // itself, so the animated value is the opacity.
    val transition = rememberTransition(alphaState)
    // The linear tween makes opacity fall evenly, so after 2500 ms the alpha is 0.5.
    val animatedAlpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 5000, easing = LinearEasing) },
    ) { it }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the watcher starts once each time the composable enters composition, and
    // the disposal check runs when it leaves.
    DisposableEffect(Unit) {
        var isFadedOut = false
        scope.launch {
            // This starts false (current 1, target 0) and turns true only when the fade settles.
            // distinctUntilChanged keeps the collector from seeing the same true value more than
            // once.
            snapshotFlow { alphaState.currentState == alphaState.targetState }
                .distinctUntilChanged()
                .collect { finished ->
                    if (finished) {
                        isFadedOut = true
                        onFadedOut(instantMeetMessageText)
                    }
                }
        }
        onDispose {
            // Leaving before the fade ends still counts as faded out.
            if (!isFadedOut) {
                onFadedOut(instantMeetMessageText)
            }
        }
    }
    // After the fade settles, the card is not emitted at all, instead of staying in the layout at
    // zero alpha.
    if (alphaState.currentState != alphaState.targetState) {
        MeetDorlaRaPreviewMessageContent(
            instantMeetMessageText.avatarUrl,
            instantMeetMessageText.name,
            instantMeetMessageText.plainText,
            modifier.graphicsLayer {
                // Setting alpha inside the graphicsLayer block lets each new animated value update
                // the layer.
                alpha = animatedAlpha
            },
        )
    }
}

@Composable
private fun MeetDorlaRaPreviewMessageContent(
    avatarUrl: String,
    name: String,
    plainText: String,
    modifier: Modifier = Modifier,
) {
    val background = BezierTheme.colors.surface
    Column(
        modifier =
            modifier
                .roundedBackground(background, 12.dp)
                .padding(
                    horizontal = 12.dp,
                    vertical = 10.dp,
                ),
    ) {
        // The header row is a 16-size avatar, a 4 dp gap and the name, cut to one line with an
        // ellipsis.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Avatar(
                rememberAvatarPainter(avatarUrl),
                size = Avatar.AvatarSize.Size16,
            )
            HorizontalSpacer(4.dp)
            Text(
                text = name,
                color = BezierTheme.colors.textPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        VerticalSpacer(6.dp)
        // The message body is also cut to a single line.
        Text(
            text = plainText,
            color = BezierTheme.colors.textPrimary,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
