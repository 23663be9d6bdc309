/*
 * Binds a manager-online row, exposing an Avatar, a Badge, an icon, and name and status text views
 * inside a ListItemContainer root. inflate builds the holder_manager_online layout, optionally
 * adds it to the parent, and always finishes in bind. bind can also be called alone on a view
 * inflated elsewhere. Every child is required: the lookup chain either yields all five references
 * or throws before any binding is constructed.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.component.mondrian.badge.Badge;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderManagerOnlineBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  @NonNull
  public final Avatar avatar;

  @NonNull
  public final Badge badge;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView statusText;

  private HolderManagerOnlineBinding(@NonNull ListItemContainer rootView, @NonNull Avatar avatar,
      @NonNull Badge badge, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.icon = icon;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderManagerOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderManagerOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forbidding attachment lets the inflater apply the parent's layout
    // parameters to the root without adding it, leaving that choice to the check below.
    View root = inflater.inflate(LayoutIds.holder_manager_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderManagerOnlineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Five lookups run in the order avatar, badge, icon, name, status. findChildViewById searches
    // the descendants of rootView, and the first null jumps to the error code after the block.
    missingId: {
      id = ViewIds.manager_online_avatar;
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.manager_online_badge;
      Badge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.manager_online_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.manager_online_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.manager_online_status;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, so every public field of the
      // result is set.
      return new HolderManagerOnlineBinding((ListItemContainer) rootView, avatar, badge, icon,
          nameText, statusText);
    }
    // The resource name of the failing id goes into the message, so a layout missing only the
    // status view reports that status id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
