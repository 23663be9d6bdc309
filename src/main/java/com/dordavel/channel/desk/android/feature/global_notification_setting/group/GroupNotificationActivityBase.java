/*
 * Gives each subclass a one-time dependency injection. The constructor registers a
 * context-available callback that calls inject(). inject() casts UnsafeCasts.unsafeCast(this) to GeneratedComponentManagerHolder, casts
 * its generatedComponent() result to GroupNotificationActivityInjector, and passes in this activity.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.group;

import android.content.Context;

import watchtype.WatchTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class GroupNotificationActivityBase extends WatchTypeActivity {

  GroupNotificationActivityBase() {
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

  /**
   * The initializer runs after the superclass constructor and before the constructor body
   * registers the callback, so the first callback sees false.
   */
  private boolean injected = false;

  // Injects the activity's dependencies only once, when its context becomes available.
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a repeated callback returns at once and an
      // injector that throws is not called again.
      injected = true;
      ((GroupNotificationActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
          .unsafeCast(this)).generatedComponent())
          .inject((GroupNotificationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
