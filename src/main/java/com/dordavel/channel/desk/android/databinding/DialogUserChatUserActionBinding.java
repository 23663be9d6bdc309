/*
 * Holds the user action dialog's views: a LinearLayout root containing a Banner, two
 * IconActionItemView rows and two Switch controls. inflate turns
 * LayoutIds.dialog_user_chat_user_action into a view tree, optionally adds it to a parent and
 * passes it to bind. bind fetches the five children in a fixed order and builds the instance
 * through the private constructor only when every one is found. Callers then read the public final
 * fields directly.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.banner.Banner;
import com.dordavel.channel.desk.android.component.mondrian.switcher.Switch;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogUserChatUserActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final IconActionItemView firstActionItem;

  @NonNull
  public final IconActionItemView secondActionItem;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final Switch secondSwitch;

  /**
   * Every argument must be non-null. bind guarantees this by constructing only after all five
   * lookups have passed.
   */
  private DialogUserChatUserActionBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull IconActionItemView firstActionItem,
      @NonNull IconActionItemView secondActionItem, @NonNull Switch firstSwitch,
      @NonNull Switch secondSwitch) {
    this.rootView = rootView;
    this.banner = banner;
    this.firstActionItem = firstActionItem;
    this.secondActionItem = secondActionItem;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserChatUserActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserChatUserActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_user_chat_user_action, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserChatUserActionBinding bind(@NonNull View rootView) {
    int id;
    // The shared id is overwritten before each lookup, so after a break it holds the exact missing
    // id. For example, a layout lacking user_action_first_switch passes the first three checks,
    // sets id to that switch and exits here. The message names that switch even if the second
    // switch is also missing.
    missingId: {
      id = ViewIds.user_action_banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.user_action_first_item;
      IconActionItemView firstActionItem = ViewBindings.findChildViewById(rootView, id);
      if (firstActionItem == null) {
        break missingId;
      }

      id = ViewIds.user_action_second_item;
      IconActionItemView secondActionItem = ViewBindings.findChildViewById(rootView, id);
      if (secondActionItem == null) {
        break missingId;
      }

      id = ViewIds.user_action_first_switch;
      Switch firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = ViewIds.user_action_second_switch;
      Switch secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      // The cast happens last, so a wrong root type surfaces as ClassCastException only after all
      // children are confirmed present.
      return new DialogUserChatUserActionBinding((LinearLayout) rootView, banner, firstActionItem,
          secondActionItem, firstSwitch, secondSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
