/*
 * Exposes a player for the media at url that starts at the inherited savedPosition. Its listener
 * forwards the j0 isPlaying flag to setPlaying, and play, pausePlayback and setMuted2 all act on
 * that same player.
 */
package app.media

import android.content.Context
import app.extensions.ifTrue
import app.util2.VideoMediaSourceFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class VideoController(context: Context, id: String, url: String) :
    MediaControllerViewModel(context.hashCode(), id) {

    val player = ExoPlayer.Builder(context)
        .build()
        .also { d ->
            d.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Rewind and stop once the end is reached
                    if (playbackState == Player.STATE_ENDED) {
                        d.seekTo(0L)
                        d.setPlayWhenReady(false)
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    setPlaying(isPlaying)
                }

            })
            d.setMediaSource(VideoMediaSourceFactory.createMediaSource2(context, url))
            d.prepare()
            // savedPosition can be read here because the superclass constructor finishes before
            // this initializer runs, and sub-millisecond parts are truncated.
            d.seekTo(getSavedPosition().inWholeMilliseconds)
        }

    override fun clearPlayer() {
        player.release()
    }

    override fun pausePlayback() {
        player.setPlayWhenReady(false)
    }

    fun play() {
        player.setPlayWhenReady(true)
    }

    fun setMuted2(isMuted: Boolean) {
        // The player call comes first, and then setMuted receives the same flag.
        player.setVolume(isMuted.ifTrue(0f, 1f))
        setMuted(isMuted)
    }
}
