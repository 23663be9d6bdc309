/*
 * A message the user sent, as the server has it: its text blocks (or a giant emoji, or the deleted
 * text), reactions, web page and files, in the user's bubble. A long press asks the listener for the
 * message's dialog; taps on files and links go to the listener through the base holder.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;

public class UserMessageHolder extends AbsUserMessageHolder {

    private final OnMessageActionListener listener;
    /**
     * Set by bind and cleared in onRecycled; both click callbacks do nothing while it is null, so
     * a tap on a holder that has no message, or has been recycled, never reaches the listener.
     */
    private Message message;

    public static UserMessageHolder newInstance(ViewGroup parent, OnMessageActionListener listener) {
        return new UserMessageHolder(getItemView(parent), listener);
    }

    private UserMessageHolder(View itemView, OnMessageActionListener listener) {
        super(itemView, listener);
        this.listener = listener;
    }

    /**
     * With isUpdate set, only the base part (created time and render options) is redrawn and the
     * method returns early. The message field and the content views keep what the last full bind
     * gave them.
     */
    public void bind(ChatMessageItem item, MessageRenderOptions options, boolean isUpdate) {
        super.bind(item.getCreatedAt(), options, isUpdate);
        if (isUpdate) return;

        message = item.getMessage();
        // A null message leaves the field null, which turns off both click callbacks.
        if (message == null) return;

        setReactions(message.getReactions());
        // Reactions are set before this check, so a deleted message still shows them. Its blocks,
        // web page and attachments are skipped, and a null list clears the link buttons.
        if (message.isDeleted()) {
            setDeleteMessage();
            setLinkButtons(null, false);
            return;
        }

        // The giant emoji is drawn from the first block alone. When the flag is set but blocks are
        // null, the normal block path runs with null instead.
        if (message.hasGiantEmoji() && message.getBlocks() != null) {
            setGiantEmoji(message.getBlocks().get(0));
            hideBlocks();
        } else {
            setBlocks(message.getBlocks());
            hideGiantEmoji();
        }
        setLinkButtons(message.getButtons(), false);
        if (message.getWebPage() != null) {
            setWebPage(message.getId(), message.getWebPage());
        }
        // Passing this as the click receiver routes attachment taps to onAttachmentClick below.
        setAttachments(message.getId(), message.getFiles(), this);
    }

    @Override
    protected Message getMessage() {
        return message;
    }

    @Override
    public void onAttachmentClick(File file) {
        // The base holder handles the tap first; then the listener gets the file together with the
        // bound message.
        super.onAttachmentClick(file);
        if (listener != null && message != null) {
            listener.onAttachmentClick(file, message);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (listener != null && message != null) {
            // The listener builds the dialog. A null dialog leaves the press unconsumed, so the
            // method returns false.
            Dialog dialog = listener.onMessageLongClick(message);
            if (dialog != null) {
                dialog.show();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onRecycled() {
        super.onRecycled();
        message = null;
    }
}
