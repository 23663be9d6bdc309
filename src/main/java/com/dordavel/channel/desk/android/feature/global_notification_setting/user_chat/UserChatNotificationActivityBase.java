/*
 * Injects a subclass once, after its context is available. The constructor registers a callback
 * that calls inject(). inject() reads the injector from UnsafeCasts.unsafeCast(this) via generatedComponent(), casts it to
 * UserChatNotificationActivityInjector, and passes this activity cast to
 * UserChatNotificationActivity.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat;

import android.content.Context;

import watchtype.WatchTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class UserChatNotificationActivityBase extends WatchTypeActivity {

  UserChatNotificationActivityBase() {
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

  private boolean injected = false;

  // Injects the activity's dependencies only once, when its context becomes available.
  @Override
  protected void inject() {
    if (!injected) {
      // Raised first, so later callbacks do nothing, even when the injector call fails.
      injected = true;
      ((UserChatNotificationActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
          .unsafeCast(this)).generatedComponent())
          .inject((UserChatNotificationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
