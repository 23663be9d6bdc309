/*
 * Shows a chat video attachment in two stages: a thumbnail with a duration label and a centred
 * play button, then, once that button is tapped, an inline player with its own overlay controls.
 * attachmentVideoContentItem keeps a per-file flag that picks the stage. videoPlayerItem builds a
 * VideoController for the composition, hands its player to a StyledPlayerView and releases it on
 * dispose. The controller's playing and muted flows choose which icons are drawn. Every button
 * also gets the attachment's long-click action, so a long press does the same thing anywhere on
 * the attachment.
 */
package app.chat.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.extensions.defaultCombinedClickable
import app.extensions.noRippleCombinedClickable
import app.icons.fullscreenIcon
import app.icons.Play
import app.icons.VolumeOffFilled
import app.icons.VolumeUpFilled
import app.icons.PausedFilled
import app.media.VideoController
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.util2.FormatUtils2
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun BoxScope.attachmentVideoButtonItem(icon: ImageVector, onClick: () -> Unit, onLongClick: () -> Unit) {
    // A 54dp square with a 27dp corner radius, which is half its size, so the button is a full
    // circle centred in the parent box.
    Box(
        modifier = Modifier.align(Alignment.Center).size(54.dp)
            .roundedBackground(BezierTheme.colors.background, 27.dp)
            .defaultCombinedClickable(onClick = onClick, onLongClick = onLongClick)
    ) {
        Icon(icon, null, Modifier.align(Alignment.Center).size(30.dp), tint = BezierTheme.colors.onBackground)
    }
}

@Composable
fun attachmentVideoContentItem(file: VideoFile, thumbnailData: OriginScaleThumbnailData, onClick: () -> Unit, onLongClick: () -> Unit) {
    // Keyed on file.id, so a different file shown in this slot starts again at the thumbnail
    // stage.
    val isPlayIconVisibility = remember(file.id) { mutableStateOf(true) }
    Box(
        Modifier.size(thumbnailData.wrapperWidth, thumbnailData.wrapperHeight).attachmentShape()
            .noRippleCombinedClickable(
                onClick = onClick,
                onLongClick = onLongClick
            )
    ) {
        when (isPlayIconVisibility.value) {
            true -> {
                // The duration is in seconds and is converted to milliseconds before formatting,
                // so 75 becomes 75000. A null result means no label is drawn.
                val timeText = FormatUtils2.formatDuration(file.duration.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
                MessageAttachmentThumbnailContentItem(file, thumbnailData, Modifier.fillMaxSize())
                timeText?.let {
                    Text(
                        it, Modifier.fillMaxWidth().align(Alignment.BottomStart)
                            .background(Brush.verticalGradient(listOf(Color.Transparent, BezierTheme.colors.overlayGradient)))
                            .padding(vertical = 6.dp, horizontal = 10.dp),
                        color = BezierTheme.colors.overlayText,
                        textAlign = TextAlign.End,
                        fontSize = 12.sp
                    )
                }
                // The player is only created once the play button has been pressed
                attachmentVideoButtonItem(ThemeDefaults.Play.imageVector, {
                    // Flipping the flag removes the thumbnail branch and brings videoPlayerItem
                    // into composition. Nothing in this file sets it back to true.
                    isPlayIconVisibility.value = false
                }, onLongClick)
            }
            else -> videoPlayerItem(file.id, file.url, onClick, onLongClick)
        }
    }
}

@Composable
private fun videoPlayerItem(uri: String, symbol: String, clickAction: () -> Unit, longClickAction: () -> Unit) {
    val context = LocalContext.current
    // A new controller is built whenever context, uri or symbol changes. It starts muted and
    // begins playing at once, because the user has already pressed play.
    val playerController = remember(context, uri, symbol) {
        VideoController(context, uri, symbol).also {
            it.setMuted2(true)
            it.play()
        }
    }
    // collectAsState is given no initial value, so these read the current values of state flows
    // and recompose when playback or mute changes.
    val isPlaying by playerController.getPlaying().collectAsState()
    val isMuted by playerController.getMuted().collectAsState()
    // This is separate from the flag in attachmentVideoContentItem. It only shows or hides the
    // overlay controls, and they start visible.
    val isPlayIconVisibility = remember { mutableStateOf(true) }
    val backgroundColor = BezierTheme.colors.playerBackground
    // The factory lambda is not composable, so the theme colour is read beforehand. Built-in
    // controls are turned off because this file draws its own overlay.
    AndroidView({ ctx -> StyledPlayerView(ctx).apply { useController = false; setBackgroundColor(backgroundColor.toArgb()); player = playerController.player } }, Modifier.fillMaxSize())
    // Releases the player when this item leaves composition, for example after the outer flag has
    // switched or the message is no longer composed.
    DisposableEffect(Unit) { onDispose { playerController.release() } }
    Box(
        modifier = Modifier.fillMaxSize().noRippleCombinedClickable(
            // Tapping the video shows or hides the controls
            onClick = {
                isPlayIconVisibility.value = !isPlayIconVisibility.value
            },
            onLongClick = longClickAction
        )
    ) {
        // While hidden, nothing is drawn over the video; a tap on the surrounding box brings the
        // controls back.
        when (isPlayIconVisibility.value) {
            true -> {
                // The icon shows the action a tap will take: pause while playing, play otherwise.
                when (isPlaying) {
                    true -> attachmentVideoButtonItem(ThemeDefaults.PausedFilled.imageVector, {
                        playerController.pausePlayback()
                    }, longClickAction)
                    else -> attachmentVideoButtonItem(ThemeDefaults.Play.imageVector, {
                        playerController.play()
                    }, longClickAction)
                }
                attachmentVideoActionItem(
                    icon = when (isMuted) {
                        true -> ThemeDefaults.VolumeOffFilled.imageVector
                        else -> ThemeDefaults.VolumeUpFilled.imageVector
                    },
                    iconTint = when (isMuted) {
                        true -> BezierTheme.colors.overlayIcon
                        else -> BezierTheme.colors.overlayText
                    },
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 12.dp, end = 12.dp).size(20.dp),
                    clickAction = {
                        playerController.setMuted2(!isMuted)
                    },
                    longClickAction = longClickAction
                )
                // The fullscreen icon runs the same onClick that a tap on the attachment runs
                // before playback starts.
                attachmentVideoActionItem(
                    icon = ThemeDefaults.fullscreenIcon.imageVector,
                    iconTint = BezierTheme.colors.overlayIcon,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(end = 12.dp, bottom = 12.dp).size(20.dp),
                    clickAction = clickAction,
                    longClickAction = longClickAction
                )
            }
            else -> Unit
        }
    }
}

@Composable
private fun attachmentVideoActionItem(icon: ImageVector, iconTint: Color, modifier: Modifier, clickAction: () -> Unit, longClickAction: () -> Unit) {
    // An icon without a ripple or content description; size and position come entirely from the
    // caller's modifier.
    Icon(icon, null, modifier.noRippleCombinedClickable(onClick = clickAction, onLongClick = longClickAction), tint = iconTint)
}
