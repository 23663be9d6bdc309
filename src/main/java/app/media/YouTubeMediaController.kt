/*
 * Binds a YouTube iframe player view to the shared playback state kept by the base class. The
 * player stays null until the view reports ready, so play, pausePlayback and setPlayerMuted do
 * nothing before initPlayerView has run and the player is ready. Player callbacks feed
 * whole-second positions and playing state back to the base class. The video loads at the saved
 * position.
 */
package app.media

import android.content.Context
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.extensions.isOneOf
import kotlin.time.Duration.Companion.seconds

class YouTubeMediaController(context: Context, id: String, private val videoId: String) :
  MediaControllerViewModel(context.hashCode(), id) {

  /** The YouTube player. */
  private var player: YouTubePlayer? = null

  /** The base URL for the player. */
  private val baseUrl: String = "https://${context.packageName.lowercase()}"

  override fun clearPlayer() {}

  fun play() {
    player?.play()
  }

  override fun pausePlayback() {
    // Called by the base class when another item starts playing and by release.
    player?.pause()
  }

  fun setPlayerMuted(isMuted: Boolean) {
    if (isMuted) {
      player?.mute()
    } else {
      player?.unMute()
    }
  }

  fun initPlayerView(youtubeView: YouTubePlayerView) {
    // Set the ready callback
    youtubeView.getYouTubePlayerWhenReady(
      object : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
          // Set the player
          player = youTubePlayer

          // Start the video
          youTubePlayer.mute()
          // The saved position is truncated to whole seconds, so 95.8s loads at 95.0.
          // setMuted(false) then records unmuted in the flow and tracker only, without calling
          // unMute on the player.
          youTubePlayer.loadVideo(videoId, getSavedPosition().inWholeSeconds.toFloat())
          setMuted(false)
        }
      }
    )

    // Initialize the YouTube player view
    youtubeView.enableAutomaticInitialization = false
    // Automatic initialization is off, so this call with the origin options is the only
    // initialization.
    youtubeView.initialize(
        object : AbstractYouTubePlayerListener() {
          override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            // Seconds are truncated, so 12.9 becomes 12s. updatePosition drops repeats, so only
            // one update per whole second moves on.
            updatePosition(second.toLong().seconds)
          }

          // Does the same as the ready callback: it stores the player, then loads the video at the
          // saved position.
          override fun onReady(youTubePlayer: YouTubePlayer) {
            // Set the player
            player = youTubePlayer

            // Start the video
            youTubePlayer.mute()
            youTubePlayer.loadVideo(videoId, getSavedPosition().inWholeSeconds.toFloat())
            setMuted(false)
          }

          override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
            // Buffering counts as playing. Any other state, such as paused or ended, reports
            // stopped to the tracker.
            setPlaying(state.isOneOf(arrayOf(PlayerState.PLAYING, PlayerState.BUFFERING)))
          }
        },
        IFramePlayerOptions.Builder().origin(baseUrl).build()
      )
  }
}
