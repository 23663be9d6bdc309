/*
 * Base holder for every message row, owning the date divider, the header and tail padding views,
 * and an optional subscription that is dropped on each full bind and on recycling.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.text.format.DateFormat;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageRenderOptions;
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import rx.Subscription;

import io.channel.plugin.android.feature.chat.enumerate.TimeVisibility;
import io.channel.plugin.android.store.SettingsStore;
import io.channel.plugin.android.util.TimeUtils;
import io.channel.plugin.android.view.base.ChView;

/**
 * 기존의 메세지를 보여주는 기본 화면을 가지고 있는 클래스입니다
 * 여기서 필요한 공통 기능들을 가져야 합니다.
 */
public abstract class AbsMessageHolder extends BaseViewHolder {

  private final static Long cutOff = Long.valueOf(60 * 60 * 24 * 1000); // 1 day (ms)

  private final ChTextView textDate;
  protected final ChView viewHeader;
  protected final ChView viewTail;

  /**
   * Unsubscribed and nulled whenever the row is fully rebound or recycled, so nothing tied to
   * earlier content outlives it.
   */
  private Subscription subscription;

  AbsMessageHolder(View itemView) {
    super(itemView);
    viewHeader = itemView.findViewById(R.id.ch_viewMessageHolderHeaderPadding);
    viewTail = itemView.findViewById(R.id.ch_viewMessageHolderTailPadding);
    textDate = itemView.findViewById(R.id.ch_textMessageHolderDate);
  }

  private void clearSubscription() {
    // Skips unsubscribe when the subscription has already ended, but always clears the reference.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    this.subscription = null;
  }

  public void bind(Long createdAt, MessageRenderOptions options, boolean isSkipCommon) {
    if (textDate != null) {
      // The date divider shows only when the options ask for it and createdAt is known; it is
      // updated even when isSkipCommon is true.
      if (options.getTimeVisibility() == TimeVisibility.VISIBLE && createdAt != null) {
        textDate.setVisibility(View.VISIBLE);

        Language language = SettingsStore.get().getLanguage().get();
        textDate.setText(
            TimeUtils.formatDatetime(
                itemView.getContext(),
                createdAt,
                language,
                DateFormat.is24HourFormat(itemView.getContext())));
      } else {
        textDate.setVisibility(View.GONE);
      }
    }

    if (isSkipCommon) {
      return;
    }

    clearSubscription();

    // Header padding appears only at the head of a run, and tail padding only at its tail.
    Views.setVisibility(viewHeader, options.isHeadOfContext());
    Views.setVisibility(viewTail, options.isTailOfContext());
  }

  @Override
  protected void onRecycled() {
    super.onRecycled();
    clearSubscription();
  }

}
