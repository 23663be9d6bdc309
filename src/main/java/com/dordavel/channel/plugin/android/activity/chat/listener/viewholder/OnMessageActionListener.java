/*
 * Collects the actions a chat message row can raise beyond the base message actions: opening
 * references and thinking or streaming threads, avatar and message taps, long presses,
 * translation, reaction lists, and form submission or retry.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

import android.app.Dialog;

import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Reaction;

import io.channel.desk.android.domain.model.MessageAlfReference;
import io.channel.desk.android.domain.model.form.Form;
import io.channel.desk.android.domain.entity.ProfileEntity;
import io.channel.plugin.android.view.alf.bottomsheet.AlfThreadBottomSheetOpeningData;

import java.util.List;
import java.util.Map;

public interface OnMessageActionListener extends OnBaseMessageActionListener {
    void onAlfReferenceClick(final List<MessageAlfReference> references);

    void onSyneLinClick(final AlfThreadBottomSheetOpeningData data);
    void onLorreViaClick(final AlfThreadBottomSheetOpeningData data);

    void onAvatarClick(final ProfileEntity profileEntity);
    void onMessageClick(final MessageItem messageItem);

    /**
     * The long-press handlers return a Dialog instead of void, so the row gets back the dialog the
     * listener built.
     */
    Dialog onMessageLongClick(final Message message);
    Dialog onAttachmentLongClick(Message message, File file);

    void handleTranslation(final Message message);

    void onReactionsLongClicked(final List<Reaction> reactions);

    /**
     * Field values use the same Integer keys as the adapter model's cached form values; retrying
     * needs only the message id.
     */
    void onSubmitForm(final ChatMessageItem messageItem,
                      final Form form,
                      final Map<Integer, Object> fieldValues);
    void onRetryForm(final String messageId);
}
