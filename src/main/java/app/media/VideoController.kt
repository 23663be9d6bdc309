/*
 * Exposes a player for the media at url that starts at the inherited savedPosition. Its listener
 * forwards the j0 isPlaying flag to setPlaying, and play, pausePlayback and setMuted2 all act on
 * that same player.
 */
package app.media

import android.content.Context
import app.extensions.ifTrue
import app.util2.VideoMediaSourceFactory
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.x1_2

class VideoController(context: Context, id: String, url: String) :
    MediaControllerViewModel(context.hashCode(), id) {

    val player = k_2.b_2(context)
        .e()
        .also { d ->
            d.m0(object : x1_2.d_2 {
                override fun H(playbackState: Int) {
                    // Rewind and stop once the end is reached
                    if (playbackState == x1_2.STATE_ENDED) {
                        d.k0(0L)
                        d.x(false)
                    }
                }

                override fun j0(isPlaying: Boolean) {
                    setPlaying(isPlaying)
                }

            })
            d.b(VideoMediaSourceFactory.createMediaSource2(context, url))
            d.r()
            // savedPosition can be read here because the superclass constructor finishes before
            // this initializer runs, and sub-millisecond parts are truncated.
            d.k0(savedPosition.inWholeMilliseconds)
        }

    override fun clearPlayer() {
        player.release()
    }

    override fun pausePlayback() {
        player.x(false)
    }

    fun play() {
        player.x(true)
    }

    fun setMuted2(isMuted: Boolean) {
        // The player call comes first, and then setMuted receives the same flag.
        player.s(isMuted.ifTrue(0f, 1f))
        setMuted(isMuted)
    }
}
