/*
 * Plays a chat file attachment in an ExoPlayer PlayerView with mute, unmute and fullscreen
 * buttons. setUrl builds a fresh player keyed as prefix:id and resumes from the position and
 * volume stored under that key. While the player is ready and playing, a timer saves the position
 * every second, and stopping the timer saves it once more. The host calls clear to release the
 * player, stop the timer and drop the listener.
 */
package com.dordavel.channel.plugin.android.view.video_player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import io.channel.plugin.android.global.ChannelFrontJWT;
import io.channel.plugin.android.view.base.ChFrameLayout;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import com.annimon.stream.Optional;




import rx.android.schedulers.AndroidSchedulers;

public class AttachmentVideoPlayerView extends AbsVideoPlayerView {
    private PlayerView playerAttachment;
    private ChFrameLayout buttonVideoFullscreen,
            buttonVideoVolumeOn,
            buttonVideoVolumeOff;

    private SimpleExoPlayer exoPlayer;
    private Subscription videoProgressSubscription,
            hideControllerSubscription;
    private File attachment;
    private Context context;
    private OnAttachmentContentActionListener listener;

    public AttachmentVideoPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AttachmentVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AttachmentVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.ch_view_attachment_video_player, this);

        playerAttachment = findViewById(R.id.ch_playerAttachment);
        buttonVideoVolumeOn = findViewById(R.id.ch_buttonVideoVolumeOn);
        buttonVideoVolumeOff = findViewById(R.id.ch_buttonVideoVolumeOff);
        buttonVideoFullscreen = findViewById(R.id.ch_buttonVideoFullscreen);

        // The visible button shows the current state, so tapping volume-on mutes and tapping
        // volume-off unmutes. Both taps also notify the listener.
        buttonVideoVolumeOn.setOnClickListener(view -> {
            applyVolumeButton(false);
            if (this.listener != null) {
                this.listener.onAttachmentActionClick();
            }
        });
        buttonVideoVolumeOff.setOnClickListener(view -> {
            applyVolumeButton(true);
            if (this.listener != null) {
                this.listener.onAttachmentActionClick();
            }
        });
        buttonVideoFullscreen.setOnClickListener(view -> {
            // Makes the same x(false) call as onVideoPaused before the fullscreen view opens.
            if (this.exoPlayer != null) {
                this.exoPlayer.setPlayWhenReady(false);
            }

            // Open fullscreen view
            if (listener != null && this.attachment != null) {
                // The stored position is in whole seconds, so fullscreen starts on a second
                // boundary. For example, 12 s becomes 12000 ms.
                this.listener.onOpenVideoClick(this.attachment, getLatestSeconds() * TimeUnit.SECONDS.toMillis(1));
            }
        });
    }

    private void bindVideoProgress() {
        // A timer starts only when none is running, so repeated ready callbacks do not stack
        // timers. On each 1000 ms tick, the millisecond position is divided by 1000 with integer
        // division, so 12,345 ms is saved as 12 s.
        if (videoProgressSubscription == null || videoProgressSubscription.isUnsubscribed()) {
            unbindVideoProgress();
            videoProgressSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .onBackpressureLatest()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong ->
                            Optional.ofNullable(this.exoPlayer)
                                    // get seconds
                                    .map(SimpleExoPlayer::getCurrentPosition)
                                    .map(milliSeconds -> milliSeconds / TimeUnit.SECONDS.toMillis(1))
                                    // save position
                                    .ifPresent(this::changeVideoPosition));
        }
    }

    private void unbindVideoProgress() {
        // Besides stopping the timer, this saves the position once more, so a pause between ticks
        // still records where playback stopped.
        dispose(videoProgressSubscription);
        Optional.ofNullable(this.exoPlayer)
                // get seconds
                .map(SimpleExoPlayer::getCurrentPosition)
                .map(milliSeconds -> milliSeconds / TimeUnit.SECONDS.toMillis(1))
                .ifPresent(this::changeVideoPosition);
    }

    private void applyVolumeButton(boolean isVolumeOn) {
        if (this.exoPlayer != null) {
            // Volume is 1 when on and 0 when off. The state is stored in ChatVideoManager, where
            // getLatestVolumeState reads it back.
            this.exoPlayer.setVolume(isVolumeOn ? 1f : 0f);
        }
        Views.setVisibility(buttonVideoVolumeOn, isVolumeOn);
        Views.setVisibility(buttonVideoVolumeOff, !isVolumeOn);

        changeVideoVolumeState(isVolumeOn);
    }

    @Override
    public void clear() {
        // super.clear runs first because its onVideoPaused call needs exoPlayer still set. The
        // player is released and nulled only afterwards.
        super.clear();

        this.attachment = null;
        this.listener = null;
        dispose(this.hideControllerSubscription);
        dispose(this.videoProgressSubscription);
        this.hideControllerSubscription = null;
        this.videoProgressSubscription = null;

        if (this.exoPlayer != null) {
            this.exoPlayer.release();
            this.exoPlayer = null;
        }
    }

    /**
     * Tolerates null and already-unsubscribed subscriptions, so clear can call it on either field
     * at any time.
     */
    private void dispose(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    void onVideoPaused() {
        if (this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(false);
        }
    }

    public AttachmentVideoPlayerView setUrl(String prefix, File attachment, OnAttachmentContentActionListener listener, @Nullable Boolean forceAudioOn) {
        // The id joins the prefix and the attachment id. For example, "chat" and "42" give
        // "chat:42", so one file under different prefixes keeps separate positions.
        setId(String.format("%s:%s", prefix, attachment.getId()));
        this.attachment = attachment;
        this.listener = listener;

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context, videoTrackSelectionFactory);
        // getLatestVolumeState() is evaluated as j's argument even when forceAudioOn is non-null.
        // It must run after setId so that it reads this video's stored state.
        boolean audioOn = Optional.ofNullable(forceAudioOn).orElse(getLatestVolumeState());

        // Generate ExoPlayer
        this.exoPlayer = new SimpleExoPlayer.Builder(this.context, new DefaultRenderersFactory(this.context)).setTrackSelector(trackSelector).build();
        this.exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    // ready
                    case 3: {
                        // Positions are sampled only while the player is ready and playing.
                        // Stopping the timer also saves the last position.
                        if (playWhenReady) {
                            bindVideoProgress();
                        } else {
                            unbindVideoProgress();
                        }
                        changeVideoState(playWhenReady);
                        break;
                    }
                    // ended
                    case 4: {
                        // InstagramVideoView passes true here, but this view passes false to x
                        // after S(0L), so an ended attachment does not loop.
                        if (AttachmentVideoPlayerView.this.exoPlayer != null) {
                            AttachmentVideoPlayerView.this.exoPlayer.seekTo(0L);
                            AttachmentVideoPlayerView.this.exoPlayer.setPlayWhenReady(false);
                        }
                        break;
                    }
                    default:
                        // For every other playback state, this uses the listener passed to setUrl,
                        // not the field.
                        if (listener != null) {
                            listener.onAttachmentActionClick();
                        }

                }
            }
        });

        // Settings ExoPlayer on PlayerView
        playerAttachment.setPlayer(this.exoPlayer);

        // Generate MediaSource
        HttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this.context, "ChannelTalkSDK"));
        // The x-session key and the current ChannelFrontJWT value are given to the factory before
        // the media source is built from it. The value is read once per setUrl call.
        dataSourceFactory.setDefaultRequestProperties(Collections.singletonMap("x-session", ChannelFrontJWT.getJwt()));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(attachment.getUrl()));

        // Settings ExoPlayer
        this.exoPlayer.prepare(mediaSource);
        // The seek uses the stored seconds times 1000, so 12 s resumes at 12000 ms.
        // applyVolumeButton comes last so it reaches the new player and sets the buttons to match.
        this.exoPlayer.setPlayWhenReady(true);
        this.exoPlayer.seekTo(getLatestSeconds() * TimeUnit.SECONDS.toMillis(1));
        applyVolumeButton(audioOn);

        return this;
    }
}
