/*
 * Binds a layout rooted at a LoadWrapperLayout that contains a recycler view, a swipe refresh
 * layout and an empty view, exposing them and the root as final fields. inflate creates the tree
 * unattached and calls bind, which first casts the root and then looks up the three children by
 * id. A miss stops the lookups and throws with the missing id's resource name, so a returned
 * binding always has every field set.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.custom.view.SimpleEmptyView;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityPostLogAllHistoryBinding implements ViewBinding {
  @NonNull
  private final LoadWrapperLayout rootView;

  /**
   * Same object as the root that getRoot returns; it is not looked up by id.
   */
  @NonNull
  public final LoadWrapperLayout loadWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SimpleEmptyView emptyView;

  private ActivityPostLogAllHistoryBinding(@NonNull LoadWrapperLayout rootView,
      @NonNull LoadWrapperLayout loadWrapper, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull SimpleEmptyView emptyView) {
    this.rootView = rootView;
    this.loadWrapper = loadWrapper;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LoadWrapperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostLogAllHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostLogAllHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the LoadWrapperLayout root itself; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.activityPostLogAllHistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostLogAllHistoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      // This cast runs before any id is assigned and is not a lookup, so a wrong root type throws
      // ClassCastException here rather than reaching the missing-view message.
      LoadWrapperLayout loadWrapper = (LoadWrapperLayout) rootView;

      id = ViewIds.postLogAllHistoryList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked only after the list was found, so a layout missing both views reports
      // postLogAllHistoryList.
      id = ViewIds.postLogAllHistoryRefresh;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.postLogAllHistoryEmpty;
      SimpleEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as loadWrapper, because both fields refer to the
      // same view.
      return new ActivityPostLogAllHistoryBinding((LoadWrapperLayout) rootView, loadWrapper,
          recyclerView, swipeRefreshLayout, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
