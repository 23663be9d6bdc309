/*
 * Binds the icon button layout, a LinearLayout root with an icon image and a text label, to typed
 * fields. inflate inflates the layout detached, optionally adds it to the parent, then passes it
 * to bind. bind resolves icon before label and throws with the first missing id, so a returned
 * binding always holds both children and the root they were found under.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewIconButtonBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  private ViewIconButtonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes parent.addView throw NullPointerException, so
    // pass a parent whenever attaching.
    View root = inflater.inflate(LayoutIds.view_icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.icon_button_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_button_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewIconButtonBinding((LinearLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
