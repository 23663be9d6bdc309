/*
 * The chat screen's presenter and what it asks of the screen: the chat once it is loaded or
 * created, the loading state, the retry when loading failed, scrolling to the newest message and
 * closing.
 */
package com.dordavel.channel.plugin.android.activity.chat.contract;

import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.contract.BaseAdapterPresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.UserChat;

import io.channel.plugin.android.base.contract.BasePresenterContract;
import io.channel.plugin.android.model.api.WorkflowButton;

import java.util.List;

public interface ChatContract {
    interface View extends BaseView {
        void setUserChat(UserChat userChat);
        void setLoading(boolean loading);
        void showRetry();
        void scrollToBottom();
        void finish();
    }

    interface Presenter extends BaseAdapterPresenter, BasePresenterContract {
        void fetchChat();
        void sendText(String text);
        void sendFiles(List<SendFilesItem.SendFile> files);
        void resend(SendItem item);
        void cancel(SendItem item);
        void sendHandlingButton(WorkflowButton button);
        void undoTranslation(Message message);
    }
}
