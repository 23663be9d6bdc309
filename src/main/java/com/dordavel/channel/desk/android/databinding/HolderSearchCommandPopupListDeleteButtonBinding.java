/*
 * Wraps holder_search_command_popup_list_delete_button, a LinearLayout root holding an icon and a
 * label. bind looks up the two children by ID and reuses the root as container, so container and
 * getRoot() are one object.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderSearchCommandPopupListDeleteButtonBinding implements ViewBinding {
  public final LinearLayout container;

  public final AppCompatImageView icon;

  public final AppCompatTextView label;

  private final LinearLayout root;

  /**
   * Parameters run root, icon, container, label, which differs from the field declaration order.
   * Callers must follow this order, not the declarations.
   */
  private HolderSearchCommandPopupListDeleteButtonBinding(LinearLayout rootView,
      AppCompatImageView icon, LinearLayout container,
      AppCompatTextView label) {
    this.root = rootView;
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static HolderSearchCommandPopupListDeleteButtonBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderSearchCommandPopupListDeleteButtonBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets it supply layout parameters while attachment happens
    // explicitly below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.holder_search_command_popup_list_delete_button, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderSearchCommandPopupListDeleteButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.search_command_popup_delete_button_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is cast from the root rather than looked up, so it can never be the missing
      // view. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.search_command_popup_delete_button_label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new HolderSearchCommandPopupListDeleteButtonBinding((LinearLayout) rootView, icon,
          container, label);
    }
    // If the icon is present but the label is not, id still holds the label's ID here, so the
    // message names search_command_popup_delete_button_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
