/*
 * Stand-in for the android-youtube-player custom-ui library's DefaultPlayerUiController (the
 * custom-ui artifact is not served here; the core player is): a control layer for a player view,
 * with a play/pause button that follows the player's state and a fullscreen button whose click the
 * caller handles.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class DefaultPlayerUiController(playerView: View, youTubePlayer: YouTubePlayer) {

    val rootView = FrameLayout(playerView.context)
    private val playPauseButton = Button(playerView.context).apply { text = "Play" }
    private val fullscreenButton = Button(playerView.context).apply { text = "Fullscreen" }
    private var isPlaying = false

    init {
        rootView.addView(playPauseButton, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        rootView.addView(fullscreenButton, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
        playPauseButton.setOnClickListener { if (isPlaying) youTubePlayer.pause() else youTubePlayer.play() }
        youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                isPlaying = state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING
                playPauseButton.text = if (isPlaying) "Pause" else "Play"
            }
        })
    }

    fun setFullscreenButtonClickListener(listener: View.OnClickListener): DefaultPlayerUiController {
        fullscreenButton.setOnClickListener(listener)
        return this
    }
}
