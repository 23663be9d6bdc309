/*
 * Binds a manager-selector screen whose root is a FrameLayout holding a coordinator, an app bar, a
 * collapsing toolbar, a search field, filter and sort rows, a nested scroll view and two lists.
 * inflate builds the tree and hands it to bind. bind resolves every child by id, in a fixed order,
 * before it builds the object. Once built, every public field is set and points into the same tree
 * as getRoot. If any child is absent, bind throws and names the first absent id instead of
 * returning a partial binding.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordavel.channel.desk.android.custom.view.WatchedEditText;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class LayoutManagerSelectorCoordinatorBinding implements ViewBinding {
  /**
   * This is the object bind received, cast to FrameLayout. rootFrame refers to the same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final WatchedEditText etSearchInput;

  @NonNull
  public final CollapsingToolbarLayout framePlaceHolder;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * recyclerManagerList and recyclerSelectorList share one type. Only their ids and argument
   * positions keep them apart.
   */
  @NonNull
  public final RecyclerView recyclerManagerList;

  @NonNull
  public final RecyclerView recyclerSelectorList;

  /**
   * This field is not found by id; it is the root view itself.
   */
  @NonNull
  public final FrameLayout rootFrame;

  private LayoutManagerSelectorCoordinatorBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull WatchedEditText etSearchInput, @NonNull CollapsingToolbarLayout framePlaceHolder,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout layoutSort,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerManagerList,
      @NonNull RecyclerView recyclerSelectorList, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.etSearchInput = etSearchInput;
    this.framePlaceHolder = framePlaceHolder;
    this.layoutFilter = layoutFilter;
    this.layoutSort = layoutSort;
    this.nestedScrollView = nestedScrollView;
    this.recyclerManagerList = recyclerManagerList;
    this.recyclerSelectorList = recyclerSelectorList;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManagerSelectorCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManagerSelectorCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only shapes the LayoutParams. Attaching happens
    // explicitly below, and bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds.layout_manager_selector_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManagerSelectorCoordinatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the first view that
    // was null in this order.
    missingId: {
      id = ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = ViewIds.etSearchInput;
      WatchedEditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = ViewIds.framePlaceHolder;
      CollapsingToolbarLayout framePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (framePlaceHolder == null) {
        break missingId;
      }

      id = ViewIds.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = ViewIds.layoutSort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = ViewIds.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.recyclerManagerList;
      RecyclerView recyclerManagerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerManagerList == null) {
        break missingId;
      }

      // If this is the only absent view, the exception names ViewIds.recyclerSelectorList, because
      // every earlier lookup succeeded.
      id = ViewIds.recyclerSelectorList;
      RecyclerView recyclerSelectorList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectorList == null) {
        break missingId;
      }

      // The cast comes after all id lookups. A non-FrameLayout root that is missing a child
      // therefore reports the missing id rather than a ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // Arguments are positional. Swapping the two RecyclerView arguments would still compile but
      // would cross the lists.
      return new LayoutManagerSelectorCoordinatorBinding((FrameLayout) rootView, appBar,
          coordinator, etSearchInput, framePlaceHolder, layoutFilter, layoutSort, nestedScrollView,
          recyclerManagerList, recyclerSelectorList, rootFrame);
    }
    // getResourceName turns the numeric id into a package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
