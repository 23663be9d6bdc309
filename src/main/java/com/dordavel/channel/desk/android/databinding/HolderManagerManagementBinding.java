/*
 * Holds typed references to the six children of a manager-management row: an Avatar, a Badge, an
 * icon and three text views under a ListItemContainer root. Both inflate overloads build the view
 * from the holder_manager_management layout and hand it to bind, which resolves each child by id
 * in declaration order. A missing child stops the lookup at once and raises a NullPointerException
 * carrying that child's resource name. A binding object therefore exists only when all six views
 * were found.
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

public final class HolderManagerManagementBinding implements ViewBinding {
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
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView roleText;

  private HolderManagerManagementBinding(@NonNull ListItemContainer rootView,
      @NonNull Avatar avatar, @NonNull Badge badge, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView emailText,
      @NonNull AppCompatTextView roleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.icon = icon;
    this.nameText = nameText;
    this.emailText = emailText;
    this.roleText = roleText;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderManagerManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderManagerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.holder_manager_management, parent, false);
    // parent is used here only when attachToParent is true. The one-argument inflate passes null
    // with false, so this branch never runs for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderManagerManagementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The ids are checked in the order avatar, badge, icon, name, email, role. For example, a
    // layout lacking both badge and role reports the badge id, since the block exits on the first
    // null.
    missingId: {
      id = ViewIds.manager_management_avatar;
      Avatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.manager_management_badge;
      Badge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.manager_management_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.manager_management_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.manager_management_email;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ViewIds.manager_management_role;
      AppCompatTextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ListItemContainer. Any other root type throws
      // ClassCastException here, even after all children were found.
      return new HolderManagerManagementBinding((ListItemContainer) rootView, avatar, badge, icon,
          nameText, emailText, roleText);
    }
    // id still holds the value assigned just before the failed lookup, which is why each step
    // writes id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
