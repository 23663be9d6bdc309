/*
 * Binds the manager-chip item layout and exposes its icon and label as typed fields. inflate
 * creates the view tree and always hands it to bind. bind resolves children in a fixed order, icon
 * and then label, and either returns a fully populated binding or throws.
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

public final class ItemManagerChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  private ItemManagerChipBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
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
  public static ItemManagerChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. Only the explicit addView below attaches
    // it, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_manager_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerChipBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before it runs. Leaving the labeled block early therefore keeps
    // the id of the first missing child for the error message.
    int  id = ViewIds.manager_chip_icon;
    missingId: {
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.manager_chip_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Only after both lookups succeed is the root cast to LinearLayout and the binding built.
      // Partial bindings are never returned.
      return new ItemManagerChipBinding((LinearLayout) rootView, icon, label);
    }
    // getResourceName turns the numeric id into its resource name, so the message reads as a name
    // rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
