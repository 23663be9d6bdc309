/*
 * Binds the notification-sound-etc layout, a LinearLayout root with three IconActionItemView rows
 * and one Switch. The inflate overloads produce the tree and call bind, which looks up the three
 * item views in order and then the switch. It returns a binding holding all four and the root, or
 * throws naming the first id it could not find. A caller therefore never gets a binding with a
 * null field.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.switcher.Switch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityManagerNotificationSoundEtcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconActionItemView firstItemView;

  @NonNull
  public final IconActionItemView secondItemView;

  @NonNull
  public final IconActionItemView thirdItemView;

  @NonNull
  public final Switch switchView;

  private ActivityManagerNotificationSoundEtcBinding(@NonNull LinearLayout rootView,
      @NonNull IconActionItemView firstItemView, @NonNull IconActionItemView secondItemView,
      @NonNull IconActionItemView thirdItemView, @NonNull Switch switchView) {
    this.rootView = rootView;
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
    this.thirdItemView = thirdItemView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerNotificationSoundEtcBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerNotificationSoundEtcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only shapes layout params. The addView below attaches
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.activity_manager_notification_sound_etc, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerNotificationSoundEtcBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Order matters only for reporting: a layout missing both the first item and the switch
      // reports sound_etc_first_item.
      id = ViewIds.sound_etc_first_item;
      IconActionItemView firstItemView =
          (IconActionItemView) ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) {
        break missingId;
      }

      id = ViewIds.sound_etc_second_item;
      IconActionItemView secondItemView =
          (IconActionItemView) ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) {
        break missingId;
      }

      id = ViewIds.sound_etc_third_item;
      IconActionItemView thirdItemView =
          (IconActionItemView) ViewBindings.findChildViewById(rootView, id);
      if (thirdItemView == null) {
        break missingId;
      }

      // The switch is looked up last, so its absence is reported only when all three item views
      // were found.
      id = ViewIds.sound_etc_switch;
      Switch switchView = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new ActivityManagerNotificationSoundEtcBinding((LinearLayout) rootView, firstItemView,
          secondItemView, thirdItemView, switchView);
    }
    // id names the failed lookup; getResourceName gives its package:type/name string for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
