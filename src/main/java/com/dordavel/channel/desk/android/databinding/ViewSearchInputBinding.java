/*
 * Binds the view_search_input layout: a LinearLayout root holding one ChEditText. Callers inflate
 * through either overload, which delegates to bind. bind requires the edit text to be present and
 * exposes it as input.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.custom.view.ChEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewSearchInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChEditText input;

  private ViewSearchInputBinding(@NonNull LinearLayout rootView, @NonNull ChEditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This follows the same inflate pattern: inflate without attaching, then addView when
    // attachToParent is true. That is valid only with a non-null parent.
    View root = inflater.inflate(LayoutIds.view_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchInputBinding bind(@NonNull View rootView) {
    // Breaking out leaves `id` holding the first view id that was not found.
    int id;
    // search_input_text is the only id checked. A view with that id but another type throws
    // ClassCastException at the assignment, instead of the missing-view error.
    missingId: {
      id = ViewIds.search_input_text;
      ChEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. input is a separate view found beneath it, not the root
      // itself.
      return new ViewSearchInputBinding((LinearLayout) rootView, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
