/*
 * Base for video views that keep each video's position, volume and playing state in
 * ChatVideoManager under a string id, so a new player for the same id can resume where the last
 * one stopped. A subclass calls setId before reporting anything and then reports through the
 * protected change methods. The manager's video signal can pause the view through onVideoPaused,
 * and clear undoes setId.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.util.AttributeSet;

import com.dordavel.channel.plugin.android.manager.ChatVideoManager;
import com.dordavel.channel.plugin.android.util.Initializer;
import rx.Subscription;
import rx.schedulers.Schedulers;

import io.channel.plugin.android.view.base.ChFrameLayout;

import com.annimon.stream.Optional;

import rx.android.schedulers.AndroidSchedulers;

public abstract class AbsVideoPlayerView extends ChFrameLayout {
    private Context context;
    private String id;
    private Subscription playingStatusSubscription;

    public AbsVideoPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AbsVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbsVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        this.context = context;
    }

    /**
     * Subclasses stop their own player here. It is called from clear and when a PAUSE signal
     * arrives for this view's id.
     */
    abstract void onVideoPaused();

    /* *** Video Params *** */
    protected void changeVideoPosition(Long newSeconds) {
        // Positions are stored in whole seconds, and a null value is not recorded.
        if (newSeconds != null) {
            Optional.ofNullable(id).ifPresent(videoId -> ChatVideoManager.get().onVideoProgressChanged(videoId, newSeconds));
        }
    }

    protected void changeVideoState(boolean isPlaying) {
        if (isPlaying) {
            ChatVideoManager.get().onVideoStarted(this.context, this.id);
        } else {
            ChatVideoManager.get().onVideoStopped(this.context, this.id);
        }
    }

    protected void changeVideoVolumeState(boolean isVolumeOn) {
        if (id != null) {
            ChatVideoManager.get().onVideoVolumeStateChanged(id, isVolumeOn);
        }
    }

    /* *** Clear *** */
    public void clear() {
        // Unsubscribing first stops PAUSE signals from reaching a view that is being torn down.
        // Pausing and reporting the stop happen while the id is still set, so the manager records
        // the stop under the right video before the id is dropped.
        if (this.playingStatusSubscription != null && !this.playingStatusSubscription.isUnsubscribed()) {
            this.playingStatusSubscription.unsubscribe();
        }
        this.playingStatusSubscription = null;

        onVideoPaused();

        changeVideoState(false);
        this.id = null;
    }

    /* *** Get last seconds */
    public long getLatestSeconds() {
        // Returns the stored position in seconds for the current id, with 0L passed to j. Callers
        // multiply it by 1000 to seek in milliseconds.
        return Optional.ofNullable(this.id)
                .map(videoId -> ChatVideoManager.get().getVideoPosition(videoId))
                .orElse(0L);
    }

    /* *** Get volume state */
    public boolean getLatestVolumeState() {
        return Optional.ofNullable(this.id)
                .map(videoId -> ChatVideoManager.get().getVideoVolumeState(videoId))
                .orElse(true);
    }

    /* *** Listeners *** */
    protected void setId(String id) {
        this.id = id;

        // subscribe status
        this.playingStatusSubscription = ChatVideoManager.get().attachVideoSignal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signal -> {
                    // The lambda compares signals against the id parameter captured when setId
                    // ran. Only PAUSE signals for that id have any effect.
                    if (signal.getVideoId() != null && id.equals(signal.getVideoId())) {
                        switch (signal.getState()) {
                            case PAUSE:
                                onVideoPaused();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
