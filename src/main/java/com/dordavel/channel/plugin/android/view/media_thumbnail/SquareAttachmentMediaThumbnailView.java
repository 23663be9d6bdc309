/*
 * Shows an attachment thumbnail that is cropped to fill the frame; the on-screen size is left to
 * the layout. setAttachment runs the parent bind, then requests a square thumbnail whose side is
 * the smallest of half the display width and the file's own width and height.
 */
package com.dordavel.channel.plugin.android.view.media_thumbnail;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.util.CalculationUtils;
import com.dordavel.channel.plugin.android.util.draw.Display;

public class SquareAttachmentMediaThumbnailView extends AttachmentMediaThumbnailView {

    /**
     * A separate copy is kept because the parent's context field is private.
     */
    private Context context;

    public SquareAttachmentMediaThumbnailView(Context context) {
        super(context);
        init(context);
    }

    public SquareAttachmentMediaThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SquareAttachmentMediaThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    @Override
    public void setAttachment(String messageId, File attachment, OnAttachmentContentActionListener listener) {
        super.setAttachment(messageId, attachment, listener);

        // Each file side is clamped to at least 1 so the resolution is never 0; with a 1080 px
        // display and a 2000x600 file, min(540, 2000, 600) gives 600.
        int resolution = CalculationUtils.min(new int[] {
            Display.getWidth(context) / 2,
            Math.max(attachment.getWidth(), 1),
            Math.max(attachment.getHeight(), 1)
        });

        // The one-argument setImage uses CENTER_CROP, so a non-square file is cropped to fill the
        // square frame.
        setImage(attachment.getThumbnailURL(new Point(resolution, resolution)));
    }

}
