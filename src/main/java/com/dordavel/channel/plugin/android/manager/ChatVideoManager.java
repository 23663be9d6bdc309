/*
 * Keeps one chat video playing at a time by recording the id of the playing video and the hash
 * code of its Activity. When a different video starts, or that Activity pauses, a PAUSE
 * VideoSignal for the recorded video is pushed into videoSignalProcessor, which attachVideoSignal
 * exposes. Positions and volume states are kept per video id in maps that survive stop events
 * until clear.
 */
package com.dordavel.channel.plugin.android.manager;

import android.app.Activity;
import android.content.Context;

import com.dordavel.channel.plugin.android.util.CompareUtils;
import com.dordavel.channel.plugin.android.util.ContextUtils;
import rx.Observable;

import java.util.HashMap;
import java.util.Map;

import com.annimon.stream.Optional;

import rx.subjects.PublishSubject;

public class ChatVideoManager {
    /**
     * Created lazily on the first get; the public constructor can still make separate instances
     * with their own state.
     */
    private static ChatVideoManager instance;

    /**
     * Hash of the Activity that owns the playing video. Together with playingVideoId it is null
     * when nothing is recorded as playing.
     */
    private Integer playingContextHashCode;
    private String playingVideoId;

    private final PublishSubject<VideoSignal> videoSignalProcessor;
    private final Map<String, Long> videoPositions;
    private final Map<String, Boolean> videoVolumeStates;

    public static ChatVideoManager get() {
        if (instance == null) {
            instance = new ChatVideoManager();
        }
        return instance;
    }

    public ChatVideoManager() {
        videoSignalProcessor = PublishSubject.create();
        videoPositions = new HashMap<>();
        videoVolumeStates = new HashMap<>();
    }

    private void pauseVideo() {
        if (playingContextHashCode != null && playingVideoId != null) {
            videoSignalProcessor.onNext(new VideoSignal(playingVideoId, VideoState.PAUSE));
        }
    }

    public void onVideoStarted(final Context context, final String videoId) {
        // Starting a different video emits a pause for the one recorded before; restarting the
        // same id emits nothing.
        if (!CompareUtils.isSame(videoId, playingVideoId))
            pauseVideo();

        Activity activity = ContextUtils.getActivity(context);
        // If the context yields no Activity or the id is null, the old record is kept.
        if (activity != null && videoId != null) {
            playingContextHashCode = activity.hashCode();
            playingVideoId = videoId;
        }
    }

    public void onVideoStopped(Context context, String videoId) {
        // The Activity resolved from the context is compared against the stored Activity hash, so
        // the record clears only when the same Activity reports the stop for the same id.
        Activity activity = ContextUtils.getActivity(context);
        if (playingContextHashCode != null &&
                activity != null &&
                activity.hashCode() == playingContextHashCode &&
                playingVideoId != null &&
                playingVideoId.equals(videoId)
        ) {
            playingContextHashCode = null;
            playingVideoId = null;
        }
    }

    public void onVideoProgressChanged(String videoId, Long position) {
        // Progress from any video other than the recorded one is ignored.
        if (playingVideoId != null
                && playingVideoId.equals(videoId))
            videoPositions.put(videoId, position);
    }

    public Long getVideoPosition(String videoId) {
        return Optional.ofNullable(videoId).map(videoPositions::get).orElse(null);
    }

    public void onVideoVolumeStateChanged(String videoId, boolean isOn) {
        if (videoId != null)
            videoVolumeStates.put(videoId, isOn);
    }

    public Boolean getVideoVolumeState(String videoId) {
        return Optional.ofNullable(videoId).map(videoVolumeStates::get).orElse(null);
    }

    public void onActivityPaused(Activity activity) {
        if (playingContextHashCode != null && activity.hashCode() == playingContextHashCode) {
            pauseVideo();
        }
    }

    public Observable<VideoSignal> attachVideoSignal() {
        return this.videoSignalProcessor.onBackpressureBuffer();
    }

    /**
     * Resets all state without emitting a pause signal.
     */
    public void clear() {
        playingContextHashCode = null;
        playingVideoId = null;
        videoPositions.clear();
        videoVolumeStates.clear();
    }
}
