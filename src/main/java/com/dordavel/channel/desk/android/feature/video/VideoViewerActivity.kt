/*
 * Plays one video file and offers it for download. onCreate builds the player, attaches it to the
 * player view, creates a media source from url, passes it a start position that PlaybackTracker
 * saved for id, and registers a listener whose playing-state changes start or stop tracking for
 * that id. The player is kept in a field so the download click and onDestroy can reach it, and
 * onDestroy releases it. id, url and filename are lateinit and must be set before they are read,
 * or the first read throws.
 */
package com.dordavel.channel.desk.android.feature.video

import android.view.View
import base.BaseBindingActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.dordavel.channel.desk.android.databinding.ActivityVideoBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.ScreenThemeMode
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadItem
import app.download3.DownloadIntentFactory
import app.extensions.orDefault
import app.extensions.withAnimation
import io.channel.desk.android.domain.model.FileType
import playback.tracker.PlaybackTracker
import app.res.ViewIds
import app.util2.VideoMediaSourceFactory

class VideoViewerActivity : BaseBindingActivity<ActivityVideoBinding>() {

    lateinit var id: String
    lateinit var url: String
    lateinit var filename: String
    var fileSize: Long = 0L
    /**
     * Read once in onCreate to show or hide the download button; changing it later does not update
     * the view.
     */
    var showButton: Boolean = true
    private var player: ExoPlayer? = null
    override val themeMode: ScreenThemeMode = ScreenThemeMode.Dark
    fun themeMode(): ScreenThemeMode {
        return themeMode
    }

    override fun onCreate(): Boolean {
        binding.root.findViewById<View>(ViewIds.closeButton)!!.setOnClickListener {
            this.finish()
        }
        val downloadBtn: View = binding.root.findViewById<View>(ViewIds.downloadButton)!!.apply {
            if (showButton) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        downloadBtn.setOnClickListener {
            player?.apply {
                setPlayWhenReady(false)
            }

            DownloadIntentFactory.create(this, channelId, managerId)
                .withAnimation(Animation.None)
                .launch(arrayListOf(DownloadItem(filename, url, fileSize, FileType.Video)))
        }

        val exoPlayer = ExoPlayer.Builder(this).build().apply {
            binding.playerView.player = this
            val mediaSource = VideoMediaSourceFactory.createMediaSource2(this@VideoViewerActivity, url)
            setMediaSource(mediaSource)
            prepare()
            // restore if playback position exists
            val position = PlaybackTracker.getInstance().getDuration(id)?.inWholeMilliseconds
                .orDefault(0L)
            seekTo(position)
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // rewind and pause at the end of playback
                    if (playbackState == 4) {
                        this@apply.seekTo(0L)
                        this@apply.setPlayWhenReady(false)
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    handlePlayingChanged(isPlaying)
                }
            })
        }

        player = exoPlayer

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    /**
     * true starts PlaybackTracker tracking for id and false stops it, keyed by the same id that
     * onCreate uses to read the saved position.
     */
    private fun handlePlayingChanged(playing: Boolean) {
        when (playing) {
            false -> {
                PlaybackTracker.getInstance().stopPlayingIn(this, id)
            }
            else -> {
                PlaybackTracker.getInstance().startPlayingIn(this, id)
            }
        }
    }
}
