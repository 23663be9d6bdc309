/*
 * Holds the views of the reset-password layout: a LinearLayout root with one required
 * WatchedEditText, found by the id passwordCheckContent. Both inflate overloads end in bind. bind
 * returns the binding if that child is found and otherwise throws a NullPointerException naming
 * the missing id.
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

import com.dordavel.channel.desk.android.R;
import com.dordavel.channel.desk.android.custom.view.WatchedEditText;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WatchedEditText passwordCheckContent;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull WatchedEditText passwordCheckContent) {
    this.rootView = rootView;
    this.passwordCheckContent = passwordCheckContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attaching set to false, so the parent only supplies layout
   * parameters, and attaching is then done by addView. If parent is null while attachToParent is
   * true, the call fails at that addView.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // Even with a single lookup, the labeled block sends the failure to the shared error code
    // below. This keeps the message the same as in layouts with many children.
    missingId: {
      id = R.id.passwordCheckContent;
      WatchedEditText passwordCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (passwordCheckContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, passwordCheckContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
