/*
 * Binds the holder_template_divider layout, made of a single SmoothCornerLayout root with no child
 * fields. inflate produces the view and bind null-checks and casts it, so getRoot is all the
 * binding exposes.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.custom.view.smoothcorner.SmoothCornerLayout;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class HolderTemplateDividerBinding implements ViewBinding {
  @NonNull
  private final SmoothCornerLayout rootView;

  /**
   * Private, so every instance passes through the checks in bind.
   */
  private HolderTemplateDividerBinding(@NonNull SmoothCornerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SmoothCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTemplateDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTemplateDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is a separate step below that needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.holder_template_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTemplateDividerBinding bind(@NonNull View rootView) {
    // A null root stops here with a NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SmoothCornerLayout.
    return new HolderTemplateDividerBinding((SmoothCornerLayout) rootView);
  }
}
