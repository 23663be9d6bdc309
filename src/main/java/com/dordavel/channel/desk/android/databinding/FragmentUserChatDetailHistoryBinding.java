/*
 * Binds the user chat detail history fragment, whose root is a SwipeRefreshLayout holding two
 * Buttons, two LoadWrapperLayouts and two RecyclerViews. inflate builds the tree from
 * LayoutIds.fragment_user_chat_detail_history and calls bind. bind finds the six children by id in
 * declaration order and throws on the first absent one. It then takes the swipe refresh view from
 * the root itself, not from a lookup.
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

import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.custom.view.load_wrapper.LoadWrapperLayout;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class FragmentUserChatDetailHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LoadWrapperLayout firstLoadWrapperLayout;

  @NonNull
  public final LoadWrapperLayout secondLoadWrapperLayout;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * Points to the same object as rootView. It is public so callers can reach the refresh layout
   * even though rootView is private.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The first and last parameters receive the same instance from bind.
   */
  private FragmentUserChatDetailHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull LoadWrapperLayout firstLoadWrapperLayout,
      @NonNull LoadWrapperLayout secondLoadWrapperLayout,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLoadWrapperLayout = firstLoadWrapperLayout;
    this.secondLoadWrapperLayout = secondLoadWrapperLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserChatDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserChatDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent shapes layout params only; attachment depends solely on attachToParent
    // below.
    View root = inflater.inflate(LayoutIds.fragment_user_chat_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserChatDetailHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups fix which id is reported when more than one is missing. For example, if
    // history_second_load_wrapper and both recyclers are absent, the block exits at the second
    // load wrapper and only that id appears in the message.
    missingId: {
      id = ViewIds.history_first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.history_second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.history_first_load_wrapper;
      LoadWrapperLayout firstLoadWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLoadWrapperLayout == null) {
        break missingId;
      }

      id = ViewIds.history_second_load_wrapper;
      LoadWrapperLayout secondLoadWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLoadWrapperLayout == null) {
        break missingId;
      }

      id = ViewIds.history_first_recycler_view;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.history_second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      // The root is reused instead of being searched for, since findChildViewById looks only below
      // the root. This reference can therefore never be missing, but a root of another type throws
      // ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The same cast appears twice, so both the private root and the public swipeRefreshLayout
      // field reference one view.
      return new FragmentUserChatDetailHistoryBinding((SwipeRefreshLayout) rootView, firstButton,
          secondButton, firstLoadWrapperLayout, secondLoadWrapperLayout, firstRecyclerView,
          secondRecyclerView, swipeRefreshLayout);
    }
    // Reached only by a break from one of the six lookups, never from the root cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
