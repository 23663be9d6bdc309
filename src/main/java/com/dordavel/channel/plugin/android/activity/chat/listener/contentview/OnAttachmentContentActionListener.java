/*
 * Receives taps on attachment content; opening a video also carries the playback start position in
 * milliseconds.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.contentview;

import com.dordavel.channel.plugin.android.model.rest.File;

public interface OnAttachmentContentActionListener {

    void onAttachmentClick(final File file);
    void onAttachmentLongClick(final File file);

    void onOpenVideoClick(final File file, long startAtMillis);

    void onAttachmentActionClick();
}
