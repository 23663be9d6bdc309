/*
 * Binds the manager-management layout: a LinearLayout root holding a LoadWrapperLayout, a
 * RecyclerView and a SearchView. The inflate overloads build the tree and pass its root to bind.
 * bind finds the three children by id in that order and returns a binding with all of them, or
 * throws naming the first id missing. Callers use the binding's public fields and reach the root
 * through getRoot.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.desk.android.custom.view.SearchView;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityManagerManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadWrapperLayout loadWrapperLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  private ActivityManagerManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LoadWrapperLayout loadWrapperLayout, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.loadWrapperLayout = loadWrapperLayout;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_manager_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerManagementBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in the order load wrapper, recycler view, search view, so only the first absent
    // view is reported even when several are missing.
    missingId: {
      id = ViewIds.management_load_wrapper;
      LoadWrapperLayout loadWrapperLayout =
          (LoadWrapperLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadWrapperLayout == null) {
        break missingId;
      }

      id = ViewIds.management_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.management_search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityManagerManagementBinding((LinearLayout) rootView, loadWrapperLayout,
          recyclerView, searchView);
    }
    // For example, with the load wrapper and recycler view present but no search view, id is
    // management_search_view, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
