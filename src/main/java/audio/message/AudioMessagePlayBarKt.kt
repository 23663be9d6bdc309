/*
 * Draws an audio message as a row with a play/pause icon, a seek slider and a formatted length.
 * The stateless overload only renders values and reports clicks and slider moves through
 * callbacks. The stateful overload owns an AudioController keyed by id and audioUrl, turns its
 * flows into a 0..1 progress and a millisecond length, sends slider moves back as seekTo calls,
 * and releases the controller on dispose.
 */
package audio.message

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.PausedFilled
import app.icons.PlayFilled
import app.media.AudioController
import app.extensions.borderlessClickable as clickableWithRipple
import app.ui.shape.roundedBackground
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Stateless bar: duration is in milliseconds and progress is a fraction in the Slider's default
 * 0..1 range.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioMessagePlayBar(
    duration: Int,
    audioPlayingState: AudioPlayingState,
    onPlayButtonClick: (AudioPlayingState) -> Unit,
    progress: Float,
    onProgressChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    durationFormatter: DurationFormatter = DefaultDurationFormatter()
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon shows the action a click will take, so the Playing state draws the pause icon.
        val icon = when (audioPlayingState) {
            AudioPlayingState.Playing -> BezierIcons.PausedFilled.imageVector
            AudioPlayingState.Paused -> BezierIcons.PlayFilled.imageVector
        }

        // 播放/暂停按钮
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickableWithRipple(24.dp) {
                    // Reports the requested state rather than the current one, so a click while
                    // Playing sends Paused.
                    onPlayButtonClick(audioPlayingState.opposite())
                },
            tint = BezierTheme.colors.primary,
        )

        // 进度条
        Spacer(Modifier.width(8.dp))
        // onValueChange fires on every drag step, so each step reaches onProgressChange.
        Slider(
            value = progress,
            onValueChange = onProgressChange,
            modifier = Modifier.weight(1f),
            colors = SliderDefaults.colors(
                activeTrackColor = BezierTheme.colors.progressActive,
                inactiveTrackColor = BezierTheme.colors.progressInactive,
            ),
            thumb = {
                Box(
                    modifier = Modifier.size(20.dp).roundedBackground(
                        backgroundColor = BezierTheme.colors.sliderThumb,
                        borderRadius = 10.dp,
                        borderWidth = 1.dp,
                        borderColor = BezierTheme.colors.border,
                    )
                )
            }
        )
        Spacer(Modifier.width(8.dp))

        // 时长显示
        Text(
            durationFormatter.format(duration.toLong()),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = BezierTheme.colors.textSecondary,
            fontSize = 13.sp
        )
    }
}

@Composable
fun AudioMessagePlayBar(
    id: String,
    audioUrl: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Keyed on id and audioUrl, so a different message gets a fresh controller instead of reusing
    // one bound to the old URL.
    val audioController = remember(id, audioUrl) {
        AudioController(context, id, audioUrl)
    }

    val isPlaying = audioController.getPlaying().collectAsState()
    // The value from positionFlow serves as the total length; while it is null, durationMillis
    // falls back to 0.
    val duration = audioController.positionFlow.collectAsState()
    val progress = audioController.getPosition().collectAsState()
    val durationMillis = duration.value?.inWholeMilliseconds?.toInt() ?: 0

    // 组件销毁时释放资源
    DisposableEffect(id, audioUrl) {
        // The closure holds the controller from the composition that created the effect, so a key
        // change releases the old controller and not the new one.
        onDispose {
            audioController.release()
        }
    }

    // Progress is position divided by length: a 15 s position in a 60 s length gives 0.25, and a
    // null or zero length gives 0 to avoid dividing by zero. Moving the slider back to 0.25 seeks
    // to 60000 * 0.25 = 15000 ms.
    AudioMessagePlayBar(
        duration = durationMillis,
        audioPlayingState = if (isPlaying.value) AudioPlayingState.Playing else AudioPlayingState.Paused,
        onPlayButtonClick = { state ->
            when (state) {
                AudioPlayingState.Playing -> audioController.play()
                AudioPlayingState.Paused -> audioController.pausePlayback()
            }
        },
        progress = duration.value
            ?.takeIf { it > Duration.ZERO }
            ?.let { (progress.value / it).toFloat() }
            ?: 0f,
        onProgressChange = { progress ->
            audioController.seekTo((durationMillis * progress).toLong().toDuration(DurationUnit.MILLISECONDS))
        },
        modifier = modifier
    )
}
