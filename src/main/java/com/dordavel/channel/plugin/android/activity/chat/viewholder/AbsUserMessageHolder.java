/*
 * Base holder for the user's own messages, using end gravity, bordered reactions, and bubble
 * styling and spacing that depend on neighbouring user messages.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnBaseMessageActionListener;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.UserMessageTextView;
import com.dordavel.channel.plugin.android.extension.Views;

public abstract class AbsUserMessageHolder
    extends BaseMessageHolder<UserMessageTextView> {

  /**
   * Inflate root element of a message holder
   *
   * @should return view
   */
  protected static View getItemView(ViewGroup parent) {
    return LayoutInflater.from(parent.getContext()).inflate(R.layout.ch_holder_user_message, parent, false);
  }

  AbsUserMessageHolder(View itemView, OnBaseMessageActionListener listener) {
    super(itemView, listener);

    // User rows use end gravity and draw a border around reactions, the opposite of host rows.
    setGravity(Gravity.END);
    viewMessageContentReactions.setBorderVisibility(true);
  }

  @Override
  public void bind(Long createdAt, MessageRenderOptions options, boolean isSkipCommon) {
    super.bind(createdAt, options, isSkipCommon);

    if (textMessage != null) {
      // Bubble style comes from the same render options that decide the spacing below.
      textMessage.setBubbleStyle(options);
    }

    // Runs after super.bind so these hides override any padding visibility set by earlier bind
    // steps. With another user message after this one the tail gap is dropped, and with one before
    // it the header gap is dropped, so consecutive bubbles sit together.
    if (options.hasNextUserMessage()) {
      // no space
      Views.setVisibility(viewTail, false);
    }
    if (options.hasPrevUserMessage()) {
      // no space
      Views.setVisibility(viewHeader, false);
    }

  }

}
