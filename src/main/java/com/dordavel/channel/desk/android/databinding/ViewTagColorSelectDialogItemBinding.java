/*
 * Binds the view_tag_color_select_dialog_item layout, whose root is a ListItemContainer holding a
 * color icon and a Tag component. inflate produces the view tree and calls bind. bind needs both
 * children, checking the icon first, and returns a binding that exposes them as colorIcon and tag.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import io.channel.bezier.component.Tag;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewTagColorSelectDialogItemBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  @NonNull
  public final AppCompatImageView colorIcon;

  @NonNull
  public final Tag tag;

  private ViewTagColorSelectDialogItemBinding(@NonNull ListItemContainer rootView,
      @NonNull AppCompatImageView colorIcon, @NonNull Tag tag) {
    this.rootView = rootView;
    this.colorIcon = colorIcon;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagColorSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagColorSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only supplying layout params. addView attaches
    // it when requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_tag_color_select_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagColorSelectDialogItemBinding bind(@NonNull View rootView) {
    // Breaking out leaves `id` holding the first view id that was not found.
    int id;
    // If both children are absent, the exception names tag_color_icon, because that lookup runs
    // first and breaks out.
    missingId: {
      id = ViewIds.tag_color_icon;
      AppCompatImageView colorIcon = ViewBindings.findChildViewById(rootView, id);
      if (colorIcon == null) {
        break missingId;
      }

      id = ViewIds.tag_color_tag;
      Tag tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root must be a ListItemContainer. Otherwise the cast throws ClassCastException, after
      // both children were already found.
      return new ViewTagColorSelectDialogItemBinding((ListItemContainer) rootView, colorIcon, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
