/*
 * Controls a player for the media at url, passing MediaControllerViewModel the context's hash code
 * and id. The player's listener forwards the j0 isPlaying flag to setPlaying and, on STATE_READY,
 * publishes the clamped getDuration value through positionFlow. play, seekTo and a 250 ms polling
 * loop report positions via updatePosition.
 */
package app.media

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.util2.VideoMediaSourceFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AudioController(context: Context, id: String, url: String) :
    MediaControllerViewModel(context.hashCode(), id) {

    private val positionState = MutableStateFlow<Duration?>(null)
    /**
     * Stays null until the listener first sees STATE_READY, because only that branch writes
     * positionState.
     */
    val positionFlow: StateFlow<Duration?> = positionState.asStateFlow()
    private val exoPlayer = ExoPlayer.Builder(context).build().also { d ->
        d.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        // Negative values are clamped, so -1 becomes Duration.ZERO while 90000
                        // becomes 90 seconds.
                        positionState.value =
                            d.getDuration().coerceAtLeast(0L).toDuration(DurationUnit.MILLISECONDS)
                    }

                    Player.STATE_ENDED -> {
                        // Stop playing once the end is reached
                        d.setPlayWhenReady(false)
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                setPlaying(isPlaying)
            }
        })
        d.setMediaSource(VideoMediaSourceFactory.createMediaSource2(context, url))
        d.prepare()
    }

    override fun clearPlayer() {
        exoPlayer.release()
    }

    override fun pausePlayback() {
        exoPlayer.setPlayWhenReady(false)
    }

    fun play() {
        // Restart from the beginning if playback already ended
        if (exoPlayer.playbackState == Player.STATE_ENDED) {
            exoPlayer.seekTo(0L)
            // Reports zero right away, because the polling loop reports only while o0() is true.
            updatePosition(Duration.ZERO)
        }
        exoPlayer.setPlayWhenReady(true)
    }

    fun seekTo(position: Duration) {
        // Fractions of a millisecond are dropped, so 1.9 ms is passed as 1.
        exoPlayer.seekTo(position.inWholeMilliseconds)
        updatePosition(position)
    }

    /**
     * Declared after exoPlayer, so Kotlin's in-order initialization sets the player before the
     * loop reads it, and the loop ends when viewModelScope is cancelled.
     */
    init {
        // Polls the playback position every 250 ms while playing
        viewModelScope.launch {
            while (true) {
                if (exoPlayer.isPlaying) {
                    updatePosition(exoPlayer.currentPosition.toDuration(DurationUnit.MILLISECONDS))
                }
                delay(250L)
            }
        }
    }
}
