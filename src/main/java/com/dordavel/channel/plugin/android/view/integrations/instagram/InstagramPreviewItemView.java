/*
 * Builds one thumbnail tile for the post dock. It inflates its layout and loads a center-cropped
 * image chosen by the post's media type. It shows a video or album badge where one applies, and
 * reports taps to the listener together with the tile's index. A border image can be toggled to
 * mark the selected tile.
 */
package com.dordavel.channel.plugin.android.view.integrations.instagram;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData;
import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

public class InstagramPreviewItemView extends ChFrameLayout {

    private ChImageView borderView;

    public InstagramPreviewItemView(Context context, InstagramData data,OnInstagramThumbnailClickListener listener) {
        super(context);
        init(context, data, listener);
    }

    @Initializer
    private void init(Context context, InstagramData data, OnInstagramThumbnailClickListener listener) {
        LayoutInflater.from(context).inflate(R.layout.ch_view_integration_instagram_preview_item, this);

        borderView = findViewById(R.id.ch_imageInstagramPreviewBorder);
        ChImageView imageView = findViewById(R.id.ch_imageInstagramPreviewItem);
        ChImageView iconAlbum = findViewById(R.id.ch_iconInstagramAlbum);
        ChImageView iconVideo = findViewById(R.id.ch_iconInstagramVideo);
        // IMAGE and CAROUSEL_ALBUM load the media URL, and VIDEO loads its thumbnail URL. Any
        // other type leaves the image empty and both badges as the layout sets them.
        switch (data.getMediaType()) {
            case "IMAGE":
                setImage(imageView, data.getMediaUrl());
                break;
            case "VIDEO":
                setImage(imageView, data.getThumbnailUrl());
                iconVideo.setVisibility(VISIBLE);
                break;
            case "CAROUSEL_ALBUM":
                setImage(imageView, data.getMediaUrl());
                iconAlbum.setVisibility(VISIBLE);
                break;
        }

        setOnClickListener(v -> {
            // The index is read from the parent at tap time, so it matches the tile's place in the
            // dock. For example, the third tile reports 2, which InstagramView uses to move the
            // border.
            int position = ((ViewGroup) v.getParent()).indexOfChild(v);
            listener.onDataClick(data, position);
        });
    }

    private void setImage(ChImageView imageView, String imageUrl) {
        // A null URL skips loading and leaves whatever the image view already shows.
        if (imageUrl != null) {
            GlideManager.with(getContext())
                    .load(imageUrl)
                    .centerCrop()
                    .into(imageView);
        }
    }

    public void setBorder(boolean visible) {
        if (borderView != null) {
            borderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
