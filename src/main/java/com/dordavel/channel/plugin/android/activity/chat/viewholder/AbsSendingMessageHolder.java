/*
 * Shows a user message that is still being sent or has failed, built from a SendItem instead of a
 * Message. A resend button reports the item to the listener when sending failed.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnSendingActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.enumerate.SendingState;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.rest.Message;

import io.channel.plugin.android.view.base.ChImageView;

/**
 * 전송에 실패한 메시지에 재전송 버튼을 보여줍니다.
 */
public class AbsSendingMessageHolder extends AbsUserMessageHolder {

  private ChImageView buttonResend;

  private SendItem item;

  AbsSendingMessageHolder(View itemView, OnSendingActionListener listener) {
    super(itemView, listener);

    buttonResend = itemView.findViewById(R.id.ch_buttonMessageHolderResend);
    // No click handler is set when the listener is null, and taps before the first bind are
    // ignored.
    if (buttonResend != null && listener != null) {
      buttonResend.setOnClickListener(v -> {
        if (item != null) {
          listener.onResendButtonClick(item);
        }
      });
    }
  }

  @Override
  protected Message getMessage() {
    // A pending send has no Message yet, so this holder always returns null.
    return null;
  }

  public void bind(SendItem sendItem, MessageRenderOptions options) {
    super.bind(sendItem.getCreatedAt(), options, false);

    this.item = sendItem;

    // Only the FAIL state shows the button; every other state passes View.INVISIBLE as the
    // alternative visibility, which keeps the button's space in the layout.
    Views.setVisibility(buttonResend, sendItem.getState() == SendingState.FAIL, View.INVISIBLE);
  }

}
