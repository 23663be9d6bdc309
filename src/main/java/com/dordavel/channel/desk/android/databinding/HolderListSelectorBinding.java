/*
 * Wraps a list-selector row whose root is a ListItemContainer and gives typed access to its icon
 * and tag children. Both inflate overloads build the holder_list_selector layout and end in bind.
 * bind can also be called on an existing view; it looks up each child by id and throws if one is
 * absent.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.component.mondrian.tag.Tag;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderListSelectorBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Tag tag;

  private HolderListSelectorBinding(@NonNull ListItemContainer rootView,
      @NonNull AppCompatImageView icon, @NonNull Tag tag) {
    this.rootView = rootView;
    this.icon = icon;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderListSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderListSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the call returns the row itself. Attaching happens separately below, and only when the
    // caller asks for it.
    View root = inflater.inflate(LayoutIds.holder_list_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderListSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order, icon then tag, so when both are absent the error names the
    // icon id.
    missingId: {
      id = ViewIds.list_selector_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.list_selector_tag;
      Tag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root must be a ListItemContainer; another root class throws ClassCastException here.
      return new HolderListSelectorBinding((ListItemContainer) rootView, icon, tag);
    }
    // getResourceName turns the stored numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
