/*
 * Defines the per-chat send pipeline: items are sent or resent, failures can be fed back in, a
 * single listener hears state changes, and file uploads expose progress by request id.
 * RealChatManager does the work, and EmptyChatManager answers with no-ops.
 */
package com.dordavel.channel.plugin.android.activity.chat.manager;

import com.dordavel.channel.plugin.android.activity.chat.listener.chatmanager.OnMessageSendStateChangeListener;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.model.UploadCountProgress;
import rx.Observable;

import java.util.List;

public interface ChatManagerInterface {
    void sendMessages(List<SendItem> sendItems);
    void sendMessage(SendItem sendItem);
    void resend(SendItem sendItem);
    void remove(SendItem sendItem);
    void cancelSendingFile(SendItem sendItem);
    void addFailedItems(List<SendItem> sendItems);
    void attachListener(OnMessageSendStateChangeListener listener);
    void detachListener(OnMessageSendStateChangeListener listener);
    List<SendItem> getUnsentItems();
    /**
     * In RealChatManager both progress observables may be null for an unknown request id.
     */
    Observable<UploadCountProgress> getUploadCountProgressObservable(String requestId);
    Observable<Integer> getUploadProgressObservable(String requestId);
    int getCurrentFileUploadProgress(String requestId);
    void release();
}
