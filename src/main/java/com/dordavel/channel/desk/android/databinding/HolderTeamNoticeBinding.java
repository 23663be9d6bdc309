/*
 * Binds the holder_team_notice layout, whose entire content is a single AppCompatTextView root
 * with no child fields. inflate creates that view, bind only null-checks and casts it, and getRoot
 * is the sole accessor.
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

public final class HolderTeamNoticeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private HolderTeamNoticeBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTeamNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTeamNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below does the attaching when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.holder_team_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTeamNoticeBinding bind(@NonNull View rootView) {
    // Fails fast on a null root, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    return new HolderTeamNoticeBinding((AppCompatTextView) rootView);
  }
}
