/*
 * Base class for chat message text views. It inflates the layout a subclass names, finds the
 * shared text and deleted-message views, then lets the subclass find its own views through onInit.
 * Callers reset it with initViews, which hides the whole view and both children. They then show
 * content with setText, setBlocks or setDelete, each of which makes only its own child visible;
 * showing the root view is left to the caller.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnActionButtonContentActionListener;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChFrameLayout;

import java.util.List;

public abstract class AbsMessageTextView extends ChFrameLayout {
  private TextMessageView textMessage;
  private ChTextView textDelete;
  private OnActionButtonContentActionListener listener;

  /**
   * Field initializers run after the superclass constructor, so getContext already works, and they
   * finish before init, so subclasses can use these radii from onInit on.
   */
  protected final float connectorCornerRadius = ResUtils.getDimen(getContext(), R.dimen.ch_chat_message_bubble_context_radius);
  protected final float cornerRadius = ResUtils.getDimen(getContext(), R.dimen.ch_chat_message_common_radius);

  public AbsMessageTextView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public AbsMessageTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AbsMessageTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * getLayoutId and onInit run inside the constructor, before subclass field initializers. A
   * subclass field assigned in onInit must have no initializer, or that initializer would
   * overwrite the value.
   */
  private void init(Context context) {
    View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    textMessage = view.findViewById(R.id.ch_textMessageHolder);
    textDelete = view.findViewById(R.id.ch_textMessageHolderDelete);
    onInit(view);
  }

  public void initViews() {
    setVisibility(GONE);
    // The null checks allow layouts that lack either id; setBlocks, setText, setDelete and
    // isDeleteMessage have no such check and need both views present.
    if (textMessage != null) {
      textMessage.setVisibility(GONE);
    }
    if (textDelete != null) {
      textDelete.setVisibility(GONE);
    }
  }

  /**
   * The deleted state is read back from visibility, so it is only meaningful after initViews and
   * then setDelete have run for the current message.
   */
  protected boolean isDeleteMessage() {
    return textDelete.getVisibility() == VISIBLE;
  }

  protected void onInit(View view) {

  }

  public void setBlocks(List<Block> blocks) {
    textMessage.setVisibility(VISIBLE);
    textMessage.setBlocks(blocks);
  }

  public void setDelete() {
    textDelete.setVisibility(VISIBLE);
  }

  public void setLinkButtonActionListener(OnActionButtonContentActionListener listener) {
    this.listener = listener;
  }

  public void setText(CharSequence text) {
    textMessage.setVisibility(VISIBLE);
    textMessage.setText(text);
  }

  public final void setTextColor(ColorSpec color) {
    textMessage.setTextColor(color);
  }

  public final void setTextLinkColor(ColorSpec color) {
    textMessage.setTextLinkColor(color);
  }

  abstract protected int getLayoutId();
}
