/*
 * The actions of a message that is still being sent: besides the base message actions, a resend
 * after the send failed.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;

public interface OnSendingActionListener extends OnBaseMessageActionListener {
    void onResendButtonClick(final SendItem item);
}
