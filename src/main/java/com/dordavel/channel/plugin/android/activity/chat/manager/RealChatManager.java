/*
 * Sends a chat's outgoing items through one FIFO queue per content type, with at most one item in
 * flight per type, so text and files go out independently but each in order. sendMessage enqueues,
 * enqueue calls dequeue, dequeue starts the send through ChatAction, and the shared subscriber
 * frees the slot and calls dequeue again until the queue is empty. Failed items are kept by
 * request id, file uploads publish count and percent per request id, and every visible change
 * reaches one listener as a remove-then-upsert pair.
 */
package com.dordavel.channel.plugin.android.activity.chat.manager;

import com.dordavel.channel.plugin.android.action.ChatAction;
import com.dordavel.channel.plugin.android.activity.chat.listener.chatmanager.OnMessageSendStateChangeListener;
import com.dordavel.channel.plugin.android.activity.chat.model.DummyItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.activity.chat.model.UploadCountProgress;
import com.dordavel.channel.plugin.android.activity.chat.type.ContentType;
import com.dordavel.channel.plugin.android.enumerate.SendingState;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import rx.subjects.BehaviorSubject;

class RealChatManager implements ChatManagerInterface {
    /**
     * Once release sets this, dequeue starts nothing new, so callbacks that are still arriving
     * cannot restart the chain.
     */
    private boolean isReleased = false;
    private String chatId;
    /**
     * The constructor creates one queue for every ContentType, so queue.get finds a queue for any
     * type until release clears the map.
     */
    private Map<ContentType, Queue<SendItem>> queue;
    /**
     * The in-flight slot for each type. A non-null entry blocks dequeue for that type until the
     * subscriber or cancelSendingFile removes it.
     */
    private Map<ContentType, SendItem> sendingItems;
    private Map<String, SendItem> failedItems;
    private OnMessageSendStateChangeListener listener;

    /**
     * Kept only for the file upload so that cancelSendingFile and release can stop it; text sends
     * are not tracked and cannot be cancelled here.
     */
    private Subscription currentUploadingFileSubscription;
    /**
     * Per request id, the files-done count and the total, seeded in enqueue with zero done and the
     * item's file count.
     */
    private final Map<String, BehaviorSubject<UploadCountProgress>> uploadFileCountBehaviorSubject = new HashMap<>();
    private final Map<String, BehaviorSubject<Integer>> uploadProgressBehaviorSubjectMap = new HashMap<>();

    RealChatManager(String chatId) {
        this.chatId = chatId;
        queue = new HashMap<>();
        sendingItems = new HashMap<>();
        failedItems = new HashMap<>();

        for (ContentType type : ContentType.values()) {
            queue.put(type, new LinkedList<>());
        }
    }

    @Override
    public void sendMessages(List<SendItem> sendItems) {
        Stream.of(sendItems)
                .forEach(this::sendMessage);
    }

    @Override
    public void sendMessage(SendItem sendItem) {
        // Only WAITING items are taken and items already sending or failed are ignored, so resend
        // must pass a recreated item rather than the failed one.
        if (sendItem.getState() != SendingState.WAITING) return;

        // The temporary row appears before queueing so the user sees the message at once; file
        // items are upserted again in enqueue after their progress subjects exist.
        if (listener != null && sendItem.shouldShowTempMessage()) {
            listener.onMessageItemUpsert(sendItem);
        }

        enqueue(sendItem.getContentType(), sendItem);
    }

    @Override
    public void resend(SendItem sendItem) {
        // Removing first drops the failed row and its failedItems entry, so the item is not
        // counted twice once the recreated copy is queued.
        remove(sendItem);
        sendMessage(sendItem.recreate());
    }

    @Override
    public void remove(SendItem sendItem) {
        if (listener != null) {
            listener.onMessageItemRemove(sendItem);
        }

        failedItems.remove(sendItem.getRequestId());
    }

    @Override
    public void cancelSendingFile(SendItem sendItem) {
        // The progress subjects go first, so upload callbacks that still arrive for this request
        // id find nothing and are dropped.
        uploadProgressBehaviorSubjectMap.remove(sendItem.getRequestId());
        uploadFileCountBehaviorSubject.remove(sendItem.getRequestId());

        SendItem uploadingItem = sendingItems.get(ContentType.FILE);

        // The match relies on SendItem.equals, because the stored in-flight item is the SENDING
        // copy made in dequeue, not the caller's object.
        if (uploadingItem != null && uploadingItem.equals(sendItem)) {
            cancelCurrentUploadingFileSubscription();
            sendingItems.remove(ContentType.FILE);
        }

        // might be in sending queue
        Optional.ofNullable(queue.get(ContentType.FILE))
                .ifPresent(queue -> queue.remove(sendItem));

        if (listener != null) {
            listener.onMessageItemRemove(sendItem);
        }

        // Starts the next file, which is needed because the in-flight slot may just have been
        // freed; it does nothing while another file is still uploading.
        dequeue(ContentType.FILE);
    }

    @Override
    public void addFailedItems(List<SendItem> sendItems) {
        for (SendItem sendItem : sendItems) {
            if (sendItem.getState() == SendingState.FAIL) {
                failedItems.put(sendItem.getRequestId(), sendItem);
            }
        }
    }

    @Override
    public void attachListener(OnMessageSendStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void detachListener(OnMessageSendStateChangeListener listener) {
        // Clears the listener only when the same instance detaches, so an older screen detaching
        // late does not drop a newer screen's listener.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Override
    public List<SendItem> getUnsentItems() {
        // Items are collected in this order: still-queued items of every type, then in-flight
        // items, then failed ones.
        List<SendItem> sendingQueueItems = new ArrayList<>();

        for (ContentType contentType : ContentType.values()) {
            Optional.ofNullable(queue.get(contentType))
                    .ifPresent(sendingQueueItems::addAll);
        }

        // might be removed from queue but still sending
        Stream.of(ContentType.values())
                .filter(ContentType::isValid)
                .map(sendingItems::get)
                .forEach(sendItem -> {
                    if (sendItem != null) {
                        sendingQueueItems.add(sendItem);
                    }
                });

        // might be removed from queue and finished sending but failed
        sendingQueueItems.addAll(failedItems.values());

        return sendingQueueItems;
    }

    @Override
    public rx.Observable<UploadCountProgress> getUploadCountProgressObservable(String requestId) {
        BehaviorSubject<UploadCountProgress> uploadCountProgressObservable = uploadFileCountBehaviorSubject.get(requestId);

        // Null for request ids that were never queued as files or were already cancelled, so
        // callers must check before subscribing.
        return uploadCountProgressObservable == null ?
                null : uploadCountProgressObservable.asObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public rx.Observable<Integer> getUploadProgressObservable(String requestId) {
        BehaviorSubject<Integer> uploadProgressObservable = uploadProgressBehaviorSubjectMap.get(requestId);

        return uploadProgressObservable == null ?
                null : uploadProgressObservable.asObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public int getCurrentFileUploadProgress(String requestId) {
        BehaviorSubject<Integer> uploadProgressObservable = uploadProgressBehaviorSubjectMap.get(requestId);

        // Falls back to 0 for unknown request ids, the same value a new file item is seeded with.
        return uploadProgressObservable == null ?
                0 : uploadProgressObservable.getValue();
    }

    @Override
    public void release() {
        // The flag is set first so that a subscriber callback arriving later finds dequeue closed;
        // with the listener cleared, such a callback notifies nobody.
        isReleased = true;
        cancelCurrentUploadingFileSubscription();
        queue.clear();
        sendingItems.clear();
        failedItems.clear();
        listener = null;
    }

    ////////////////////////
    /// Private Methods  ///
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private void cancelCurrentUploadingFileSubscription() {
        if (currentUploadingFileSubscription != null && !currentUploadingFileSubscription.isUnsubscribed()) {
            currentUploadingFileSubscription.unsubscribe();
            currentUploadingFileSubscription = null;
        }
    }

    private void enqueue(ContentType contentType, SendItem sendItem) {
        // we need to put sendItem before uploading file
        // because in case of multi file uploading, we need to know totalCount
        // which is described in sendItem
        Optional.ofNullable(queue.get(contentType))
                .ifPresent(queue -> {
                    // The item is queued before its progress subjects are made, and both subjects
                    // exist before dequeue can start the upload, so the first progress callback
                    // finds them.
                    queue.add(sendItem);

                    if (contentType == ContentType.FILE) {
                        // A single-file item counts as 1; a SendFilesItem with 3 files is seeded
                        // as UploadCountProgress(0, 3).
                        int totalCount = 1;

                        if (sendItem instanceof SendFilesItem) {
                            totalCount = ((SendFilesItem) sendItem).getFilesCount();
                        }

                        BehaviorSubject<UploadCountProgress> uploadCountProgressSubject = BehaviorSubject.create();
                        uploadCountProgressSubject.onNext(new UploadCountProgress(0, totalCount));
                        uploadFileCountBehaviorSubject.put(sendItem.getRequestId(), uploadCountProgressSubject);
                        BehaviorSubject<Integer> uploadProgressSubject = BehaviorSubject.create();
                        uploadProgressSubject.onNext(0);
                        uploadProgressBehaviorSubjectMap.put(sendItem.getRequestId(), uploadProgressSubject);

                        if (listener != null) {
                            listener.onMessageItemUpsert(sendItem);
                        }
                    }

                    dequeue(contentType);
                });
    }

    private void dequeue(ContentType contentType) {
        // One item at a time per type: a filled slot means the subscriber's callback will call
        // dequeue again when that send ends.
        if (isReleased || sendingItems.get(contentType) != null) return;

        SendItem sendItem = Optional.ofNullable(queue.get(contentType))
                .map(Queue::poll)
                .orElse(null);

        switch (contentType) {
            case TEXT:
                // A polled item that is not the expected subclass, or an empty queue, starts no
                // send and leaves the slot empty.
                if (sendItem instanceof SendTextItem) {
                    sendingItems.put(ContentType.TEXT, sendItem);
                    sendText((SendTextItem) sendItem);
                }

                break;
            case FILE:
                if (sendItem instanceof SendFilesItem) {
                    // The FILE slot holds a SENDING copy, and the listener swaps the waiting row
                    // for it so the row can show upload state.
                    SendItem fileSendingItem = sendItem.recreateWithSendingStateOf(SendingState.SENDING);
                    sendingItems.put(ContentType.FILE, fileSendingItem);

                    if (listener != null) {
                        listener.onMessageItemRemove(sendItem);
                        listener.onMessageItemUpsert(fileSendingItem);
                    }

                    sendFiles((SendFilesItem) sendItem);
                } else if (sendItem == null) {
                    if (listener != null) {
                        listener.onMessageItemRemove(DummyItem.createSendFileItem());
                    }
                }

                break;
        }
    }

    private RestSubscriber<MessageRepo> createCommonSubscriber(ContentType contentType, SendItem sendItem) {
        return new RestSubscriber<MessageRepo>() {
            @Override
            public void onError(Throwable e) {
                // The FAIL copy replaces the row and is kept for resend; the slot is freed before
                // dequeue so the next queued item of this type can start.
                SendItem failedSendItem = sendItem.recreateWithSendingStateOf(SendingState.FAIL);

                sendingItems.remove(contentType);
                failedItems.put(failedSendItem.getRequestId(), failedSendItem);

                if (listener != null) {
                    listener.onMessageItemRemove(sendItem);
                    listener.onMessageItemUpsert(failedSendItem);
                }

                dequeue(contentType);
            }

            @Override
            public void onSuccess(MessageRepo messageRepo) {
                // The message is reported only when a listener is attached, but the slot is freed
                // and the queue advances either way.
                sendingItems.remove(contentType);

                if (listener != null) {
                    listener.onMessageItemRemove(sendItem);
                    listener.onMessageSendSuccess(messageRepo.getMessage());
                }

                dequeue(contentType);
            }
        };
    }

    private void sendText(SendTextItem sendItem) {
        RestSubscriber<MessageRepo> subscriber = createCommonSubscriber(ContentType.TEXT, sendItem);

        ChatAction.sendTextMessage(chatId, sendItem, subscriber);
    }

    private void sendFiles(SendFilesItem sendItem) {
        RestSubscriber<MessageRepo> subscriber = createCommonSubscriber(ContentType.FILE, sendItem);
        // The returned subscription is stored so a cancel can stop this upload; progress and count
        // callbacks are routed by request id to the subjects made in enqueue.
        currentUploadingFileSubscription =
                ChatAction.sendMultiFilesMessage(chatId, sendItem,
                        (requestId, percent) -> updateFileUploadProgress(requestId, percent.intValue()),
                        (requestId, count) -> updateFileUploadCount(requestId, count.intValue()),
                        subscriber,
                        () -> {
                            // This extra callback fails the item the same way the common onError
                            // does, including freeing the FILE slot and advancing the queue.
                            SendItem failedSendItem = sendItem.recreateWithSendingStateOf(SendingState.FAIL);
                            failedItems.put(failedSendItem.getRequestId(), failedSendItem);
                            sendingItems.remove(ContentType.FILE);

                            if (listener != null) {
                                listener.onMessageItemRemove(sendItem);
                                listener.onMessageItemUpsert(failedSendItem);
                            }

                            dequeue(ContentType.FILE);
                        });
    }

    private void updateFileUploadProgress(String requestId, int percent) {
        BehaviorSubject<Integer> uploadProgressObservable = uploadProgressBehaviorSubjectMap.get(requestId);

        if (uploadProgressObservable == null) return;

        uploadProgressObservable.onNext(percent);
    }

    private void updateFileUploadCount(String requestId, int count) {
        BehaviorSubject<UploadCountProgress> uploadCountProgressObservable = uploadFileCountBehaviorSubject.get(requestId);

        if (uploadCountProgressObservable == null) return;

        // The total is carried over from the UploadCountProgress obtained from the subject and
        // only the done count is replaced: a total of 3 with count 2 gives (2, 3).
        UploadCountProgress uploadCountProgress = uploadCountProgressObservable.getValue();
        uploadCountProgressObservable.onNext(new UploadCountProgress(count, uploadCountProgress.getTotalCount()));
    }
}
