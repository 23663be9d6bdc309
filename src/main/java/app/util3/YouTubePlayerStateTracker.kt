/*
 * Records the last video id, playback second, playing flag and any HTML_5_PLAYER error reported
 * through its overridden callbacks. restorePlayback uses them to resume only after such an error.
 * A playing video is loaded or cued depending on canLoad, and a stopped one is cued. The error is
 * cleared after every restore attempt.
 */
package app.util3

import go.c_2
import go.d_2
import go.f_2
import ho.a_2

class YouTubePlayerStateTracker : a_2() {

    private var playing: Boolean = false
    private var html5Error: c_2? = null

    private var videoId: String? = null
    private var currentSecond: Float = 0f

    private var canLoad: Boolean = false

    override fun d(youTubePlayer: f_2, error: c_2) {
        if (error === c_2.HTML_5_PLAYER)
            html5Error = error
    }

    override fun c(youTubePlayer: f_2, videoId: String) {
        this.videoId = videoId
    }

    override fun g(youTubePlayer: f_2, second: Float) {
        currentSecond = second
    }

    override fun j(youTubePlayer: f_2, state: d_2) {
        when (state) {
            // Any other state keeps the previous value, so only ended, paused and playing change
            // it.
            d_2.ENDED, d_2.PAUSED -> playing = false
            d_2.PLAYING -> playing = true
            else -> Unit
        }
    }

    fun enableLoad() {
        canLoad = true
    }

    fun disableLoad() {
        canLoad = false
    }

    fun restorePlayback(youTubePlayer: f_2) {
        videoId?.let {
            if (playing && html5Error === c_2.HTML_5_PLAYER) {
                youTubePlayer.loadOrCueVideo(canLoad, it, currentSecond)
            } else if (!playing && html5Error === c_2.HTML_5_PLAYER) {
                youTubePlayer.cueVideo(it, currentSecond)
            }
        }

        html5Error = null
    }
}
