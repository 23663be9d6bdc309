/*
 * Binds the team-chats chat row, exposing an alert, a badge, an icon, a title, a profile view and
 * a content container. inflate creates the tree and always routes it through bind. bind resolves
 * the children in order and reports the first missing id. The content field is the root
 * ListItemContainer itself, not a separate child, so content and getRoot() refer to one view.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.alert.Alert;
import com.dordavel.channel.desk.android.component.mondrian.badge.Badge;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.custom.view.ChatProfileView;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ItemZalsaNiaChatBinding implements ViewBinding {
  @NonNull
  private final ListItemContainer rootView;

  @NonNull
  public final Alert alert;

  @NonNull
  public final Badge badge;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Identical to rootView. Changes through content apply to the whole row.
   */
  @NonNull
  public final ListItemContainer content;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ChatProfileView profile;

  private ItemZalsaNiaChatBinding(@NonNull ListItemContainer rootView, @NonNull Alert alert,
      @NonNull Badge badge, @NonNull AppCompatImageView icon, @NonNull ListItemContainer content,
      @NonNull AppCompatTextView title, @NonNull ChatProfileView profile) {
    this.rootView = rootView;
    this.alert = alert;
    this.badge = badge;
    this.icon = icon;
    this.content = content;
    this.title = title;
    this.profile = profile;
  }

  @Override
  @NonNull
  public ListItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalsaNiaChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalsaNiaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The addView below does so only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_team_chats_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZalsaNiaChatBinding bind(@NonNull View rootView) {
    // The order is alert, badge, icon, then title and profile. Suppose alert and badge are found
    // but icon is missing. id equals team_chats_chat_icon when the block exits, so that name
    // appears in the message and the later lookups are skipped.
    int  id = ViewIds.team_chats_chat_alert;
    missingId: {
      Alert alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = ViewIds.team_chats_chat_badge;
      Badge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.team_chats_chat_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The content container is the root view itself.
      ListItemContainer content = (ListItemContainer) rootView;

      // The root has already been cast to ListItemContainer for content. A root of another type
      // throws ClassCastException here, before title or profile are searched.
      id = ViewIds.team_chats_chat_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.team_chats_chat_profile;
      ChatProfileView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed as both rootView and content.
      return new ItemZalsaNiaChatBinding((ListItemContainer) rootView, alert, badge, icon, content,
          title, profile);
    }
    // All early exits share this throw, and its message is derived from the id assigned just
    // before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
