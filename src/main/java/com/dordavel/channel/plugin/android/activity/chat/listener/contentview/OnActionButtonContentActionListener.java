/*
 * Receives taps on a message's action buttons, with the id of the message that shows them.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.contentview;

import io.channel.desk.android.domain.model.Action;

public interface OnActionButtonContentActionListener {
    void onActionButtonClick(final String messageId, final Action action);
}
