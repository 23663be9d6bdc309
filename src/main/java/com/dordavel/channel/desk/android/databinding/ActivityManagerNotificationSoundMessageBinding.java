/*
 * Binds the notification-sound-message screen, a ScrollView root with one OptionItemController.
 * Inflation passes the tree to bind, which looks the controller up by id. It returns a binding of
 * root and controller, or throws naming the id when the controller is absent.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.custom.view.option_item.OptionItemController;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityManagerNotificationSoundMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OptionItemController controller;

  private ActivityManagerNotificationSoundMessageBinding(@NonNull ScrollView rootView,
      @NonNull OptionItemController controller) {
    this.rootView = rootView;
    this.controller = controller;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerNotificationSoundMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerNotificationSoundMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attachToParent then decides
    // attachment and requires a non-null parent when true.
    View root = inflater.inflate(LayoutIds.activity_manager_notification_sound_message, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerNotificationSoundMessageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // This controller is the binding's only child lookup, so its presence alone decides whether
      // bind succeeds.
      id = ViewIds.sound_message_options;
      OptionItemController controller =
          (OptionItemController) ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; a root of another type fails with
      // ClassCastException here.
      return new ActivityManagerNotificationSoundMessageBinding((ScrollView) rootView, controller);
    }
    // Only one lookup exists, so id here is always sound_message_options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
