/*
 * Binds the view_simple_empty layout, a LinearLayout root with an icon and a message text view.
 * bind looks up the icon and message by id and reuses the root itself as the container field. The
 * binding therefore has three public fields but makes only two lookups.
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

public final class ViewSimpleEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * This is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView message;

  private ViewSimpleEmptyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout container, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_simple_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleEmptyBinding bind(@NonNull View rootView) {
    // Breaking out leaves `id` holding the first view id that was not found.
    int id;
    missingId: {
      id = ViewIds.simple_empty_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // container is taken from the root by cast rather than by id, because findChildViewById
      // searches only the root's children and their descendants and would not return the root. The
      // cast runs before message is looked up. A non-LinearLayout root with the icon present
      // therefore throws ClassCastException, even if the message is also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.simple_empty_message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewSimpleEmptyBinding((LinearLayout) rootView, icon, container, message);
    }
    // The id reaches this line only through a break, so it is always either simple_empty_icon or
    // simple_empty_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
