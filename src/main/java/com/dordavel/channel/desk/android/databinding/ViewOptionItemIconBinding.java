/*
 * Binds the view_option_item_icon layout: a FrameLayout root holding a ListItemContainer, a
 * leading icon, a trailing icon and a text label. Either inflate overload builds the tree and
 * calls bind. bind requires all four children and returns a binding whose public fields point
 * straight at them. Nothing is cached; each call produces a new binding for the given root.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewOptionItemIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListItemContainer container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final AppCompatTextView label;

  private ViewOptionItemIconBinding(@NonNull FrameLayout rootView,
      @NonNull ListItemContainer container, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView trailingIcon, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.trailingIcon = trailingIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOptionItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params without
    // attaching the view. addView afterwards attaches it when requested. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.view_option_item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionItemIconBinding bind(@NonNull View rootView) {
    // Breaking out leaves `id` holding the first view id that was not found.
    int id;
    // Checks run in the order container, icon, trailing icon, label. A layout lacking both icons
    // reports icon_item_icon, the first one tried.
    missingId: {
      id = ViewIds.icon_item_container;
      ListItemContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.icon_item_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.icon_item_trailing_icon;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ViewIds.icon_item_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child was found. A wrongly typed root
      // with all children present therefore throws ClassCastException rather than the missing-view
      // error.
      return new ViewOptionItemIconBinding((FrameLayout) rootView, container, icon, trailingIcon,
          label);
    }
    // The message names the first absent id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
