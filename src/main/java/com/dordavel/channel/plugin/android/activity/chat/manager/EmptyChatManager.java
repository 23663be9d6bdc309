/*
 * Answers for ChatManager when no real manager can be handed out. Every command does nothing and
 * every query returns an empty or zero result, so callers can use the returned manager without
 * checking which kind it is.
 */
package com.dordavel.channel.plugin.android.activity.chat.manager;

import com.dordavel.channel.plugin.android.activity.chat.listener.chatmanager.OnMessageSendStateChangeListener;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.model.UploadCountProgress;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

class EmptyChatManager implements ChatManagerInterface {
    @Override
    public void sendMessages(List<SendItem> sendItems) {}

    @Override
    public void sendMessage(SendItem sendItem) {}

    @Override
    public void resend(SendItem sendItem) {}

    @Override
    public void remove(SendItem sendItem) {

    }

    @Override
    public void cancelSendingFile(SendItem sendItem) {}

    @Override
    public void addFailedItems(List<SendItem> sendItems) {

    }

    @Override
    public void attachListener(OnMessageSendStateChangeListener listener) {}

    @Override
    public void detachListener(OnMessageSendStateChangeListener listener) {}

    @Override
    public List<SendItem> getUnsentItems() {
        // Returns a fresh list on each call, so a caller that adds to it changes nothing shared.
        return new ArrayList<>();
    }

    @Override
    public Observable<UploadCountProgress> getUploadCountProgressObservable(String requestId) {
        // RealChatManager returns null for an unknown request id, but these always return an
        // observable carrying a zero value; for the count that is zero done of zero total.
        return Observable.just(new UploadCountProgress(0, 0)).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> getUploadProgressObservable(String requestId) {
        return Observable.just(0).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public int getCurrentFileUploadProgress(String requestId) {
        return 0;
    }

    @Override
    public void release() {}
}
