/*
 * Binds the holder_team layout, whose root is itself a DescriptionActionItemView, so no child
 * lookup is needed. The inflate overloads create that root and hand it to bind, which null-checks
 * it and casts it.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.custom.action_item.DescriptionActionItemView;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderTeamBinding implements ViewBinding {
  @NonNull
  private final DescriptionActionItemView rootView;

  /**
   * Holds the same object as rootView, because bind passes the one cast view for both.
   */
  @NonNull
  public final DescriptionActionItemView actionItem;

  private HolderTeamBinding(@NonNull DescriptionActionItemView rootView,
      @NonNull DescriptionActionItemView actionItem) {
    this.rootView = rootView;
    this.actionItem = actionItem;
  }

  @Override
  @NonNull
  public DescriptionActionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.holder_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTeamBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException named after the parameter, before any cast
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    DescriptionActionItemView actionItem = (DescriptionActionItemView) rootView;

    return new HolderTeamBinding((DescriptionActionItemView) rootView, actionItem);
  }
}
