/*
 * Taps on a row of files being sent: cancel takes the files out (stopping their upload), retry
 * sends failed files again.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;

public interface OnAttachmentUploadContentActionListener {
    void onUploadCancelClick(final SendFilesItem item);
    void onUploadRetryClick(final SendFilesItem item);
}
