/*
 * A looping video view for a given url whose playback the host drives through onActive and
 * onDeactivate. setData builds a fresh player keyed by the caller's video id, loads the url with
 * the x-session value, and seeks to the stored position without starting. onActive then restarts
 * from zero. There are no on-screen volume buttons, so the host sets volume through
 * applyVolumeButton.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import io.channel.plugin.android.global.ChannelFrontJWT;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.concurrent.TimeUnit;




public class InstagramVideoView extends AbsVideoPlayerView {
    private PlayerView player;

    private SimpleExoPlayer exoPlayer;
    private Context context;

    public InstagramVideoView(Context context) {
        super(context);
        init(context);
    }

    public InstagramVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstagramVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context)
                .inflate(R.layout.ch_view_instagram_video_view, this);
        this.player = findViewById(R.id.ch_playerInstagram);
        // The ch_grey900 shutter color fills the view until the first frame is shown.
        this.player.setShutterBackgroundColor(ResUtils.getColor(R.color.ch_grey900));
    }

    /**
     * Sets the player volume to 1 or 0 and stores the state in ChatVideoManager. Callers can
     * change it after setData.
     */
    public void applyVolumeButton(boolean isVolumeOn) {
        if (this.exoPlayer != null) {
            this.exoPlayer.setVolume(isVolumeOn ? 1f : 0f);
        }

        changeVideoVolumeState(isVolumeOn);
    }

    @Override
    public void clear() {
        // super.clear goes first so its onVideoPaused call still finds the player before it is
        // released and nulled.
        super.clear();

        if (this.exoPlayer != null) {
            this.exoPlayer.release();
            this.exoPlayer = null;
        }
    }

    /**
     * Makes the same S(0L) then x(true) calls as the ended-state handler, so each activation plays
     * from the start.
     */
    public void onActive() {
        if (this.exoPlayer != null) {
            this.exoPlayer.seekTo(0L);
            this.exoPlayer.setPlayWhenReady(true);
        }
    }

    public void onDeactivate() {
        if (this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    void onVideoPaused() {
        if (this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(false);
        }
    }

    public InstagramVideoView setData(String videoId, String url, boolean isVolumeOn) {
        setId(videoId);

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context, videoTrackSelectionFactory);

        // Generate ExoPlayer
        this.exoPlayer = new SimpleExoPlayer.Builder(this.context, new DefaultRenderersFactory(this.context)).setTrackSelector(trackSelector).build();
        this.exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The playing state is reported on every state change. No progress timer runs
                // here, so changeVideoPosition is never called and getLatestSeconds returns only
                // what another view stored under the same id.
                changeVideoState(playWhenReady);
                // 4: playback ended, loop from the start
                if (playbackState == 4 && InstagramVideoView.this.exoPlayer != null) {
                    InstagramVideoView.this.exoPlayer.seekTo(0L);
                    InstagramVideoView.this.exoPlayer.setPlayWhenReady(true);
                }
            }
        });

        // Settings ExoPlayer on PlayerView
        this.player.setPlayer(this.exoPlayer);

        // Generate MediaSource
        HttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this.context, "ChannelTalkSDK"));
        dataSourceFactory.setDefaultRequestProperties(Collections.singletonMap("x-session", ChannelFrontJWT.getJwt()));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));

        // Settings ExoPlayer
        this.exoPlayer.prepare(mediaSource);
        // Passes false to x, as onDeactivate does, so the video waits at the stored position until
        // onActive, which rewinds to 0 anyway.
        this.exoPlayer.setPlayWhenReady(false);
        this.exoPlayer.seekTo(getLatestSeconds() * TimeUnit.SECONDS.toMillis(1));
        applyVolumeButton(isVolumeOn);

        return this;
    }
}
