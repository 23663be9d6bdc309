/*
 * Gives ChatNotificationSettingActivity a base, extending NotificationSettingActivity, that
 * injects it once its context exists. The constructor registers the listener, the listener calls
 * inject(), and inject() casts this object's component to ChatNotificationSettingComponent before
 * passing the activity in. Both casts need the concrete object to match, or a ClassCastException
 * is thrown.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import notificationsetting.NotificationSettingActivity;

public abstract class Hilt_ChatNotificationSettingActivity extends NotificationSettingActivity {
  private boolean injected = false;

  Hilt_ChatNotificationSettingActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Injects this activity once, through its generated component.
  @Override
  protected void inject() {
    // The flag is raised before injecting, so any call after the first is a no-op, even if the
    // first one threw.
    if (!injected) {
      injected = true;
      ((ChatNotificationSettingComponent) ((GeneratedComponentManager) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject(((ChatNotificationSettingActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
