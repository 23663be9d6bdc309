/*
 * Inflates or wraps a settings screen whose root is a ScrollView, and holds typed references to
 * six of its children so callers need no id lookups of their own. Both inflate overloads end in
 * bind, which does every lookup once. The private constructor only stores what bind found, so any
 * instance has all six views set.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.custom.view.BorderLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityGlobalNotificationSettingBinding implements ViewBinding {
  @NonNull
  public final BorderLayout borderLayout;

  @NonNull
  public final IconActionItemView firstActionItem;

  @NonNull
  public final ListItemContainer listContainer;

  @NonNull
  public final IconActionItemView secondActionItem;

  @NonNull
  public final IconActionItemView thirdActionItem;

  @NonNull
  public final IconActionItemView fourthActionItem;

  @NonNull
  private final ScrollView rootView;

  /**
   * Parameters follow bind's lookup order, not field order; the four IconActionItemView arguments
   * share a type, so swapping two would still compile and wire the wrong view to a field.
   */
  private ActivityGlobalNotificationSettingBinding(@NonNull ScrollView rootView,
      @NonNull IconActionItemView firstActionItem, @NonNull ListItemContainer listContainer,
      @NonNull IconActionItemView secondActionItem, @NonNull IconActionItemView thirdActionItem,
      @NonNull IconActionItemView fourthActionItem, @NonNull BorderLayout borderLayout) {
    this.rootView = rootView;
    this.firstActionItem = firstActionItem;
    this.listContainer = listContainer;
    this.secondActionItem = secondActionItem;
    this.thirdActionItem = thirdActionItem;
    this.fourthActionItem = fourthActionItem;
    this.borderLayout = borderLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes in the XML are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalNotificationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and inflate returns
    // the new root itself, not the parent, which is what bind needs.
    View root = inflater.inflate(LayoutIds.activity_global_notification_setting, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalNotificationSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.gnsFirstActionItemId;
      // findChildViewById is generic, so the assignment carries a cast; a view with this id but
      // another type throws ClassCastException instead of being reported missing.
      IconActionItemView firstActionItem = ViewBindings.findChildViewById(rootView, id);
      if (firstActionItem == null) {
        break missingId;
      }

      id = ViewIds.gnsListContainerId;
      ListItemContainer listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ViewIds.gnsSecondActionItemId;
      IconActionItemView secondActionItem = ViewBindings.findChildViewById(rootView, id);
      if (secondActionItem == null) {
        break missingId;
      }

      id = ViewIds.gnsThirdActionItemId;
      IconActionItemView thirdActionItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionItem == null) {
        break missingId;
      }

      id = ViewIds.gnsFourthActionItemId;
      IconActionItemView fourthActionItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthActionItem == null) {
        break missingId;
      }

      id = ViewIds.gnsBorderLayoutId;
      BorderLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      return new ActivityGlobalNotificationSettingBinding((ScrollView) rootView, firstActionItem,
          listContainer, secondActionItem, thirdActionItem, fourthActionItem, borderLayout);
    }
    // Reached only through a break, so id still names the lookup that failed; for example a
    // missing list container leaves id at gnsListContainerId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
