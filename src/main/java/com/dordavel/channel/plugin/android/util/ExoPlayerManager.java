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

import com.dordavel.com.google.android.exoplayer2.n_2;
import com.dordavel.com.google.android.exoplayer2.upstream.HttpDataSource;
import com.dordavel.com.google.android.exoplayer2.upstream.b_2;

import io.channel.plugin.android.global.ChannelFrontJWT;

import io0.g_2;

import java.util.ArrayList;
import java.util.List;

import pn0.f_2;

import to0.a_2;
import to0.c_2;

import wo0.i_2;

import xo0.e0_2;

public class ExoPlayerManager {
    /**
     * Created without synchronization, so callers are expected to use it from a single thread; the
     * player is built from the Context of the first call only.
     */
    private static ExoPlayerManager exoPlayerManager;
    private n_2 player;
    private List<Playable> playables;

    private ExoPlayerManager(Context context){
        i_2 externalRouter = new i_2();
        a_2.a_3 bandwidthMeter = new a_2.a_3(externalRouter);
        c_2 loadControl = new c_2(bandwidthMeter);
        player = com.dordavel.com.google.android.exoplayer2.c_2.b(context, new f_2(context), loadControl);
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
        player.x(false);
    }

    /**
     * The Playable passed here is told onPlay but is not added to the list. The JWT is read on
     * each call, so a refreshed token applies to the next video.
     */
    public n_2 playVideo(Context context, String url, Playable playable, long startAt) {
        for (Playable p : playables) {
            if (p != null && p != playable) {
                p.onStop();
            }
        }
        stopVideo();
        HttpDataSource.a_2 dataSourceFactory = new b_2(
                e0_2.H(context, "ChannelTalkSDK"));
        dataSourceFactory.d().b("x-session", ChannelFrontJWT.getJwt());
        g_2.b_2 mediaSourceFactory = new g_2.b_2(dataSourceFactory);
        g_2 mediaSource =  mediaSourceFactory.a(Uri.parse(url));

        player.o0(mediaSource);
        player.S(startAt);
        player.x(true);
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
