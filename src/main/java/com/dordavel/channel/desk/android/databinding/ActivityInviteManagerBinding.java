/*
 * Binds the invite-manager screen, a FrameLayout root with twelve typed children: two avatars, a
 * banner, three icon action items, two list containers, a section group, a linear layout, a text
 * view and a drop-down view. Callers reach it through inflate or bind, and inflate always funnels
 * into bind. bind checks each id in a fixed sequence and throws on the first absent view. Only
 * then does the private constructor store the views, so every field of a returned instance is set
 * and final.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.component.mondrian.banner.Banner;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.custom.view.DropDownView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityInviteManagerBinding implements ViewBinding {
  @NonNull
  public final Banner banner;

  /**
   * The root stays private and is reached only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Avatar firstAvatar;

  @NonNull
  public final Avatar secondAvatar;

  @NonNull
  public final IconActionItemView firstActionItem;

  @NonNull
  public final IconActionItemView secondActionItem;

  @NonNull
  public final IconActionItemView thirdActionItem;

  @NonNull
  public final ListItemContainer firstListContainer;

  @NonNull
  public final ListItemContainer secondListContainer;

  @NonNull
  public final SectionGroup sectionGroup;

  @NonNull
  public final DropDownView dropDownView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Several parameters share a type, two Avatar, three IconActionItemView and two
   * ListItemContainer, so only position tells them apart; the call in bind must pass them in
   * exactly this order.
   */
  private ActivityInviteManagerBinding(@NonNull FrameLayout rootView, @NonNull Avatar firstAvatar,
      @NonNull Avatar secondAvatar, @NonNull Banner banner,
      @NonNull IconActionItemView firstActionItem, @NonNull LinearLayout linearLayout,
      @NonNull IconActionItemView secondActionItem,
      @NonNull ListItemContainer firstListContainer,
      @NonNull ListItemContainer secondListContainer,
      @NonNull IconActionItemView thirdActionItem, @NonNull SectionGroup sectionGroup,
      @NonNull AppCompatTextView textView, @NonNull DropDownView dropDownView) {
    this.rootView = rootView;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.banner = banner;
    this.firstActionItem = firstActionItem;
    this.linearLayout = linearLayout;
    this.secondActionItem = secondActionItem;
    this.firstListContainer = firstListContainer;
    this.secondListContainer = secondListContainer;
    this.thirdActionItem = thirdActionItem;
    this.sectionGroup = sectionGroup;
    this.textView = textView;
    this.dropDownView = dropDownView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and never attaches, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root, which bind must
    // receive; attaching is handled separately below.
    View root = inflater.inflate(LayoutIds.activity_invite_manager, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.inviteManagerFirstAvatarId;
      // The generic result is cast as it is assigned, so a non-Avatar view with this id throws
      // ClassCastException, not the missing-view exception.
      Avatar firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = ViewIds.inviteManagerSecondAvatarId;
      Avatar secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = ViewIds.inviteManagerBannerId;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.inviteManagerFirstActionItemId;
      IconActionItemView firstActionItem = ViewBindings.findChildViewById(rootView, id);
      if (firstActionItem == null) {
        break missingId;
      }

      id = ViewIds.inviteManagerLinearLayoutId;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.inviteManagerSecondActionItemId;
      IconActionItemView secondActionItem = ViewBindings.findChildViewById(rootView, id);
      if (secondActionItem == null) {
        break missingId;
      }

      id = ViewIds.inviteManagerFirstListContainerId;
      // The first and second list containers are distinguished only by their ids, not by type.
      ListItemContainer firstListContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstListContainer == null) {
        break missingId;
      }

      id = ViewIds.inviteManagerSecondListContainerId;
      ListItemContainer secondListContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondListContainer == null) {
        break missingId;
      }

      id = ViewIds.inviteManagerThirdActionItemId;
      IconActionItemView thirdActionItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionItem == null) {
        break missingId;
      }

      id = ViewIds.inviteManagerSectionGroupId;
      SectionGroup sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = ViewIds.inviteManagerTextViewId;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.inviteManagerDropDownViewId;
      DropDownView dropDownView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all twelve lookups pass, so missing children are
      // reported before a wrong root type can throw.
      return new ActivityInviteManagerBinding((FrameLayout) rootView, firstAvatar, secondAvatar,
          banner, firstActionItem, linearLayout, secondActionItem, firstListContainer,
          secondListContainer, thirdActionItem, sectionGroup, textView, dropDownView);
    }
    // For example, if only the drop-down view is absent, the eleven views already found are
    // dropped and id equals inviteManagerDropDownViewId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
