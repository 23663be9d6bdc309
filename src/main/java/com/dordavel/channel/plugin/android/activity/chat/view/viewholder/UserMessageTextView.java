/*
 * A message text view for the user's side that draws its text inside a bubble whose corner radii
 * depend on whether the bubble joins the neighbouring messages.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;

import io.channel.plugin.android.view.round_corner.ChRoundCornerLayout;

public class UserMessageTextView extends AbsMessageTextView {
  private ChRoundCornerLayout bubbleView;

  @Override
  protected int getLayoutId() {
    return R.layout.ch_holder_item_text_user;
  }

  @Override
  protected void onInit(View view) {
    // This runs from the base constructor; bubbleView has no initializer, so the value found here
    // is kept.
    bubbleView = view.findViewById(R.id.ch_viewMessageHolderBubble);
  }

  public UserMessageTextView(@NonNull Context context) {
    super(context);
  }

  public UserMessageTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public UserMessageTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The first and fourth corners always use the common radius. The second and third switch to the
   * connector radius when the options connect the bubble to the message above or below.
   */
  public void setBubbleStyle(MessageRenderOptions options) {
    bubbleView.setRoundCornerRadius(
      cornerRadius,
      options.connectBubbleToTop() ? connectorCornerRadius : cornerRadius,
      options.connectBubbleToBottom() ? connectorCornerRadius : cornerRadius,
      cornerRadius
    );
  }
}
