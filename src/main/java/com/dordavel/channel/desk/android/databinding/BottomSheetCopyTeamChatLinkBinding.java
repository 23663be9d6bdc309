/*
 * Binds the copy-team-chat-link bottom sheet layout, whose LinearLayout root holds two
 * ListItemContainer rows. inflate builds the tree detached, optionally adds it to a parent, and
 * hands it to bind. bind finds both rows by id and throws on the first one that is absent.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class BottomSheetCopyTeamChatLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItemContainer firstItem;

  @NonNull
  public final ListItemContainer secondItem;

  private BottomSheetCopyTeamChatLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemContainer firstItem, @NonNull ListItemContainer secondItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCopyTeamChatLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent, so the root keeps only the layout parameters declared in the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCopyTeamChatLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is attached only once, by the addView below,
    // and only when asked. Passing attachToParent true with a null parent fails in that addView.
    View root = inflater.inflate(LayoutIds.bottom_sheet_copy_team_chat_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCopyTeamChatLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup. If firstItem is found but secondItem is missing, the error
    // names copy_link_second_item.
    missingId: {
      id = ViewIds.copy_link_first_item;
      ListItemContainer firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.copy_link_second_item;
      ListItemContainer secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both rows were found. A root of another type
      // throws a ClassCastException here.
      return new BottomSheetCopyTeamChatLinkBinding((LinearLayout) rootView, firstItem, secondItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
