/*
 * Wraps the view_option_item_controller layout, whose root is a LinearLayout, so callers get typed
 * access to it. Both inflate overloads build the layout and then go through bind. bind checks the
 * root and exposes it twice: once through getRoot() and once as the public controller field.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ViewOptionItemControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind passes the root for both fields, so no separate
   * child view plays this role.
   */
  @NonNull
  public final LinearLayout controller;

  private ViewOptionItemControllerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controller) {
    this.rootView = rootView;
    this.controller = controller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionItemControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionItemControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_option_item_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionItemControllerBinding bind(@NonNull View rootView) {
    // This check runs even though the parameter is annotated @NonNull. A null root therefore fails
    // here with the message rootView, not later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout controller = (LinearLayout) rootView;

    return new ViewOptionItemControllerBinding((LinearLayout) rootView, controller);
  }
}
