/*
 * Same shape as the clip file binding, but over LayoutIds.fragment_chat_clip_web_page: a
 * FrameLayout root with a RecyclerView and a SimpleEmptyView. Callers inflate or bind, and bind
 * checks both children before the private constructor runs.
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

public final class FragmentChatClipWebPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleEmptyView emptyView;

  private FragmentChatClipWebPageBinding(@NonNull FrameLayout rootView,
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
  public static FragmentChatClipWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with a null parent and false for attachment, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatClipWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached even when a parent is given. Only attachToParent decides
    // whether addView runs.
    View root = inflater.inflate(LayoutIds.fragment_chat_clip_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatClipWebPageBinding bind(@NonNull View rootView) {
    int id;
    // id carries the current lookup out of the labeled block. If the recycler is found and
    // clip_web_page_empty_view is not, the exception message names clip_web_page_empty_view.
    missingId: {
      id = ViewIds.clip_web_page_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.clip_web_page_empty_view;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only when both lookups returned views, so the constructor's non-null fields hold.
      return new FragmentChatClipWebPageBinding((FrameLayout) rootView, recyclerView, emptyView);
    }
    // The lookup of the id's resource name happens only on failure, so a successful bind never
    // touches the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
