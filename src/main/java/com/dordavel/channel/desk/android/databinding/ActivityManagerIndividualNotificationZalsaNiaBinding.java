/*
 * Binds the individual-notification team-chats layout, whose root is itself a RecyclerView.
 * Inflation feeds the new tree to bind, which rejects a null root and builds the binding without
 * any child lookups.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ActivityManagerIndividualNotificationZalsaNiaBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityManagerIndividualNotificationZalsaNiaBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerIndividualNotificationZalsaNiaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerIndividualNotificationZalsaNiaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_manager_individual_notification_team_chats,
        parent, false);
    // Passing true for attachToParent requires a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerIndividualNotificationZalsaNiaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root view fills both fields, so recyclerView and getRoot() return one object. A
    // root that is not a RecyclerView fails here with ClassCastException.
    return new ActivityManagerIndividualNotificationZalsaNiaBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
