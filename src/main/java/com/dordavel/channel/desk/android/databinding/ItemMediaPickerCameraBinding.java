/*
 * Binds the media-picker camera item layout. The binding exposes no child views, only the root
 * FrameLayout through getRoot. inflate creates the view and, if asked, attaches it to the parent
 * before bind wraps it.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ItemMediaPickerCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemMediaPickerCameraBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPickerCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPickerCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means a null parent is fine
    // only while attachToParent is false.
    View root = inflater.inflate(LayoutIds.item_media_picker_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPickerCameraBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast below and produce a binding holding null, so the
    // null case is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ItemMediaPickerCameraBinding((FrameLayout) rootView);
  }
}
