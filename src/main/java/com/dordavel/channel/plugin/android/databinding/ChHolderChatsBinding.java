/*
 * A row of the lounge's chat list: one chat's message preview.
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

import io.channel.plugin.android.presentation.common.message.view.ChatMessageView;
import io.channel.plugin.android.view.base.ChFrameLayout;

/**
 * Wraps the inflated layout for one row of the lounge chat list, keeping its frame root and the
 * message view inside it. Inflate builds the row and passes the root to bind. Bind returns the
 * binding only when the message view is found, and otherwise throws naming its id.
 */
public final class ChHolderChatsBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChatMessageView chViewChats;

  private ChHolderChatsBinding(@NonNull ChFrameLayout rootView, @NonNull ChatMessageView chViewChats) {
    this.rootView = rootView;
    this.chViewChats = chViewChats;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChHolderChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChHolderChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the parent only gives layout params. An adapter normally
    // passes false here and leaves attaching to the list. A parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ch_holder_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChHolderChatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so when the method throws, the message always names this id.
      id = R.id.ch_viewChats;
      ChatMessageView chViewChats = ViewBindings.findChildViewById(rootView, id);
      if (chViewChats == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the row's root is not a ChFrameLayout.
      return new ChHolderChatsBinding((ChFrameLayout) rootView, chViewChats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
