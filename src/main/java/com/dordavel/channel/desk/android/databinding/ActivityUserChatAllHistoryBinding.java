/*
 * Binds the all-history chat layout, whose root is a LoadWrapperLayout holding a RecyclerView, a
 * SwipeRefreshLayout and a SimpleEmptyView. inflate builds the tree from
 * LayoutIds.activity_user_chat_all_history and passes it to bind. The root itself also fills the
 * loadWrapper field, so only the three child views are searched for. A binding is returned only
 * when all three exist.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dordavel.channel.desk.android.custom.view.SimpleEmptyView;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityUserChatAllHistoryBinding implements ViewBinding {
  @NonNull
  private final LoadWrapperLayout rootView;

  /**
   * Always the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final LoadWrapperLayout loadWrapper;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SimpleEmptyView simpleEmptyView;

  private ActivityUserChatAllHistoryBinding(@NonNull LoadWrapperLayout rootView,
      @NonNull LoadWrapperLayout loadWrapper, @NonNull RecyclerView historyRecyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SimpleEmptyView simpleEmptyView) {
    this.rootView = rootView;
    this.loadWrapper = loadWrapper;
    this.historyRecyclerView = historyRecyclerView;
    this.refreshLayout = refreshLayout;
    this.simpleEmptyView = simpleEmptyView;
  }

  @Override
  @NonNull
  public LoadWrapperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChatAllHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChatAllHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_user_chat_all_history, parent, false);
    // A null parent with attachToParent set makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChatAllHistoryBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type throws ClassCastException
    // before any missing-ID check runs.
    LoadWrapperLayout loadWrapper = (LoadWrapperLayout) rootView;

    int id;
    // Each ID is recorded in id before searching, so breaking out leaves id pointing at the first
    // absent view among history_recycler_view, refresh_layout and simple_empty_view.
    missingId: {
      id = ViewIds.history_recycler_view;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.simple_empty_view;
      SimpleEmptyView simpleEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (simpleEmptyView == null) {
        break missingId;
      }

      // This cast cannot fail, because the same cast already succeeded on entry to bind.
      return new ActivityUserChatAllHistoryBinding((LoadWrapperLayout) rootView, loadWrapper,
          historyRecyclerView, refreshLayout, simpleEmptyView);
    }
    // Example: if refresh_layout is absent, the first check passes, id becomes refresh_layout, the
    // block is left, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
