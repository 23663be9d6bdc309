/*
 * Wraps the clip file fragment layout: a FrameLayout root holding a RecyclerView and a
 * SimpleEmptyView. inflate builds the tree from LayoutIds.fragment_chat_clip_file and passes it to
 * bind. bind looks up the recycler and then the empty view, and throws naming the first one
 * absent.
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

import com.dordavel.channel.desk.android.custom.view.SimpleEmptyView;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentChatClipFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleEmptyView emptyView;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every view.
   */
  private FragmentChatClipFileBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SimpleEmptyView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatClipFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatClipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params without attaching. The optional
    // addView below then makes the result match an attached inflate.
    View root = inflater.inflate(LayoutIds.fragment_chat_clip_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatClipFileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. If the recycler is missing, id is
    // ViewIds.clip_file_recycler_view and the empty view is never searched.
    missingId: {
      id = ViewIds.clip_file_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.clip_file_empty_view;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException at this cast once
      // both children are found.
      return new FragmentChatClipFileBinding((FrameLayout) rootView, recyclerView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
