/*
 * Wraps holder_select_followers_manager, a ListItemContainer root with an avatar, a badge, an
 * icon, and primary and secondary texts. inflate creates the tree and optionally attaches it. bind
 * looks up all five children by ID in declaration order and fails on the first one missing, so a
 * binding is only built with every child field non-null.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.component.mondrian.badge.Badge;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderSelectFollowersManagerBinding implements ViewBinding {
  public final Avatar avatar;

  public final Badge badge;

  public final AppCompatImageView icon;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  private final ListItemContainer root;

  private HolderSelectFollowersManagerBinding(ListItemContainer rootView,
      Avatar avatar, Badge badge, AppCompatImageView icon,
      AppCompatTextView primaryText, AppCompatTextView secondaryText) {
    this.root = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public ListItemContainer getRoot() {
    return root;
  }

  public static HolderSelectFollowersManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderSelectFollowersManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout parameters while leaving attachment to the
    // addView below. That call needs a non-null parent.
    View root = inflater.inflate(LayoutIds.holder_select_followers_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderSelectFollowersManagerBinding bind(View rootView) {
    int id;
    // id is overwritten just before each search, so the exit path knows which view failed. If the
    // avatar and badge exist but the icon does not, the message names
    // select_followers_manager_icon and the texts are skipped.
    missingId: {
      id = ViewIds.select_followers_manager_avatar;
      Avatar avatar = (Avatar) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.select_followers_manager_badge;
      Badge badge = (Badge) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.select_followers_manager_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.select_followers_manager_primary_text;
      AppCompatTextView primaryText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.select_followers_manager_secondary_text;
      AppCompatTextView secondaryText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which matches the field order. The root cast
      // happens only here, after all lookups pass.
      return new HolderSelectFollowersManagerBinding((ListItemContainer) rootView, avatar, badge,
          icon, primaryText, secondaryText);
    }
    // Only reachable through a break. The resource name of the stored id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
