/*
 * Keeps one lazily created, process-wide player shared by every registered Playable, so starting
 * one video notifies all others. getInstance creates the manager on first use and registers the
 * caller. playVideo calls onStop on every other registered Playable, calls stopVideo, builds an
 * HTTP media source whose requests carry an x-session header with the current JWT, hands it to the
 * player with startAt, and calls onPlay. stopVideo(Playable) reverses the registration.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import io.channel.plugin.android.global.ChannelFrontJWT;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;





public class ExoPlayerManager {
    /**
     * Created without synchronization, so callers are expected to use it from a single thread; the
     * player is built from the Context of the first call only.
     */
    private static ExoPlayerManager exoPlayerManager;
    private SimpleExoPlayer player;
    private List<Playable> playables;

    private ExoPlayerManager(Context context){
        DefaultBandwidthMeter externalRouter = DefaultBandwidthMeter.getSingletonInstance(context);
        AdaptiveTrackSelection.Factory bandwidthMeter = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector loadControl = new DefaultTrackSelector(context, bandwidthMeter);
        player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(loadControl).setBandwidthMeter(externalRouter).build();
        playables = new ArrayList<>();
    }

    /**
     * Uses equals-based contains, so registering the same Playable twice keeps one entry.
     */
    private void addPlayable(Playable playable) {
        if (playables.contains(playable) == false) {
            playables.add(playable);
        }
    }

    public static ExoPlayerManager getInstance(Context context, Playable playable) {
        if (exoPlayerManager == null) {
            exoPlayerManager = new ExoPlayerManager(context);
        }
        exoPlayerManager.addPlayable(playable);
        return exoPlayerManager;
    }

    private void stopVideo() {
        player.setPlayWhenReady(false);
    }

    /**
     * The Playable passed here is told onPlay but is not added to the list. The JWT is read on
     * each call, so a refreshed token applies to the next video.
     */
    public SimpleExoPlayer playVideo(Context context, String url, Playable playable, long startAt) {
        for (Playable p : playables) {
            if (p != null && p != playable) {
                p.onStop();
            }
        }
        stopVideo();
        HttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(
                Util.getUserAgent(context, "ChannelTalkSDK"));
        dataSourceFactory.setDefaultRequestProperties(Collections.singletonMap("x-session", ChannelFrontJWT.getJwt()));
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        ProgressiveMediaSource mediaSource =  mediaSourceFactory.createMediaSource(MediaItem.fromUri(url));

        player.prepare(mediaSource);
        player.seekTo(startAt);
        player.setPlayWhenReady(true);
        playable.onPlay();
        return player;
    }

    public void removePlayable(Playable playable) {
        playables.remove(playable);
    }

    /**
     * The Playable is notified and unregistered before the shared player is touched, so it gets no
     * further onStop calls from later playVideo calls.
     */
    public void stopVideo(Playable playable) {
        playable.onStop();
        this.removePlayable(playable);
        this.stopVideo();
    }


    public interface Playable {
        void onPlay();
        void onStop();
    }
}
