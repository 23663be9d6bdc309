/*
 * Holds the views of the recent-chats layout: a FrameLayout root with a required RecyclerView and
 * a required SimpleEmptyView. The inflate overloads hand the new tree to bind, which finds both
 * children by id and either returns the binding or throws naming the missing id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.R;
import com.dordavel.channel.desk.android.custom.view.SimpleEmptyView;

public final class ActivityRecentChatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleEmptyView emptyRecentChat;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameters take emptyRecentChat before recyclerView, the reverse of the lookup order in
   * bind. The two types differ, so swapping the arguments would not compile.
   */
  private ActivityRecentChatsBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleEmptyView emptyRecentChat, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyRecentChat = emptyRecentChat;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recent_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentChatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // recyclerView is checked first, so if both children are missing the message names
    // recyclerView, not empty_recent_chat.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_recent_chat;
      SimpleEmptyView emptyRecentChat = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecentChat == null) {
        break missingId;
      }

      // The cast applies only to the root. A root of another type throws ClassCastException here,
      // not the NullPointerException below.
      return new ActivityRecentChatsBinding((FrameLayout) rootView, emptyRecentChat, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
