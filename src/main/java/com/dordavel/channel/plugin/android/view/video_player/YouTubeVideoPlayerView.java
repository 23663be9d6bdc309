/*
 * Embeds a YouTube player in the base video player view, passes its play state and position to the
 * base class, and adds a fullscreen button. Construction inflates the layout and starts the player
 * with controls turned off. setVideoId then stores the ids, and once the player is ready it
 * installs the custom UI and loads the video. The stored player reference exists only after that
 * ready callback, so pausing before then does nothing. clear runs the base cleanup and then
 * releases the embedded player.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.video.YouTubeFullscreenActivity;
import com.dordavel.channel.plugin.android.util.ContextUtils;
import com.dordavel.channel.plugin.android.util.IntentUtils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;

public class YouTubeVideoPlayerView extends AbsVideoPlayerView {

    private YouTubePlayerView playerYouTube;
    /**
     * Set only inside the ready callback of setVideoId, and null until then.
     */
    private YouTubePlayer youTubePlayer;
    /**
     * A composite key of the form "type:entityId:videoId". It also becomes the view id and is
     * passed to the fullscreen screen.
     */
    private String videoPlayerId;
    private String youtubeVideoId;

    public YouTubeVideoPlayerView(Context context) {
        super(context);
        init(context);
    }
    public YouTubeVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public YouTubeVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ch_view_youtube_video_player, this);

        // This can be null if the inflated layout lacks that id, so every later use checks for
        // null.
        playerYouTube = findViewById(R.id.ch_playerYouTube);

        if (playerYouTube != null) {
            playerYouTube.initialize(new AbstractYouTubePlayerListener() {

                @Override
                public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                    // Buffering counts as playing, so a stall during playback is not reported to
                    // the base class as a pause.
                    boolean isPlaying = (state == PlayerConstants.PlayerState.PLAYING) || (state == PlayerConstants.PlayerState.BUFFERING);
                    changeVideoState(isPlaying);
                }

                @Override
                public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                    try {
                        // The cast drops the fraction, so 12.7 is passed on as 12. No unit
                        // conversion is applied.
                        long millis = (long) second;
                        changeVideoPosition(millis);
                    } catch (Exception ignored) {
                    }
                }
            }, new IFramePlayerOptions.Builder()
                    .controls(0)
                    .build());
        }
    }

    private void openFullscreenActivity() {
        Activity activity = ContextUtils.getActivity(getContext());
        // All three values must be present. Before setVideoId runs, both ids are null and the
        // fullscreen button does nothing.
        if (activity != null && videoPlayerId != null && youtubeVideoId != null) {
            IntentUtils.setNextActivity(activity, YouTubeFullscreenActivity.class)
                    .putExtra("EXTRA_VIDEO_PLAYER_ID", videoPlayerId)
                    .putExtra("EXTRA_YOUTUBE_VIDEO_ID", youtubeVideoId)
                    .startActivity();
        }
    }

    @Override
    void onVideoPaused() {
        if (youTubePlayer != null) {
            youTubePlayer.pause();
        }
    }

    @Override
    public void clear() {
        super.clear();
        if (playerYouTube != null) {
            playerYouTube.release();
        }
    }

    public void setVideoId(String entityType, String entityId, String videoId) {
        // For example, ("post", "42", "abc") gives "post:42:abc".
        videoPlayerId = String.format("%s:%s:%s", entityType, entityId, videoId);
        youtubeVideoId = videoId;
        setId(videoPlayerId);
        if (playerYouTube != null) {
            // The lambda runs once the player is ready, which may be after this method returns. It
            // uses the videoId passed to this call.
            playerYouTube.getYouTubePlayerWhenReady(player -> {
                youTubePlayer = player;
                final DefaultPlayerUiController defaultPlayerUiController =
                        new DefaultPlayerUiController(playerYouTube, player);

                defaultPlayerUiController.setFullscreenButtonClickListener(view -> openFullscreenActivity());

                playerYouTube.setCustomPlayerUi(defaultPlayerUiController.getRootView());
                // Starts at the offset returned by getLatestSeconds rather than at zero.
                player.loadVideo(videoId, getLatestSeconds());
            });
        }
    }
}
