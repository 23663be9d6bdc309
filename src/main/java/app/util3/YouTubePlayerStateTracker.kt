/*
 * Records the last video id, playback second, playing flag and any HTML_5_PLAYER error reported
 * through its overridden callbacks. restorePlayback uses them to resume only after such an error.
 * A playing video is loaded or cued depending on canLoad, and a stopped one is cued. The error is
 * cleared after every restore attempt.
 */
package app.util3

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YouTubePlayerStateTracker : AbstractYouTubePlayerListener() {

    private var playing: Boolean = false
    private var html5Error: PlayerConstants.PlayerError? = null

    private var videoId: String? = null
    private var currentSecond: Float = 0f

    private var canLoad: Boolean = false

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        if (error === PlayerConstants.PlayerError.HTML_5_PLAYER)
            html5Error = error
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        when (state) {
            // Any other state keeps the previous value, so only ended, paused and playing change
            // it.
            PlayerConstants.PlayerState.ENDED, PlayerConstants.PlayerState.PAUSED -> playing = false
            PlayerConstants.PlayerState.PLAYING -> playing = true
            else -> Unit
        }
    }

    fun enableLoad() {
        canLoad = true
    }

    fun disableLoad() {
        canLoad = false
    }

    fun restorePlayback(youTubePlayer: YouTubePlayer) {
        videoId?.let {
            if (playing && html5Error === PlayerConstants.PlayerError.HTML_5_PLAYER) {
                youTubePlayer.loadOrCueVideo(canLoad, it, currentSecond)
            } else if (!playing && html5Error === PlayerConstants.PlayerError.HTML_5_PLAYER) {
                youTubePlayer.cueVideo(it, currentSecond)
            }
        }

        html5Error = null
    }
}
