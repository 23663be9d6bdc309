/*
 * Binds the team-chat notification screen, a ScrollView root holding four IconActionItemView rows.
 * Inflation builds the tree and hands it to bind, which looks up the first through fourth items by
 * id in that order. If all four exist, it returns a binding with them and the root. Otherwise the
 * first absent one stops the search, and the method throws naming its id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityManagerNotificationTeamChatBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IconActionItemView firstItemView;

  @NonNull
  public final IconActionItemView secondItemView;

  @NonNull
  public final IconActionItemView thirdItemView;

  @NonNull
  public final IconActionItemView fourthItemView;

  private ActivityManagerNotificationTeamChatBinding(@NonNull ScrollView rootView,
      @NonNull IconActionItemView firstItemView, @NonNull IconActionItemView secondItemView,
      @NonNull IconActionItemView thirdItemView, @NonNull IconActionItemView fourthItemView) {
    this.rootView = rootView;
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
    this.thirdItemView = thirdItemView;
    this.fourthItemView = fourthItemView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerNotificationTeamChatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerNotificationTeamChatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since attach is false; attachment is left to
    // attachToParent below, which needs a non-null parent when true.
    View root = inflater.inflate(LayoutIds.activity_manager_notification_team_chat, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerNotificationTeamChatBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.team_chat_first_item;
      IconActionItemView firstItemView =
          (IconActionItemView) ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) {
        break missingId;
      }

      // Views after a miss are never searched, so with the second and fourth items both absent,
      // only team_chat_second_item is reported.
      id = ViewIds.team_chat_second_item;
      IconActionItemView secondItemView =
          (IconActionItemView) ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) {
        break missingId;
      }

      id = ViewIds.team_chat_third_item;
      IconActionItemView thirdItemView =
          (IconActionItemView) ViewBindings.findChildViewById(rootView, id);
      if (thirdItemView == null) {
        break missingId;
      }

      // Looked up last, so this item's absence is reported only when the first three were found.
      id = ViewIds.team_chat_fourth_item;
      IconActionItemView fourthItemView =
          (IconActionItemView) ViewBindings.findChildViewById(rootView, id);
      if (fourthItemView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // ScrollView.
      return new ActivityManagerNotificationTeamChatBinding((ScrollView) rootView, firstItemView,
          secondItemView, thirdItemView, fourthItemView);
    }
    // getResourceName converts the failed id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
