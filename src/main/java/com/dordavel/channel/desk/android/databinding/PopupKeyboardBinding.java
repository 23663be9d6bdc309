/*
 * Wraps a layout whose root is a LinearLayout with no children bound by id. bind only checks for
 * null and casts, and getRoot returns that same root.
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

public final class PopupKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupKeyboardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent supplies only LayoutParams. The view is added below
    // only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.popup_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKeyboardBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so a null root is the only failure this method checks for.
    // A root that is not a LinearLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupKeyboardBinding((LinearLayout) rootView);
  }
}
