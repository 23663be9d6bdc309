/*
 * Binds the view_profile_button layout, a LinearLayout root with an icon, a CardView and a label
 * text view. inflate creates the view and passes it to bind. bind finds the three children by id
 * and throws a NullPointerException naming the first one it cannot find.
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
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewProfileButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView label;

  private ViewProfileButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull CardView card, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView attaches the root to
    // parent, which must then be non-null.
    View root = inflater.inflate(LayoutIds.view_profile_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileButtonBinding bind(@NonNull View rootView) {
    // Breaking out leaves `id` holding the first view id that was not found.
    int id;
    // Children are checked in the order icon, card, label. If several are absent, only the
    // earliest in that order is reported. The later ones surface one at a time on subsequent
    // binds.
    missingId: {
      id = ViewIds.profile_button_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.profile_button_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.profile_button_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ViewProfileButtonBinding((LinearLayout) rootView, icon, card, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
