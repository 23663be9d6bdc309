/*
 * Wraps the view_dialog_progress layout, whose FrameLayout root is exposed both through getRoot
 * and as contentLayout. No child ids are looked up, so bind fails only on a null or wrongly typed
 * root.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ViewDialogProgressBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This field always refers to the same object as rootView, because bind derives it from the
   * root.
   */
  public final FrameLayout contentLayout;

  private ViewDialogProgressBinding(FrameLayout rootView,
      FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewDialogProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDialogProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDialogProgressBinding bind(View rootView) {
    // With no id lookups there is no missing-view message, so a null root is reported by this
    // explicit check instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here, before the constructor
    // runs.
    FrameLayout contentLayout = (FrameLayout) rootView;

    return new ViewDialogProgressBinding((FrameLayout) rootView, contentLayout);
  }
}
