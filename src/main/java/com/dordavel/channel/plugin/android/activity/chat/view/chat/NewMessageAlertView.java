/*
 * Shows or hides a scroll-to-bottom button based on the chat's scroll position, and reports taps
 * on it. The owner passes each new position to setScrollState, which stores it and then recomputes
 * visibility. Only SCROLLED_UP_MUCH makes the button visible; every other state hides it. A tap
 * hides the button at once and then notifies the listener, if one has been set.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.view.OnNewMessageAlertClickListener;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.enumerate.ChatScrollPositionState;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;

public class NewMessageAlertView extends ChFrameLayout {
  private ChCardView buttonScrollToBottom;
  private OnNewMessageAlertClickListener listener;

  /**
   * The field starts at ATTACH_BOTTOM, a hidden-button state, but the button's initial visibility
   * comes from the layout until setScrollState is first called.
   */
  private ChatScrollPositionState currentChatScrollPositionState = ChatScrollPositionState.ATTACH_BOTTOM;

  public NewMessageAlertView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public NewMessageAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public NewMessageAlertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void hide() {
    buttonScrollToBottom.setVisibility(View.GONE);
  }

  private void init(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_new_message_alert, this);
    buttonScrollToBottom = view.findViewById(R.id.ch_buttonScrollToBottom);
    // The button is hidden before the callback, so it is already gone whether or not a listener is
    // set; a later setScrollState can show it again.
    buttonScrollToBottom.setOnClickListener(v -> {
      hide();
      if (listener != null) listener.onNewMessageAlertClick();
    });
  }

  private void resolveState() {
    if (currentChatScrollPositionState == ChatScrollPositionState.ATTACH_BOTTOM) {
      hide();
    } else if (currentChatScrollPositionState == ChatScrollPositionState.SCROLLED_UP_MUCH) {
      buttonScrollToBottom.setVisibility(View.VISIBLE);
    } else {
      hide();
    }
  }

  public void setListener(OnNewMessageAlertClickListener listener) {
    this.listener = listener;
  }

  /**
   * Visibility is recomputed on every call, even when the state has not changed.
   */
  public void setScrollState(ChatScrollPositionState scrollState) {
    this.currentChatScrollPositionState = scrollState;
    resolveState();
  }
}
