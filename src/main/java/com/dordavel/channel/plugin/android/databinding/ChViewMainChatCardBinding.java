/*
 * The lounge's main chat card: the chat's preview, the message input button and the row of the
 * chat's operating status.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView;
import io.channel.plugin.android.feature.lounge.screens.home.view.MessageInputButton;
import io.channel.plugin.android.presentation.common.message.view.ChatMessageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

/**
 * Binding for the main chat card layout: bind finds its three child views and exposes them as
 * public final fields, each non-null once construction succeeds.
 */
public final class ChViewMainChatCardBinding implements ViewBinding {
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final ChatMessageView chViewMainChat;

  @NonNull
  public final MessageInputButton chButtonMessageInputView;

  @NonNull
  public final ManagerWorkingStateView chViewMainChatManagerWorkingState;

  private ChViewMainChatCardBinding(@NonNull ChLinearLayout rootView, @NonNull ChatMessageView chViewMainChat, @NonNull MessageInputButton chButtonMessageInputView, @NonNull ManagerWorkingStateView chViewMainChatManagerWorkingState) {
    this.rootView = rootView;
    this.chViewMainChat = chViewMainChat;
    this.chButtonMessageInputView = chButtonMessageInputView;
    this.chViewMainChatManagerWorkingState = chViewMainChatManagerWorkingState;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewMainChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewMainChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the card's own root; a given
    // parent still supplies layout parameters, and when asked the card is then added as that
    // parent's last child.
    View root = inflater.inflate(R.layout.ch_view_main_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewMainChatCardBinding bind(@NonNull View rootView) {
    int id;
    // If any of the three lookups returns null, control jumps out here with id still set to that
    // view's ID.
    missingId: {
      id = R.id.ch_viewMainChat;
      ChatMessageView chViewMainChat = ViewBindings.findChildViewById(rootView, id);
      if (chViewMainChat == null) {
        break missingId;
      }

      id = R.id.ch_buttonMessageInputView;
      MessageInputButton chButtonMessageInputView = ViewBindings.findChildViewById(rootView, id);
      if (chButtonMessageInputView == null) {
        break missingId;
      }

      id = R.id.ch_viewMainChatManagerWorkingState;
      ManagerWorkingStateView chViewMainChatManagerWorkingState = ViewBindings.findChildViewById(rootView, id);
      if (chViewMainChatManagerWorkingState == null) {
        break missingId;
      }

      // Reached only after all three views were found; throws ClassCastException if the root is
      // not a ChLinearLayout.
      return new ChViewMainChatCardBinding((ChLinearLayout) rootView, chViewMainChat, chButtonMessageInputView, chViewMainChatManagerWorkingState);
    }
    // getResourceName gives the ID's package:type/name form for the message, e.g. a name ending in
    // id/ch_viewMainChat; the exception is a NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
