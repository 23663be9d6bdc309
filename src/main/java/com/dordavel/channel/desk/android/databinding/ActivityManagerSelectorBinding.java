/*
 * Gives typed access to the views of the activity_manager_selector layout, whose root is a
 * FrameLayout. inflate builds the tree and passes its root to bind. bind requires a button, a
 * linear layout and a ManagerSelectorCoordinatorLayout under that root, fills the final fields,
 * and fails with a NullPointerException naming the first ID it could not find.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.feature.common.manager_selector.layout.ManagerSelectorCoordinatorLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityManagerSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ManagerSelectorCoordinatorLayout coordinatorLayout;

  private ActivityManagerSelectorBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull LinearLayout linearLayout,
      @NonNull ManagerSelectorCoordinatorLayout coordinatorLayout) {
    this.root = rootView;
    this.button = button;
    this.linearLayout = linearLayout;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManagerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's root, which is what bind must
    // receive even when a parent is given.
    View root = inflater.inflate(LayoutIds.activity_manager_selector, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // Lookups run button, then linearLayout, then coordinatorLayout; if several are absent only
      // the first in this order is named.
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.coordinatorLayout;
      // The declared type fixes the type the lookup returns, so a view with this ID of another
      // class fails with ClassCastException rather than the missing-ID error.
      ManagerSelectorCoordinatorLayout coordinatorLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after all lookups, so a root of another type passes the
      // child checks and only then fails with ClassCastException.
      return new ActivityManagerSelectorBinding((FrameLayout) rootView, button, linearLayout,
          coordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
