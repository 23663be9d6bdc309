/*
 * Wraps holder_recent_chats_item, whose LinearLayout root holds an avatar, a badge, an icon, a
 * corner layout and two text lines. inflate builds the tree and optionally attaches it. bind then
 * resolves each child by ID in a fixed order and stops at the first one that is absent. The root
 * doubles as contentLayout, so contentLayout and getRoot() are the same object.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.component.mondrian.badge.Badge;
import com.dordavel.channel.desk.android.custom.view.smoothcorner.SmoothCornerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderRecentChatsItemBinding implements ViewBinding {
  public final Avatar avatar;

  public final Badge badge;

  public final AppCompatImageView icon;

  public final SmoothCornerLayout cornerLayout;

  public final LinearLayout contentLayout;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  private final LinearLayout root;

  private HolderRecentChatsItemBinding(LinearLayout rootView, Avatar avatar,
      Badge badge, AppCompatImageView icon,
      SmoothCornerLayout cornerLayout, LinearLayout contentLayout,
      AppCompatTextView firstText, AppCompatTextView secondText) {
    this.root = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.icon = icon;
    this.cornerLayout = cornerLayout;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static HolderRecentChatsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderRecentChatsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. The view is attached by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.holder_recent_chats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderRecentChatsItemBinding bind(View rootView) {
    int id;
    // Each lookup writes id before searching, so a break carries the failing view's ID out of the
    // block. For example, if the avatar is found but the badge lookup returns null, the exception
    // names recent_chats_item_badge and the later views are never searched.
    missingId: {
      id = ViewIds.recent_chats_item_avatar;
      Avatar avatar = (Avatar) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.recent_chats_item_badge;
      Badge badge = (Badge) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.recent_chats_item_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.recent_chats_item_corner_layout;
      SmoothCornerLayout cornerLayout =
          (SmoothCornerLayout) ViewBindings.findChildViewById(rootView, id);
      if (cornerLayout == null) {
        break missingId;
      }

      // No lookup happens here because contentLayout is the root cast to LinearLayout. id is not
      // updated, so this view can never be the one reported missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.recent_chats_item_first_text;
      AppCompatTextView firstText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.recent_chats_item_second_text;
      AppCompatTextView secondText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. The
      // root cast repeats the one done for contentLayout.
      return new HolderRecentChatsItemBinding((LinearLayout) rootView, avatar, badge, icon,
          cornerLayout, contentLayout, firstText, secondText);
    }
    // Reached only after a break, so id holds the ID of the first required child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
