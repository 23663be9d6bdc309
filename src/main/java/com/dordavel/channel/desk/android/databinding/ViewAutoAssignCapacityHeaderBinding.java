/*
 * Binds a header layout whose LinearLayout root holds two text views. inflate builds the tree and
 * hands the root to bind. bind looks up textView and then textViewTitle by id and stores them. If
 * either is absent, bind throws with the first absent id, so a binding always has both.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewAutoAssignCapacityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and textViewTitle share the type AppCompatTextView, so only their ids distinguish
   * them.
   */
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private ViewAutoAssignCapacityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.textView = textView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoAssignCapacityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoAssignCapacityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only shapes LayoutParams. Attaching is done below on
    // request.
    View root = inflater.inflate(LayoutIds.view_auto_assign_capacity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoAssignCapacityHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search. If both text views are absent, the message names textView,
    // because it is checked first.
    missingId: {
      id = ViewIds.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Both text views are AppCompatTextView, so swapping the arguments would compile but would
      // cross the fields.
      return new ViewAutoAssignCapacityHeaderBinding((LinearLayout) rootView, textView,
          textViewTitle);
    }
    // The id is converted to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
