/*
 * Wraps a layout whose root is itself an AppCompatTextView, so binding involves no child lookups
 * and no missing-id error, and getRoot is the only view exposed.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderAssignToTeamNoticeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private HolderAssignToTeamNoticeBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAssignToTeamNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAssignToTeamNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.holder_assign_to_team_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAssignToTeamNoticeBinding bind(@NonNull View rootView) {
    // There is no child id to report here. A null rootView is rejected with a NullPointerException
    // whose message is "rootView", and a root of another view type makes the cast below throw
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderAssignToTeamNoticeBinding((AppCompatTextView) rootView);
  }
}
