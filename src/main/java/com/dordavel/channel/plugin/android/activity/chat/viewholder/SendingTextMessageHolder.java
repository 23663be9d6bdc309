/*
 * A text the user typed that is waiting to go out, going out, or failed, in the user's bubble; a
 * failed one shows the resend button.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnSendingActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;

public class SendingTextMessageHolder extends AbsSendingMessageHolder {

    public static SendingTextMessageHolder newInstance(ViewGroup parent, OnSendingActionListener listener) {
        return new SendingTextMessageHolder(getItemView(parent), listener);
    }

    private SendingTextMessageHolder(View itemView, OnSendingActionListener listener) {
        super(itemView, listener);
    }

    public void bind(SendTextItem item, MessageRenderOptions options) {
        super.bind(item, options);
        setText(item.getText());
    }
}
