/*
 * Renders a non-media attachment as a bordered row with a type icon, the file name and a
 * size-and-extension line. Click and long-click handlers are wired once in init and read the
 * current attachment and listener fields, so setAttachment can rebind the row to another file
 * without rewiring. The icon is loaded asynchronously and clear() cancels that load.
 */
package com.dordavel.channel.plugin.android.view.media_thumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.util.AssetUtils;
import com.dordavel.channel.plugin.android.util.FormatUtils;
import org.apache.commons.io.FilenameUtils;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChImageView;

import com.annimon.stream.Optional;

public class FileAttachmentView extends ChBorderLayout {

    /**
     * Held so that clear(), which takes no arguments, can address the image loader for the same
     * context used when loading.
     */
    private Context context;
    private ChImageView iconFileAttachment;
    private ChTextView textFileAttachmentName;
    private ChTextView textFileAttachmentInfo;
    private File attachment;
    private OnAttachmentContentActionListener listener;

    public FileAttachmentView(Context context) {
        super(context);
        init(context);
    }

    public FileAttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FileAttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates into this view itself, so the lookups below find the icon and both text views
        // as direct descendants.
        LayoutInflater.from(context).inflate(R.layout.ch_holder_item_file_attachment, this);

        this.iconFileAttachment = findViewById(R.id.ch_iconFileAttachment);
        this.textFileAttachmentName = findViewById(R.id.ch_textFileAttachmentName);
        this.textFileAttachmentInfo = findViewById(R.id.ch_textFileAttachmentInfo);

        // A tap before setAttachment has run, or after the fields are null, is ignored.
        setOnClickListener(v -> {
            if (this.listener != null && this.attachment != null) {
                this.listener.onAttachmentClick(this.attachment);
            }
        });

        setOnLongClickListener(v -> {
            if (this.listener != null && this.attachment != null) {
                this.listener.onAttachmentLongClick(this.attachment);
            }
            // Returning false leaves the long press unconsumed, so a normal click can still follow
            // on release.
            return false;
        });
    }

    /**
     * Only cancels the icon load; attachment and listener stay set, so the row's handlers keep
     * pointing at the last bound file.
     */
    public void clear() {
        GlideManager.with(this.context).clear(this.iconFileAttachment);
    }

    /**
     * attachment must be non-null, because its name and size are read directly.
     */
    public void setAttachment(File attachment, OnAttachmentContentActionListener listener) {
        this.attachment = attachment;
        this.listener = listener;

        // The icon is keyed by the extension parsed from the file name, while the info line below
        // uses the attachment's own extension field; the two can differ.
        String iconUrl = AssetUtils.getIconUrl(this.context, FilenameUtils.getExtension(attachment.getName()));
        // Loading into the same image view replaces any earlier request, so rebinding without
        // clear() still shows the latest icon.
        GlideManager.with(context).load(iconUrl).centerCrop().cacheOrigin().into(this.iconFileAttachment);

        this.textFileAttachmentName.setText(attachment.getName());
        // The second argument becomes the lowercased extension prefixed by a bullet, for example
        // "PDF" gives " • pdf", and falls back to an empty string when there is no extension.
        Object[] args = {
            FormatUtils.formatFileSize(attachment.getSize()),
            Optional.ofNullable(attachment.getExtension())
                .map(String::toLowerCase)
                .map(result -> String.format(" • %s", result))
                .orElse("")
        };
        // Joins size and suffix with nothing between them, giving for instance "<size> • pdf", or
        // the size alone when the suffix is empty.
        this.textFileAttachmentInfo.setText(String.format("%s%s", args));
    }

}
