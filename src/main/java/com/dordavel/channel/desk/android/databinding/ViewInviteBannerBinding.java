/*
 * Wraps the invite banner layout, whose BorderLayout root has no bound children, so the binding
 * carries only the root view. inflate inflates the layout and hands it to bind, which checks for
 * null and casts it.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.custom.view.BorderLayout;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ViewInviteBannerBinding implements ViewBinding {
  @NonNull
  private final BorderLayout rootView;

  private ViewInviteBannerBinding(@NonNull BorderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInviteBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_invite_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInviteBannerBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path, so a null root is rejected here
    // explicitly with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewInviteBannerBinding((BorderLayout) rootView);
  }
}
