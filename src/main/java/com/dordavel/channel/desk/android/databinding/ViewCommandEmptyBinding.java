/*
 * Wraps the view_command_empty layout, whose LinearLayout root has no child references kept.
 * inflate builds the tree and optionally attaches it, and bind only validates and casts the root.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ViewCommandEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ViewCommandEmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCommandEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCommandEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is used for attachment only when attachToParent
    // is true, in which case it must be non-null.
    View root = inflater.inflate(LayoutIds.view_command_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCommandEmptyBinding bind(View rootView) {
    // No ids are looked up, so the only failure checked is a null root, reported with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCommandEmptyBinding((LinearLayout) rootView);
  }
}
