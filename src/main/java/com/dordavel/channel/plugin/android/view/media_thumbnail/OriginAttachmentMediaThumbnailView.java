/*
 * Shows an image or video attachment at a size derived from its own dimensions, kept within
 * resource-defined minimum and maximum bounds. setAttachment computes a uniform scale ratio,
 * stores the resulting pixel size, requests a thumbnail of that size and asks for a new layout.
 * onMeasure then reports that stored size, shrunk proportionally when the parent offers less
 * width.
 */
package com.dordavel.channel.plugin.android.view.media_thumbnail;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;

public class OriginAttachmentMediaThumbnailView extends AttachmentMediaThumbnailView {

    /**
     * Both stay 0 until setAttachment runs, so an unbound view measures as 0 by 0.
     */
    private int resolvedWidth = 0;
    private int resolvedHeight = 0;

    /**
     * Read once from dimension resources in init; the min width and min height share one resource.
     */
    private int minWidth;
    private int minHeight;
    private int maxWidth;
    private int maxHeight;

    public OriginAttachmentMediaThumbnailView(Context context) {
        super(context);
        init(context);
    }

    public OriginAttachmentMediaThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OriginAttachmentMediaThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // scale factor that fits the media into the max bounds, or up to the min bounds when both sides are smaller
    private float getMediaFileRatio(float width, float height) {
        // With a max of 240x320, media of 480x320 gives max(2, 1) = 2 and shrinks to 240x160; with
        // a min of 80, media of 40x20 gives min(0.5, 0.25) = 0.25 and grows to 160x80. The larger
        // ratio in the first case makes both sides fit, and the smaller ratio in the second lifts
        // one side to the minimum.
        if (width > this.maxWidth || height > this.maxHeight) {
            return Math.max(width / this.maxWidth, height / this.maxHeight);
        } else if (width < this.minWidth && height < this.minHeight) {
            return Math.min(width / this.minWidth, height / this.minHeight);
        }
        return 1;
    }

    /**
     * Private, so it does not override the parents' init methods; all three run in constructor
     * order, the parents' first.
     */
    private void init(Context context) {
        this.minWidth = ResUtils.getDimen(context, R.dimen.ch_chat_message_attachments_min_size);
        this.minHeight = ResUtils.getDimen(context, R.dimen.ch_chat_message_attachments_min_size);
        this.maxWidth = ResUtils.getDimen(context, R.dimen.ch_chat_message_attachments_max_width);
        this.maxHeight = ResUtils.getDimen(context, R.dimen.ch_chat_message_attachments_max_height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int calculatedWidth;
        int calculatedHeight;
        // Only the width constraint is consulted; the incoming height spec is ignored.
        int targetWidth     = MeasureSpec.getSize(widthMeasureSpec);

        calculatedWidth     = Math.min(this.resolvedWidth, targetWidth);
        calculatedHeight    = this.resolvedHeight;
        // Scaling keeps the aspect ratio: a resolved 240x160 in a 120 px wide parent becomes
        // 120x80. A spec size of 0 collapses both sides to 0.
        if (calculatedWidth != this.resolvedWidth) {
            calculatedHeight = (int)(calculatedHeight * (calculatedWidth / (float)this.resolvedWidth));
        }
        // Both specs are EXACTLY, so the children inherit this computed size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public void setAttachment(String messageId, File attachment, OnAttachmentContentActionListener listener) {
        // The parent bind runs first, so listeners and play controls are set before the image
        // request starts.
        super.setAttachment(messageId, attachment, listener);

        // Each side is clamped to at least 1 before conversion, so the ratio cannot be 0 and the
        // divisions below never yield NaN or infinity.
        final float width   = Utils.dpToPx(Math.max(attachment.getWidth(), 1));
        final float height  = Utils.dpToPx(Math.max(attachment.getHeight(), 1));
        final float ratio   = getMediaFileRatio(width, height);

        // The casts truncate toward zero, so the stored size can be a pixel under the exact
        // quotient.
        this.resolvedWidth  = (int) (width / ratio);
        this.resolvedHeight = (int) (height / ratio);

        // The thumbnail is requested at the display size rather than the original, which keeps
        // large files from being fetched in full.
        final String imageUrl = attachment.getThumbnailURL(new Point(this.resolvedWidth, this.resolvedHeight));
        setImage(imageUrl, ImageView.ScaleType.CENTER_CROP);
        // Needed because onMeasure reads the resolved fields, which changed after the last layout
        // pass.
        requestLayout();
    }

}
