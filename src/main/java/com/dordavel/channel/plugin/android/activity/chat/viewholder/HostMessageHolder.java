/*
 * Binds one chat message item into a row. It chooses among deleted text, meet status, streamed
 * text, translated or original blocks, or a giant emoji, and then fills reactions, link buttons,
 * web page, attachments, form and reference parts. A full bind records the item and message so
 * that later click, long-click, form and translation-undo callbacks can reach the message-level
 * listener. onRecycled drops them, after which those callbacks do nothing. Form events go to the
 * form listener only when their message id matches the bound item, and long presses show whatever
 * dialog the listener returns.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnFormActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView;
import com.dordavel.channel.plugin.android.enumerate.TranslationState;
import com.dordavel.channel.plugin.android.model.etc.TranslationInfo;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Reaction;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.TranslationSelector;

import io.channel.plugin.android.feature.chat.enumerate.FormState;
import io.channel.plugin.android.model.api.MessageKt;
import io.channel.desk.android.domain.model.form.Form;
import io.channel.desk.android.domain.entity.ProfileEntity;
import io.channel.plugin.android.store.SettingsStore;
import io.channel.plugin.android.view.alf.AlfThreadInfo;
import io.channel.plugin.android.view.alf.bottomsheet.AlfThreadBottomSheetOpeningData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import com.annimon.stream.Optional;

public class HostMessageHolder extends AbsHostMessageHolder {
    private final OnMessageActionListener listener;
    private final OnFormActionListener formListener;

    /**
     * Both are set only by a full bind and nulled by onRecycled; message is the item's message at
     * bind time.
     */
    private ChatMessageItem item;
    private Message message;

    public static HostMessageHolder newInstance(ViewGroup parent,
                                                OnMessageActionListener listener,
                                                OnFormActionListener formActionListener) {
        View itemView = AbsHostMessageHolder.getItemView(parent);
        return new HostMessageHolder(itemView, listener, formActionListener);
    }

    private HostMessageHolder(View itemView, OnMessageActionListener listener,
                             OnFormActionListener formActionListener) {
        super(itemView, listener);

        this.formListener = formActionListener;
        HostMessageTextView textView = (HostMessageTextView) textMessage;
        // Undo reads the message field at tap time, so it acts on whichever message is bound then
        // and is ignored after recycling.
        textView.setOnUndoClickListener(() -> {
            if (message != null && listener != null) {
                listener.handleTranslation(message);
            }
            return Unit.INSTANCE;
        });
        this.listener = listener;
        // A tap on the row itself opens the message only when the message has neither giant emoji
        // nor blocks. Messages with those are opened through the inner views below, which take
        // their own taps.
        itemView.setOnClickListener(view ->  {
            if (listener != null && item != null) {
                Message message = item.getMessage();
                if (message != null && !message.hasGiantEmoji() && !message.hasBlocks()) {
                    listener.onMessageClick(item);
                }
            }
        });
        // Taps on the emoji, text and attachment views always open the message, whatever it
        // contains.
        View.OnClickListener innerListener = (view -> {
            if (listener != null && item != null) {
                listener.onMessageClick(item);
            }
        });
        itemView.findViewById(R.id.ch_viewMessageContentGiantEmoji).setOnClickListener(innerListener);
        textMessage.setOnClickListener(innerListener);
        itemView.findViewById(R.id.ch_viewMessageContentAttachments).setOnClickListener(innerListener);
    }

    public void bind(ChatMessageItem item, MessageRenderOptions o, boolean isUpdate, Map<Integer, Object> formStates, Map<Integer, String> formErrors,
                     FormState formSubmitState, boolean isFormEnabled, AlfThreadInfo alfThreadInfo, TranslationInfo translationInfo) {
        super.bind(item.getMessage(), item.getCreatedAt(), o, isUpdate, alfThreadInfo);
        // A partial update returns before item and message are replaced, so callbacks keep using
        // the earlier binding.
        if (isUpdate) return;

        this.item = item;
        this.message = item.getMessage();
        // Holds the message id, or null when the item carries no message; it is reused for the web
        // page and the form.
        String stringId = Optional.ofNullable(item.getMessage()).map(item0 -> item0.getId()).orElse(null);

        // Reset on every full bind, before the null check, so a reused row never keeps the
        // previous message's translation state.
        textMessage.setTranslationState(TranslationState.UNKNOWN);

        Message message = item.getMessage();
        if ( message == null ) return;

        /* set content */
        setReactions(message.getReactions());

        // A deleted message shows only the delete text and reactions. Buttons and form are
        // cleared, and the web page and attachments stay hidden from the base reset.
        if (message.isDeleted()) {
            setDeleteMessage();
            setLinkButtons(null, false);
            clearForm();
            return;
        }

        // When the root message cannot be rendered, the text view is left as the base bind reset
        // it.
        if (MessageKt.getCanRenderRootMessage(message)) {
            itemView.findViewById(R.id.ch_viewMessageHolderText).setVisibility(View.VISIBLE);
            if (message.getMeet() != null) {
                setMessageMeet(message.getMeet());
                hideGiantEmoji();
            } else {
                setBlockMessage(message, alfThreadInfo, translationInfo);
            }
        }

        // The created-socket-event flag doubles as the animation trigger. It is cleared at the end
        // of this method, so a later full bind of the same message shows its buttons without
        // animating.
        setLinkButtons(message.getButtons(), message.isRequireHandleCreatedSocketEvent());
        // The web page is set only when present; otherwise it stays hidden from the base reset.
        Optional.ofNullable(message.getWebPage()).ifPresent(webPage -> setWebPage(stringId, webPage));

        setAttachments(message.getId(), message.getFiles(), this);

        setForm(stringId, message.getForm(), formStates, formErrors, formSubmitState, isFormEnabled);

        if (message.getAlf() != null) {
            setAlfReference(message.getAlf().getReferences());
        } else {
            setAlfReference(null);
        }

        if (message.isRequireHandleCreatedSocketEvent()) {
            message.setRequireHandleCreatedSocketEvent(false);
        }
    }

    /**
     * A message with no blocks yet, for which MessageKt.isSentFromFrontAlf holds and thread info
     * is given, shows the plain text kept for its id and then returns, skipping translation and
     * emoji. If no text is kept for it, the text view keeps what it had.
     */
    private void setBlockMessage(Message message, AlfThreadInfo alfThreadInfo, TranslationInfo translationInfo) {
        if (message.getBlocks() == null && MessageKt.isSentFromFrontAlf(message) && alfThreadInfo != null) {
            String lorreViaText = alfThreadInfo.getPlainTextByMessageId(message.getId());
            if (lorreViaText != null) {
                setText(lorreViaText);
            }
            return;
        }

        // check if it can translate
        boolean canTranslate = TranslationSelector.canTranslate(message, (Language) SettingsStore.get().getLanguage().get());
        if (canTranslate) {
            List<Block> blocks = null;
            // Translated blocks are used only when the translation has finished and carries
            // blocks. For example, state TRANSLATED with null blocks shows the original blocks,
            // while the text view is still told TRANSLATED.
            if (translationInfo != null &&
                translationInfo.getState() == TranslationState.TRANSLATED &&
                translationInfo.getBlocks() != null) {
                blocks = translationInfo.getBlocks();
            } else {
                blocks = message.getBlocks();
            }

            // Null blocks leave the text view as it was.
            if ( blocks != null ) {
                textMessage.setVisibility(View.VISIBLE);
                HostMessageTextView textView = (HostMessageTextView) textMessage;
                textView.setBlocks(blocks);
            }

            TranslationState state = TranslationState.UNKNOWN;
            if ( translationInfo != null ) {
                state = translationInfo.getState();
            }
            textMessage.setTranslationState(state);
            // A translatable message never shows the giant emoji.
            hideGiantEmoji();
        } else {
            // The giant emoji takes only the first block and hides the regular text. Otherwise the
            // blocks render normally, and null blocks hide the text.
            if (message.hasGiantEmoji() && message.getBlocks() != null) {
                setGiantEmoji(message.getBlocks().get(0));
                hideBlocks();
            } else {
                setBlocks(message.getBlocks());
                hideGiantEmoji();
            }
        }
    }

    @Override
    public void onSubmitForm(String messageId, Form form) {
        // Form events are matched against the bound item's id, so events for another message, or
        // arriving after recycling, are dropped.
        if (item != null && item.getMessage() != null && item.getMessage().getId().equals(messageId)) {
            formListener.onSubmitForm(item, form);
        }

        // The marketing action is reported whenever a message is bound, even if the form id did
        // not match.
        if (listener != null && getMessage() != null) {
            listener.onMarketingAction(getMessage(), null);
        }
    }

    @Override
    public void onFormValuesChange(String messageId, Map<Integer, Object> updatedValues) {
        if (item != null && item.getMessage() != null && item.getMessage().getId().equals(messageId)) {
            formListener.onFormValuesChange(item, updatedValues);
        }
    }

    @Override
    public void onFormErrorReset(String messageId, int blockId) {
        if (item != null && item.getMessage() != null && item.getMessage().getId().equals(messageId)) {
            formListener.onFormErrorReset(item, blockId);
        }
    }

    @Override
    public void onRetryForm(String messageId) {
        if (item != null && item.getMessage() != null && item.getMessage().getId().equals(messageId)) {
            formListener.onRetryForm(item);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns true only when a dialog is shown; otherwise the press falls through as
        // unhandled.
        if (listener != null && message != null) {
            Dialog dialog = listener.onMessageLongClick(message);
            if (dialog != null) {
                dialog.show();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttachmentClick(File file) {
        // super only reports the marketing action; the click itself is forwarded here together
        // with the bound message.
        super.onAttachmentClick(file);
        if (listener != null && message != null) {
            listener.onAttachmentClick(file, message);
        }
    }

    @Override
    public void onAttachmentLongClick(File file) {
        if (listener != null && message != null) {
            Dialog dialog = listener.onAttachmentLongClick(message, file);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * A long press on the web page opens the same dialog as a long press on the message.
     */
    @Override
    public void onWebPageLongClick() {
        if (listener != null && message != null) {
            Dialog dialog = listener.onMessageLongClick(message);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    protected void onAvatarClick(ProfileEntity profileEntity) {
        if (listener != null) {
            listener.onAvatarClick(profileEntity);
        }
    }

    @Override
    protected void onReactionsLongClicked() {
        if (listener != null && message != null) {
            List<Reaction> reactions = message.getReactions();
            // An empty or null reaction list opens nothing.
            if (reactions != null && reactions.size() > 0) {
                listener.onReactionsLongClicked(reactions);
            }
        }
    }

    @Override
    protected void onRecycled() {
        super.onRecycled();
        // Clearing these makes every later callback fail its null check and do nothing.
        this.item = null;
        this.message = null;
    }

    @Override
    public Message getMessage() {
        return message;
    }

    @Override
    protected void onAlfReferencesClick() {
        if (listener != null && message != null && message.getAlf() != null) {
            listener.onAlfReferenceClick(message.getAlf().getReferences());
        }
    }

    @Override
    protected void onSyneLinClick() {
        if (listener != null && message != null) {
            AlfThreadBottomSheetOpeningData data = createAlfThreadBottomSheetOpeningData();
            if (data != null) {
                listener.onSyneLinClick(data);
            }
        }
    }

    @Override
    protected void onLorreViaClick() {
        if (listener != null && message != null) {
            AlfThreadBottomSheetOpeningData data = createAlfThreadBottomSheetOpeningData();
            if (data != null) {
                listener.onLorreViaClick(data);
            }
        }
    }

    /**
     * Returns null unless the message has an alf thread and both a channel id and a chat id;
     * callers then open nothing.
     */
    private AlfThreadBottomSheetOpeningData createAlfThreadBottomSheetOpeningData() {
        if (message == null || message.getAlfThread() == null) {
            return null;
        }

        String channelId = message.getChannelId();
        String chatId = message.getChatId();
        if (channelId != null && chatId != null) {
            return new AlfThreadBottomSheetOpeningData(
                    message.getAlfThread(),
                    channelId,
                    chatId,
                    message.getId()
            );
        }

        return null;
    }
}
