/*
 * Static entry points that start chat network requests: fetching a pop-up chat into PopupStore,
 * marking a chat as read, sending a text message, and uploading a batch of files before sending
 * them as one message. Each method returns without making a request when a required id is null.
 * Most requests go through Api's runner with ActionType tags and cancelBy(ActionType.SHUTDOWN).
 * The file path instead builds an rx chain and hands its Subscription back to the caller.
 */
package com.dordavel.channel.plugin.android.action;

import rx.functions.Action0;
import rx.functions.Action2;

import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo;
import com.dordavel.channel.plugin.android.network.ProgressRequestBody;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.util.RequestUtils;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import io.channel.plugin.android.model.api.Channel;
import io.channel.plugin.android.model.api.HandlingInfo;
import io.channel.plugin.android.model.etc.PopupMessage;
import io.channel.plugin.android.store.ChannelStore;
import io.channel.plugin.android.store.GlobalStore;
import io.channel.plugin.android.store.PopupStore;

import com.annimon.stream.Optional;

public class ChatAction {

    public static void fetchPopUpChat(String channelId) {
        if (channelId != null) {
            // The request is tagged FETCH_LAST_CHAT through runBy, and only onSuccess is
            // overridden, so a failed fetch leaves PopupStore unchanged.
            Api.getPopUpChat(channelId)
                    .runBy(ActionType.FETCH_LAST_CHAT)
                    .cancelBy(ActionType.SHUTDOWN)
                    .run(new RestSubscriber<UserChatRepo>() {
                        @Override
                        public void onSuccess(UserChatRepo repo) {
                            // A pop-up is stored only when the response has a message that is not
                            // deleted.
                            if (repo.getMessage() != null && !repo.getMessage().isDeleted()) {
                                // It is also skipped while GlobalStore's messenger state is true,
                                // so the popup message is set only when that flag is false.
                                if (!GlobalStore.get().getMessengerState().get()) {
                                    PopupStore.get().getPopupMessage().set(
                                            PopupMessage.newInstance(repo.getMessage(), repo.getUserChat())
                                    );
                                }
                            }
                        }
                    });
        }
    }

    public static void read(String userChatId) {
        if (userChatId != null) {
            // The read request has no callback, and its result is ignored through a plain
            // RestSubscriber.
            Api.read(userChatId)
                    .cancelBy(ActionType.SHUTDOWN)
                    .run(new RestSubscriber<>());
        }
    }

    /**
     * Returns the Subscription of the upload-and-send chain, or null when no request was started,
     * so callers must handle null. indexListener and intermediateListener both receive
     * item.getRequestId() first, followed by a file index or a 0 to 100 progress value.
     */
    public static Subscription sendMultiFilesMessage(
            String userChatId,
            SendFilesItem item,
            Action2<String, Integer> intermediateListener,
            Action2<String, Integer> indexListener,
            RestSubscriber<MessageRepo> restSubscriber,
            Action0 errorAction
    ) {
        // appId is the id of the Channel currently held in ChannelStore, and is null when no
        // channel is set.
        String appId = Optional.ofNullable(ChannelStore.get().getChannelState().get())
                .map(Channel::getId)
                .orElse(null);

        if (appId != null && userChatId != null) {
            // Each file from item.getFiles() first passes through the doOnNext step, which reports
            // index and progress, and is then uploaded. The upload results reach the sendMessage
            // lambda as uploadedFiles. Success is delivered only through restSubscriber.onNext.
            // Any error in the chain, from an upload or from the send, calls errorAction without
            // the throwable.
            return Observable.from(item.getFiles())
                    .doOnNext((file) -> {
                        // A null name becomes the empty string so that the index lookup always
                        // gets a non-null key.
                        String fileName = file.getName() == null ? "" : file.getName();
                        int fileIndex = item.getIndexOfFileName(fileName);
                        indexListener.call(item.getRequestId(), fileIndex);

                        if (item.hasMultipleFiles()) {
                            // The cast to double avoids integer division, which would give 0 for
                            // every index below the count. For example, index 1 of 3 files gives
                            // 1/3*100 = 33.3, truncated to 33, and the first file always reports
                            // 0.
                            int progress = (int)((double)fileIndex / (double)item.getFilesCount() * 100);
                            intermediateListener.call(item.getRequestId(), progress);
                        }
                    })
                    .concatMap((file) -> {
                        ProgressRequestBody wrapper = new ProgressRequestBody(
                                file.getUri(),
                                file.getName(),
                                file.getSize(),
                                (progress) -> {
                                    // Byte-level upload progress is forwarded only for single-file
                                    // items, while multi-file items report the per-file steps from
                                    // doOnNext instead.
                                    if (item.hasSingleFile()) {
                                        intermediateListener.call(item.getRequestId(), progress);
                                    }
                                }
                        );
                        // Each file is uploaded to the media API under appId and userChatId, using
                        // the name held by the ProgressRequestBody wrapper.
                        return Api.getMediaApi().uploadFile(appId, userChatId, wrapper.getName(), wrapper);
                    })
                    .toList()
                    .concatMap((uploadedFiles -> {
                        // Multi-file items report 100 here, just before the message request that
                        // carries uploadedFiles under "files".
                        if (item.hasMultipleFiles()) {
                            intermediateListener.call(item.getRequestId(), 100);
                        }
                        return Api.getApi().sendMessage(
                                userChatId,
                                RequestUtils
                                        .form()
                                        .set("page", item.getPage())
                                        .set("requestId", item.getRequestId())
                                        .set("files", uploadedFiles)
                                        .create()
                        );
                    }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(restSubscriber::onNext, error -> errorAction.call());
        }

        // No id means no chain, so none of the listeners, restSubscriber or errorAction is ever
        // called.
        return null;
    }

    /**
     * With a null userChatId or item, nothing is sent and restSubscriber is never called.
     */
    public static void sendTextMessage(String userChatId, SendTextItem item, RestSubscriber<MessageRepo> restSubscriber) {
        if (userChatId != null && item != null) {
            RequestUtils requestUtils = RequestUtils
                    .form()
                    .set("page", item.getPage())
                    .set("plainText", item.getText())
                    .set("requestId", item.getRequestId());

            // "handling" is added only when the item has one, and is wrapped in a HandlingInfo
            // before it goes into the form.
            if (item.getHandling() != null) {
                requestUtils = requestUtils.set("handling", new HandlingInfo(item.getHandling()));
            }

            Api.sendMessage(userChatId, requestUtils.create())
                    .cancelBy(ActionType.SHUTDOWN)
                    .run(restSubscriber);
        }
    }
}
