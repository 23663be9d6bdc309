/*
 * Binds the meet notification-sound screen, a ScrollView root holding one OptionItemController.
 * Inflation passes the fresh tree to bind, which looks that controller up by id. It returns a
 * binding of root and controller, or throws with the id's resource name when the controller is
 * absent.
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

public final class ActivityManagerMeetNotificationSoundBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OptionItemController controller;

  private ActivityManagerMeetNotificationSoundBinding(@NonNull ScrollView rootView,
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
  public static ActivityManagerMeetNotificationSoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerMeetNotificationSoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attachToParent decides attachment
    // below and needs a non-null parent when true.
    View root = inflater.inflate(LayoutIds.activity_manager_meet_notification_sound, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerMeetNotificationSoundBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.meet_notification_sound_options;
      OptionItemController controller =
          (OptionItemController) ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; the controller lookup alone decides
      // whether binding succeeds.
      return new ActivityManagerMeetNotificationSoundBinding((ScrollView) rootView, controller);
    }
    // With only one lookup, id here is always meet_notification_sound_options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
