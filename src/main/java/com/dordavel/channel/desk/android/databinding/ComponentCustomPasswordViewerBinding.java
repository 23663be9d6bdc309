/*
 * Binds the single password icon inside a FrameLayout-rooted layout to a typed field. inflate
 * delegates to bind, which needs only one lookup and so checks it directly instead of using a
 * labeled block.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentCustomPasswordViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the view with id password_icon.
   */
  @NonNull
  public final AppCompatImageView icon;

  private ComponentCustomPasswordViewerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCustomPasswordViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCustomPasswordViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent supplies only layout params. The root is attached
    // below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.component_custom_password_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCustomPasswordViewerBinding bind(@NonNull View rootView) {
    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, ViewIds.password_icon);
    if (icon == null) {
      // The resource name of password_icon goes into the message so the failing id is readable.
      // The cast of the root to FrameLayout comes only after this check.
      String missingId = rootView.getResources().getResourceName(ViewIds.password_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ComponentCustomPasswordViewerBinding((FrameLayout) rootView, icon);
  }
}
