/*
 * Declares what a chat message list model must offer so the list can be driven without knowing its
 * view: bulk and single message loading, in-place updates, typing indicators, workflow handling
 * buttons and form state. The nested View adds nothing to the base adapter view contract, so all
 * chat-specific behaviour sits on the Model side.
 */
package com.dordavel.channel.plugin.android.activity.chat.contract;

import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.contract.BaseAdapterModelContract;
import com.dordavel.channel.plugin.android.contract.BaseAdapterViewContract;
import com.dordavel.channel.plugin.android.model.etc.TranslationInfo;
import com.dordavel.channel.desk.android.model.etc.Typing;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;

import io.channel.plugin.android.feature.chat.enumerate.FormState;
import io.channel.plugin.android.feature.chat.enumerate.MessageItemUpdateResult;
import io.channel.plugin.android.model.api.WorkflowButton;
import io.channel.plugin.android.model.api.MessageDelta;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ChatAdapterContract {
    interface Model extends BaseAdapterModelContract {
        void addMessageItem(MessageItem messageItem);
        void removeMessageItem(MessageItem messageItem);
        /**
         * Unlike addMessages, this also receives the pending SendItem collection together with the
         * loaded messages.
         */
        void setMessages(Collection<Message> original, Collection<SendItem> sending, Session session, String projectId);
        void addMessages(Collection<Message> messages, Session session, String projectId);
        void addMessage(Message messages);
        void addAlfThreadMessage(Message alfThreadMessage);
        void addAlfThreadDelta(MessageDelta delta);

        /**
         * Returns a MessageItemUpdateResult instead of a flag, so callers can act on how the
         * update landed; updateItem below reports only a boolean.
         */
        MessageItemUpdateResult updateMessage(Message message);
        void updateTranslationInfo(String messageId, TranslationInfo translationInfo);

        boolean updateItem(MessageItem messageItem);
        void upsertTyping(Typing typing);
        void removeTyping(Typing typing);

        /**
         * Takes the full WorkflowButton list along with the clicked button id;
         * removeClickedHandlingButton undoes it with the message id alone.
         */
        void showClickedHandlingButton(String messageId, String buttonId, List<WorkflowButton> workflowButtonList);
        void removeClickedHandlingButton(String messageId);
        void updateHandlingButtons(List<WorkflowButton> handlingButtons);
        void hideHandlingButton();

        /**
         * Form errors and cached field values share Integer keys, the same key type that
         * OnMessageActionListener.onSubmitForm uses for its field values.
         */
        void setFormErrors(ChatMessageItem messageItem, Map<Integer, String> errors);
        void setFormState(ChatMessageItem messageItem, FormState state);
        void updateCachedFormValues(ChatMessageItem messageItem, Map<Integer, Object> fieldValues);
        void setShouldFocusFormMessageId(String formMessageId);
    }


    interface View extends BaseAdapterViewContract {}
}
