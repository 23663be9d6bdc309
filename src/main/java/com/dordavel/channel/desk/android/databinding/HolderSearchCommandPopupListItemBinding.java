/*
 * Wraps holder_search_command_popup_list_item, a LinearLayout root with a leading icon, a label
 * and a trailing icon. inflate builds and optionally attaches the tree. bind looks up the three
 * children by ID and throws on the first one missing, so a returned binding always has every child
 * set.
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

public final class HolderSearchCommandPopupListItemBinding implements ViewBinding {
  public final LinearLayout content;

  public final AppCompatImageView leadingIcon;

  public final AppCompatTextView label;

  public final AppCompatImageView trailingIcon;

  private final LinearLayout root;

  /**
   * The parameter order is root, leadingIcon, trailingIcon, content, label, which differs from the
   * field order. bind passes its arguments in this order.
   */
  private HolderSearchCommandPopupListItemBinding(LinearLayout rootView,
      AppCompatImageView leadingIcon, AppCompatImageView trailingIcon,
      LinearLayout content, AppCompatTextView label) {
    this.root = rootView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.content = content;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static HolderSearchCommandPopupListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderSearchCommandPopupListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. Attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.holder_search_command_popup_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderSearchCommandPopupListItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run leading icon, trailing icon, then label, and each stores its ID in id first.
      // The first null breaks out, so with both icons present and no label the message names
      // search_command_popup_list_item_label.
      id = ViewIds.search_command_popup_list_item_leading_icon;
      AppCompatImageView leadingIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ViewIds.search_command_popup_list_item_trailing_icon;
      AppCompatImageView trailingIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // content is the root itself cast to LinearLayout. content and getRoot() therefore return
      // the same view, and no lookup can fail for it.
      LinearLayout content = (LinearLayout) rootView;

      id = ViewIds.search_command_popup_list_item_label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new HolderSearchCommandPopupListItemBinding((LinearLayout) rootView, leadingIcon,
          trailingIcon, content, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
