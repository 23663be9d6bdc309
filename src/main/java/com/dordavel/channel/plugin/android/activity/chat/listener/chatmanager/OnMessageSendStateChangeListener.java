/*
 * Callbacks through which a chat manager reports queued, failed and sent items; a state change
 * arrives as a remove of the old item followed by an upsert of its replacement.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.chatmanager;

import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.model.rest.Message;

public interface OnMessageSendStateChangeListener {
    void onMessageItemUpsert(MessageItem messageItem);
    void onMessageItemRemove(MessageItem messageItem);
    void onMessageItemUpdate(MessageItem messageItem);
    void onMessageSendSuccess(Message message);
}
