/*
 * Base frame for media thumbnails that stacks a preview image, a placeholder icon, a play button
 * with a duration badge, and a container for an inline video player. Subclasses bind data by
 * calling setImage, activatePlayButton, activateDuration and appendVideoView, and react to play
 * taps by overriding onPlayClick. clear() returns every layer to its initial state: preview shown,
 * image hidden, placeholder visible with its icon transparent, and controls and video gone. The
 * image loads asynchronously; on success the placeholder is hidden and the image shown, and on
 * failure the placeholder icon fades in.
 */
package com.dordavel.channel.plugin.android.view.media_thumbnail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.util.FormatUtils;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.layout.ChBorderLayout2;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

public abstract class MediaThumbnailView extends ChBorderLayout2 {

    /**
     * Kept for the image loader calls in clear() and setImage, which run long after construction.
     */
    private Context context;

    private ChFrameLayout viewPlayerController;

    private ChFrameLayout layoutMediaThumbnailPreview;
    private ChImageView imageMediaThumbnail;

    private ChFrameLayout layoutPlaceholder;
    private ChImageView imagePlaceholder;

    private ChFrameLayout layoutMediaThumbnailVideos;

    private ChFrameLayout viewPlayerDuration;
    private ChTextView textPlayerDuration;

    public MediaThumbnailView(Context context) {
        super(context);
        init(context);
    }

    public MediaThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.ch_view_media_thumbnail, this);

        this.viewPlayerController = findViewById(R.id.ch_viewPlayerController);

        this.layoutMediaThumbnailPreview = findViewById(R.id.ch_layoutMediaThumbnailPreview);
        this.imageMediaThumbnail = findViewById(R.id.ch_imageMediaThumbnail);

        this.layoutPlaceholder = findViewById(R.id.ch_layoutPlaceholder);
        this.imagePlaceholder = findViewById(R.id.ch_imagePlaceholder);

        this.layoutMediaThumbnailVideos = findViewById(R.id.ch_layoutMediaThumbnailVideos);

        this.viewPlayerDuration = findViewById(R.id.ch_viewPlayerDuration);
        this.textPlayerDuration = findViewById(R.id.ch_textPlayerDuration);

        // The play button is the only control that triggers playback; it is excluded from the
        // forwarded setOnClickListener, so rebinding taps never replaces this handler.
        this.viewPlayerController.setOnClickListener(v -> onPlayClick());
    }  

    /**
     * A null duration is passed on as null, and a fractional value is truncated by longValue
     * before formatting.
     */
    protected void activateDuration(Double duration) {
        String durationString = FormatUtils.formatDuration(duration != null ? duration.longValue() : null);
        // When formatting yields null, the badge is hidden instead of showing empty text.
        if (durationString != null && this.viewPlayerDuration != null) {
            this.viewPlayerDuration.setVisibility(VISIBLE);
            this.textPlayerDuration.setText(durationString);
        } else {
            if (this.viewPlayerDuration != null) this.viewPlayerDuration.setVisibility(GONE);
        }
    }

    /**
     * Never hidden here; clear() and onPlayClick hide it again.
     */
    protected void activatePlayButton() {
        this.viewPlayerController.setVisibility(VISIBLE);
    }

    /**
     * Generic so callers get back the concrete player type; the argument is returned even when it
     * was not added.
     */
    protected <E extends AbsVideoPlayerView> E appendVideoView(E playerView) {
        // Adds only into an empty container, which keeps at most one player per thumbnail until
        // clear() empties it.
        if (this.layoutMediaThumbnailVideos != null &&
            this.layoutMediaThumbnailVideos.getChildCount() == 0 && playerView != null) {
            this.layoutMediaThumbnailVideos.setVisibility(VISIBLE);
            this.layoutMediaThumbnailVideos.addView(playerView);
        }

        return playerView;
    }

    /**
     * The operations are ordered so a recycled view starts as a blank placeholder: preview and
     * placeholder visible, icon instantly transparent, and the image hidden until a new load
     * succeeds.
     */
    public void clear() {
        if (this.layoutMediaThumbnailPreview != null) this.layoutMediaThumbnailPreview.setVisibility(VISIBLE);
        if (this.layoutPlaceholder != null) this.layoutPlaceholder.setVisibility(VISIBLE);
        // A zero-duration animation sets alpha at once, so a later failed load can fade the icon
        // from 0 to 1.
        if (this.imagePlaceholder != null) this.imagePlaceholder.animate().alpha(0.f).setDuration(0).start();
        if (this.imageMediaThumbnail != null) {
            this.imageMediaThumbnail.setVisibility(INVISIBLE);
            // Cancels any in-flight load so a late result cannot land on a view that has been
            // bound to new data.
            GlideManager.with(this.context).clear(this.imageMediaThumbnail);
        }

        if (this.layoutMediaThumbnailVideos != null) {
            for (int i = 0; i < this.layoutMediaThumbnailVideos.getChildCount(); i++) {
                View child = this.layoutMediaThumbnailVideos.getChildAt(i);
                // Each player is given its own clear() before removal; removeAllViews alone would
                // only detach it.
                if (child instanceof AbsVideoPlayerView) {
                    ((AbsVideoPlayerView) child).clear();
                }
            }
            this.layoutMediaThumbnailVideos.removeAllViews();
            this.layoutMediaThumbnailVideos.setVisibility(GONE);
        }

        if (this.viewPlayerController != null) this.viewPlayerController.setVisibility(GONE);
        // Controls stay hidden until a subclass re-activates them for the next bind.
        if (this.viewPlayerDuration != null) this.viewPlayerDuration.setVisibility(GONE);
    }

    /**
     * The preview becomes INVISIBLE rather than GONE, so it keeps its space in layout while the
     * video container shows.
     */
    public void onPlayClick() {
        this.layoutPlaceholder.setVisibility(GONE);
        this.layoutMediaThumbnailPreview.setVisibility(INVISIBLE);
        this.viewPlayerController.setVisibility(GONE);
        this.viewPlayerDuration.setVisibility(GONE);
    }

    /**
     * CENTER_CROP fills the frame and crops the overflow instead of letterboxing.
     */
    protected void setImage(String url) {
        setImage(url, ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Does not call super, so the root view gets no click listener; taps are routed to the
     * preview, image and placeholder layers instead, and passing null removes them from those
     * layers.
     */
    @Override public void setOnClickListener(OnClickListener listener) {
        this.layoutMediaThumbnailPreview.setOnClickListener(listener);
        this.imageMediaThumbnail.setOnClickListener(listener);
        this.layoutPlaceholder.setOnClickListener(listener);
    }

    /**
     * Unlike clicks, long presses are also routed to the play button, so holding it reports the
     * same action as holding the image.
     */
    @Override public void setOnLongClickListener(OnLongClickListener listener) {
        this.viewPlayerController.setOnLongClickListener(listener);
        this.layoutMediaThumbnailPreview.setOnLongClickListener(listener);
        this.imageMediaThumbnail.setOnLongClickListener(listener);
        this.layoutPlaceholder.setOnLongClickListener(listener);
    }

    /**
     * The same color is applied behind the video, preview and placeholder layers, so switching
     * between them shows no change of background.
     */
    public void setThumbnailBackground(ColorSpec color) {
        if (this.layoutMediaThumbnailVideos != null) {
            this.layoutMediaThumbnailVideos.setBackgroundColor(color);
        }
        if (this.layoutMediaThumbnailPreview != null) {
            this.layoutMediaThumbnailPreview.setBackgroundColor(color);
        }
        if (this.layoutPlaceholder != null) {
            this.layoutPlaceholder.setBackgroundColor(color);
        }
    }

    /**
     * The scale type is set before loading so the drawable is laid out correctly as soon as it
     * arrives.
     */
    protected void setImage(String url, ImageView.ScaleType scaleType) {
        this.imageMediaThumbnail.setScaleType(scaleType);
        try {
            GlideManager.with(this.context).load(url).cacheOrigin()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The placeholder is made visible in case a previous success had hidden
                        // it, then its icon fades in over 200 ms.
                        layoutPlaceholder.setVisibility(VISIBLE);
                        imagePlaceholder.animate().alpha(1.f).setDuration(200).start();
                        // Returning false lets the loader continue its normal failure handling
                        // after this callback.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(
                        Drawable resource, Object model, Target<Drawable> target,
                        DataSource dataSource, boolean isFirstResource
                    ) {
                        // Returning false leaves delivery to the target callback below, which
                        // swaps in the image.
                        return false;
                    }
                }).into(resource -> {
                    // On success the placeholder layout is removed and the image, hidden by
                    // clear(), is revealed.
                    layoutPlaceholder.setVisibility(GONE);
                    imageMediaThumbnail.setVisibility(VISIBLE);
                    imageMediaThumbnail.setImageDrawable(resource);
                });
        } catch (Exception ignored) {}
    }

    /**
     * Scales and crops at load time to the given width and height instead of setting a scale type
     * on the view.
     */
    protected void setImage(String url, int width, int height) {
        try {
            GlideManager.with(this.context).load(url).centerCrop().override(width, height).cacheOrigin()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        layoutPlaceholder.setVisibility(VISIBLE);
                        imagePlaceholder.animate().alpha(1.f).setDuration(200).start();
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(
                        Drawable resource, Object model, Target<Drawable> target,
                        DataSource dataSource, boolean isFirstResource
                    ) {
                        return false;
                    }
                }).into(resource -> {
                    layoutPlaceholder.setVisibility(GONE);
                    imageMediaThumbnail.setVisibility(VISIBLE);
                    imageMediaThumbnail.setImageDrawable(resource);
                }, () -> {
                    imagePlaceholder.animate().alpha(1.f).setDuration(200).start();
                });
        } catch (Exception ignored) {}
    }

}
