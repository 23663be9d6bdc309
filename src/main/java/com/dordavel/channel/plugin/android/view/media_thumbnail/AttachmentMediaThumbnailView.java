/*
 * Binds a chat attachment to the shared media thumbnail frame, with a fixed background, corner
 * radius and one-pixel-dp border set once at construction. setAttachment stores the message id,
 * file and listener, then wires long press for any file with a URL, plus either the play button
 * and duration badge for video or a tap-to-open handler for images. A later play tap builds a
 * video player for the stored attachment and places it in the parent's video container. clear()
 * must run before the view is reused, so that stale listeners and attachment references are
 * dropped.
 */
package com.dordavel.channel.plugin.android.view.media_thumbnail;

import android.content.Context;
import android.util.AttributeSet;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;

import io.channel.plugin.android.model.color.ColorSpec;

import java.util.concurrent.TimeUnit;

public class AttachmentMediaThumbnailView extends MediaThumbnailView {

    private Context context;
    private String messageId;
    private File attachment = null;
    private OnAttachmentContentActionListener listener = null;

    public AttachmentMediaThumbnailView(Context context) {
        super(context);
        init(context);
    }

    public AttachmentMediaThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AttachmentMediaThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs after the parent's own init, so the inflated parent layout already exists when these
     * styling setters are applied.
     */
    private void init(Context context) {
        this.context = context;

        setBackColor(new ColorSpec.Semantic(R.color.ch_bg_black_lighter));
        setBorderRadius(ResUtils.getDimen(context, R.dimen.ch_chat_message_common_radius));
        setBorderWidth(Utils.dpToPx(context, 1f));
        setBorderColor(new ColorSpec.Semantic(R.color.ch_bdr_black_light));
    }

    /**
     * Resets the parent's visual state first, then drops the attachment and listener and detaches
     * the forwarded click handlers, so a recycled view cannot fire callbacks for a previous
     * message.
     */
    @Override
    public void clear() {
        super.clear();
        this.attachment = null;
        this.listener = null;
        setOnClickListener(null);
        setOnLongClickListener(null);
    }

    /**
     * Does nothing until setAttachment has supplied a file; the parent call hides the preview,
     * placeholder, play button and duration before the player is added.
     */
    @Override
    public void onPlayClick() {
        if (this.attachment != null) {
            super.onPlayClick();
            AttachmentVideoPlayerView videoPlayerView = new AttachmentVideoPlayerView(this.context)
                    .setUrl(this.messageId, this.attachment, this.listener, null);
            // The listener hears about the action before the player view is attached; the player
            // also receives the same listener.
            if (this.listener != null) this.listener.onAttachmentActionClick();

            // The parent adds the player only when its video container is empty, so repeated play
            // taps never stack a second player.
            appendVideoView(videoPlayerView);
        }
    }

    /**
     * attachment must be non-null, because its URL is read unconditionally; listener and messageId
     * may be null.
     */
    public void setAttachment(String messageId, File attachment, OnAttachmentContentActionListener listener) {
        this.messageId = messageId;
        this.attachment = attachment;
        this.listener = listener;

        // Without a message id or a file URL, no handlers are attached and the play button stays
        // hidden, leaving the thumbnail inert.
        if (this.messageId != null && attachment.getUrl() != null) {
            // The lambdas read the fields at event time rather than capturing the arguments, so
            // clear() nulling the fields silences them.
            setOnLongClickListener(v -> {
                if (this.listener != null && this.attachment != null) {
                    this.listener.onAttachmentLongClick(this.attachment);
                }
                // Returning false leaves the long press unconsumed, so Android may still deliver
                // an ordinary click when the finger lifts.
                return false;
            });

            if (attachment.isVideo()) {
                activatePlayButton();
                // duration is given in seconds, the player expects milliseconds
                activateDuration(attachment.getDuration() * TimeUnit.SECONDS.toMillis(1));
            } else if (attachment.isImage()) {
                // Only images open on tap; video is started through the play button, whose own
                // click handler the forwarded setOnClickListener leaves untouched.
                setOnClickListener(v -> {
                    if (this.listener != null && this.attachment != null) {
                        this.listener.onAttachmentClick(this.attachment);
                    }
                });
            }
        }
    }

}
