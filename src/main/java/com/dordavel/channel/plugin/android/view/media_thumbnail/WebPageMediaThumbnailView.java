/*
 * Shows a web page's preview image as a media thumbnail. When the page's publisher is exactly
 * "YouTube", it turns on the play button, and a click embeds a YouTube player for the video ID
 * taken from the page URL. setWebPage must run before a click can do anything, because onPlayClick
 * reads the message ID and page that it stores.
 */
package com.dordavel.channel.plugin.android.view.media_thumbnail;

import android.content.Context;
import android.util.AttributeSet;

import com.dordavel.channel.plugin.android.R;
import io.channel.desk.android.domain.model.WebPage;
import com.dordavel.channel.desk.android.model.api.WebPageExtensionKt;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.video_player.YouTubeVideoPlayerView;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.util.UrlUtils;

public class WebPageMediaThumbnailView extends MediaThumbnailView {

    private Context context;
    private String messageId;
    private WebPage webPage;

    public WebPageMediaThumbnailView(Context context) {
        super(context);
        init(context);
    }

    public WebPageMediaThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebPageMediaThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        this.context = context;

        setBorderColor(new ColorSpec.Semantic(R.color.ch_grey300));
        setBorderRadius(Utils.dpToPx(context, 0));
        setBorderWidth(0);
    }

    @Override
    public void onPlayClick() {
        // Returns before the superclass handler runs when no page is set or the page lacks an ID
        // or URL, so a click then has no effect at all.
        if(webPage == null || webPage.getId() == null || webPage.getUrl() == null) return;

        super.onPlayClick();

        // A player is added only when the publisher is exactly "YouTube" and an ID can be taken
        // from the URL; otherwise only the superclass click handling runs.
        String videoId = UrlUtils.getYouTubeVideoId(webPage.getUrl());
        if("YouTube".equals(webPage.getPublisher()) && videoId != null) {
            YouTubeVideoPlayerView playerView = appendVideoView(new YouTubeVideoPlayerView(context));
            playerView.setVideoId(messageId, webPage.getId(), videoId);
        }
    }

    public void setWebPage(String messageId, WebPage webPage) {
        this.messageId = messageId;
        this.webPage = webPage;

        // webPage must be non-null here, because its preview URL is read straight away.
        setImage(WebPageExtensionKt.getWebPagePreviewUrl(webPage));
        if("YouTube".equals(webPage.getPublisher())) {
            activatePlayButton();
        }
    }

}
