/*
 * Holds the views of the follower-selection layout: a LinearLayout root with a FlexboxLayout, a
 * RecyclerView, a MaxHeightScrollView, a SectionGroup and a TextField, all found by id.
 * followerSelectedContent is the one field that is not looked up. bind takes it from the root, so
 * it and getRoot() return the same LinearLayout. Inflation always ends in bind, which throws
 * naming the first missing id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dordavel.channel.desk.android.R;
import com.dordavel.channel.desk.android.component.custom.max_height_scroll_view.MaxHeightScrollView;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;

public final class ActivitySelectFollowersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionGroup followerListGroup;

  @NonNull
  public final MaxHeightScrollView followerSelectedContainer;

  /**
   * This is the same object as rootView, so changing its children or its visibility changes the
   * whole layout root.
   */
  @NonNull
  public final LinearLayout followerSelectedContent;

  @NonNull
  public final FlexboxLayout followerSelectedLayout;

  @NonNull
  public final TextField followerSelectedSearchInput;

  @NonNull
  public final RecyclerView followersRecyclerView;

  private ActivitySelectFollowersBinding(@NonNull LinearLayout rootView,
      @NonNull SectionGroup followerListGroup,
      @NonNull MaxHeightScrollView followerSelectedContainer,
      @NonNull LinearLayout followerSelectedContent, @NonNull FlexboxLayout followerSelectedLayout,
      @NonNull TextField followerSelectedSearchInput, @NonNull RecyclerView followersRecyclerView) {
    this.rootView = rootView;
    this.followerListGroup = followerListGroup;
    this.followerSelectedContainer = followerSelectedContainer;
    this.followerSelectedContent = followerSelectedContent;
    this.followerSelectedLayout = followerSelectedLayout;
    this.followerSelectedSearchInput = followerSelectedSearchInput;
    this.followersRecyclerView = followersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attaching set to false, so the parent only supplies layout
   * parameters, and attaching is then done by addView. If parent is null while attachToParent is
   * true, the call fails at that addView.
   */
  @NonNull
  public static ActivitySelectFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFollowersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in this order: follower_selected_layout, followers_recycler_view,
    // follower_selected_container, follower_list_group, follower_selected_search_input. This order
    // differs from the constructor's parameter order and decides which id is named when several
    // views are missing.
    missingId: {
      id = R.id.follower_selected_layout;
      FlexboxLayout followerSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (followerSelectedLayout == null) {
        break missingId;
      }

      id = R.id.followers_recycler_view;
      RecyclerView followersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (followersRecyclerView == null) {
        break missingId;
      }

      // This cast does not change id. If the root is not a LinearLayout, it throws
      // ClassCastException here, after two lookups have succeeded and before the other three run.
      LinearLayout followerSelectedContent = (LinearLayout) rootView;

      id = R.id.follower_selected_container;
      MaxHeightScrollView followerSelectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (followerSelectedContainer == null) {
        break missingId;
      }

      id = R.id.follower_list_group;
      SectionGroup followerListGroup = ViewBindings.findChildViewById(rootView, id);
      if (followerListGroup == null) {
        break missingId;
      }

      id = R.id.follower_selected_search_input;
      TextField followerSelectedSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (followerSelectedSearchInput == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order rather than the lookup order. Both the
      // first argument and followerSelectedContent are rootView.
      return new ActivitySelectFollowersBinding((LinearLayout) rootView, followerListGroup,
          followerSelectedContainer, followerSelectedContent, followerSelectedLayout,
          followerSelectedSearchInput, followersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
