/*
 * Binds the view_smooth_corner_layout layout, whose root is a SmoothCornerInnerView holding a
 * FrameLayout. bind finds the frame by id and exposes it as layout. It exposes the root twice,
 * through getRoot() and as content. inflate only builds the tree and defers to bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.custom.view.smoothcorner.SmoothCornerInnerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewSmoothCornerLayoutBinding implements ViewBinding {
  @NonNull
  private final SmoothCornerInnerView rootView;

  @NonNull
  public final FrameLayout layout;

  /**
   * This is always the same object as rootView.
   */
  @NonNull
  public final SmoothCornerInnerView content;

  private ViewSmoothCornerLayoutBinding(@NonNull SmoothCornerInnerView rootView,
      @NonNull FrameLayout layout, @NonNull SmoothCornerInnerView content) {
    this.rootView = rootView;
    this.layout = layout;
    this.content = content;
  }

  @Override
  @NonNull
  public SmoothCornerInnerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmoothCornerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmoothCornerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_smooth_corner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmoothCornerLayoutBinding bind(@NonNull View rootView) {
    // Breaking out leaves `id` holding the first view id that was not found.
    int id;
    missingId: {
      // The frame is the only view searched for. It must sit below the root, because
      // findChildViewById does not match the root itself.
      id = ViewIds.smooth_corner_frame;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // content is cast rather than looked up because the root is the content view. A root of
      // another type throws ClassCastException here, after layout was already found.
      SmoothCornerInnerView content = (SmoothCornerInnerView) rootView;

      return new ViewSmoothCornerLayoutBinding((SmoothCornerInnerView) rootView, layout, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
