/*
 * The actions every chat message row raises: opening an attachment or a video, following a link,
 * tapping an action button, and the marketing action that each of these reports for the message.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;

import io.channel.desk.android.domain.model.Action;

public interface OnBaseMessageActionListener {
    void onAttachmentClick(final File file, final Message message);

    /**
     * startAtMillis is where playback starts.
     */
    void onOpenVideoClick(final File file, long startAtMillis);

    void onUrlClick(final String url);

    void onActionButtonClick(final String messageId, final Action action);

    /**
     * actionUrl is the url the user followed, or null for an action that has none.
     */
    void onMarketingAction(final Message message, final String actionUrl);
}
