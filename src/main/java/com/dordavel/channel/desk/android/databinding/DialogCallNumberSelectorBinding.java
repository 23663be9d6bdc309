/*
 * Binds a layout whose root is a LinearLayout holding one required child list layout. inflate
 * builds the tree detached, adds it to the parent only on request, and passes it to bind. bind
 * finds the list child by ID and throws if it is absent.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogCallNumberSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  private DialogCallNumberSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallNumberSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallNumberSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added with parent.addView.
    View root = inflater.inflate(LayoutIds.dialog_call_number_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallNumberSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.call_number_list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root of the wrong type surfaces as
      // ClassCastException here rather than as a missing-ID error.
      return new DialogCallNumberSelectorBinding((LinearLayout) rootView, listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
