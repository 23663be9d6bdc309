/*
 * Binds the user-chat notification screen: a ScrollView root holding two IconActionItemView rows,
 * two ListItemContainer groups and two Switch controls. Both inflate overloads end in bind, which
 * looks up these six views by id in the order items, containers, switches. Success yields a
 * binding whose public fields expose each view and whose getRoot returns the ScrollView. The first
 * missing view ends the lookups and the method throws naming its id, so no field is ever null.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.component.mondrian.switcher.Switch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityManagerNotificationUserChatBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IconActionItemView firstItemView;

  @NonNull
  public final IconActionItemView secondItemView;

  @NonNull
  public final ListItemContainer firstContainer;

  @NonNull
  public final ListItemContainer secondContainer;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final Switch secondSwitch;

  private ActivityManagerNotificationUserChatBinding(@NonNull ScrollView rootView,
      @NonNull IconActionItemView firstItemView, @NonNull IconActionItemView secondItemView,
      @NonNull ListItemContainer firstContainer, @NonNull ListItemContainer secondContainer,
      @NonNull Switch firstSwitch, @NonNull Switch secondSwitch) {
    this.rootView = rootView;
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerNotificationUserChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerNotificationUserChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent gives only layout params; attachment is left to attachToParent
    // below, which needs a non-null parent when true.
    View root = inflater.inflate(LayoutIds.activity_manager_notification_user_chat, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerNotificationUserChatBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The first item view is searched first, so a layout missing every view reports
      // user_chat_first_item.
      id = ViewIds.user_chat_first_item;
      IconActionItemView firstItemView =
          (IconActionItemView) ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) {
        break missingId;
      }

      id = ViewIds.user_chat_second_item;
      IconActionItemView secondItemView =
          (IconActionItemView) ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) {
        break missingId;
      }

      // Containers are searched only after both item views were found, so a missing item hides a
      // missing container in the message.
      id = ViewIds.user_chat_first_container;
      ListItemContainer firstContainer =
          (ListItemContainer) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ViewIds.user_chat_second_container;
      ListItemContainer secondContainer =
          (ListItemContainer) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      // The two switches come last; their absence is reported only when all four earlier views
      // exist.
      id = ViewIds.user_chat_first_switch;
      Switch firstSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = ViewIds.user_chat_second_switch;
      Switch secondSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root to be a
      // ScrollView.
      return new ActivityManagerNotificationUserChatBinding((ScrollView) rootView, firstItemView,
          secondItemView, firstContainer, secondContainer, firstSwitch, secondSwitch);
    }
    // For example, with both items and the first container present but no second container, id is
    // user_chat_second_container, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
