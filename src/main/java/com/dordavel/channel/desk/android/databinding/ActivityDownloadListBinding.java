/*
 * Binds the download-list layout, a FrameLayout root holding a recycler view and an empty-state
 * view. inflate builds the view tree and passes its root to bind. bind looks up the recycler view
 * first, then the empty view. It throws NullPointerException naming the first id that is missing
 * and otherwise returns a binding with both.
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

public final class ActivityDownloadListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDownloadListBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleEmptyView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params, and
    // the addView below performs any attach, failing with a null parent.
    View root = inflater.inflate(LayoutIds.activity_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The recycler view is checked first. If both views are missing, the message names
      // download_list_recycler_view.
      id = ViewIds.download_list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.download_list_empty_view;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The constructor takes emptyView before recyclerView, the reverse of the lookup order. The
      // distinct types keep a swapped argument from compiling.
      return new ActivityDownloadListBinding((FrameLayout) rootView, emptyView, recyclerView);
    }
    // getResourceName resolves the failing id through the root's resources to build a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
