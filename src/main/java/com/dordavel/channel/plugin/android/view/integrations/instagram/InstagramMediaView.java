/*
 * Shows one Instagram media entity in a thumbnail frame on a dark grey background. An entity with
 * a video URL gets a video player; otherwise the image is shown fit to center. Active, deactive
 * and volume calls are passed on to the video view. They do nothing for image-only entities, whose
 * videoView stays null.
 */
package com.dordavel.channel.plugin.android.view.integrations.instagram;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramMediaEntity;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.media_thumbnail.MediaThumbnailView;
import com.dordavel.channel.plugin.android.view.video_player.InstagramVideoView;

import io.channel.plugin.android.model.color.ColorSpec;

public class InstagramMediaView extends MediaThumbnailView {

    private Context context;
    private InstagramVideoView videoView;

    public InstagramMediaView(Context context) {
        super(context);
        init(context);
    }

    public InstagramMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstagramMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        this.context = context;
        setThumbnailBackground(new ColorSpec.Semantic(R.color.ch_grey900));
    }

    public void changeVideoVolumeState(boolean isVolumeOn) {
        if (videoView != null) {
            videoView.applyVolumeButton(isVolumeOn);
        }
    }

    public void onActive() {
        if (videoView != null) {
            videoView.onActive();
        }
    }

    public void onDeactive() {
        if (videoView != null) {
            videoView.onDeactivate();
        }
    }

    public void setData(InstagramMediaEntity entity, boolean isVolumeOn) {
        // The video URL wins when both URLs are present. With neither, the view stays an empty
        // thumbnail.
        if (entity.getVideoUrl() != null) {
            // The parent's play handling runs first, then the video view is attached. The returned
            // reference is kept so that the later active, deactive and volume calls can reach it.
            super.onPlayClick();
            videoView = appendVideoView(new InstagramVideoView(context).setData(entity.getId(), entity.getVideoUrl(), isVolumeOn));
        } else if (entity.getImageUrl() != null) {
            setImage(entity.getImageUrl(), ImageView.ScaleType.FIT_CENTER);
        }
    }
}
