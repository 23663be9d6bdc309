/*
 * Binds the thread detail layout, a CoordinatorLayout root holding a card view and a recycler
 * list, to typed fields. inflate builds the tree from the layout resource and calls bind, which
 * finds the card and list by id and throws naming the first one missing. The container layout is
 * not looked up but taken from the root, so containerLayout and getRoot() return the same object.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityThreadDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView threadList;

  @NonNull
  public final CoordinatorLayout containerLayout;

  /**
   * Private; bind passes the same object as rootView and containerLayout.
   */
  private ActivityThreadDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView threadList,
      @NonNull CoordinatorLayout containerLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.threadList = threadList;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand; with attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(LayoutIds.activity_thread_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked card view first, then the thread list; if both are missing the message names the
    // card view id.
    missingId: {
      id = ViewIds.thread_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.thread_list;
      RecyclerView threadList = ViewBindings.findChildViewById(rootView, id);
      if (threadList == null) {
        break missingId;
      }

      // The root view itself is also exposed as the container layout.
      CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;

      // The root is cast to CoordinatorLayout a second time here; both casts act on the same
      // object, so either both succeed or the first throws ClassCastException.
      return new ActivityThreadDetailBinding((CoordinatorLayout) rootView, cardView, threadList,
          containerLayout);
    }
    // id still holds the id of the failed lookup, never the root's, because the container is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
