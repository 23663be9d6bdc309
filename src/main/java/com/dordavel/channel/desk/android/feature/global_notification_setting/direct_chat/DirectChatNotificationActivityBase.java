/*
 * Injects the direct chat notification activity once, on top of WatchTypeActivity. The constructor
 * registers a context-available listener, and inject casts a component to
 * DirectChatNotificationActivityComponent and injects the activity.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import watchtype.WatchTypeActivity;

public abstract class DirectChatNotificationActivityBase extends WatchTypeActivity {
  /**
   * Becomes true on the first inject call and never resets, so later calls are no-ops.
   */
  private boolean injected48 = false;

  DirectChatNotificationActivityBase() {
    super();
    // Registered in the constructor so that it is in place before the context becomes available in
    // onCreate.
    this.registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        DirectChatNotificationActivityBase.this.inject();
      }
    });
  }

  // Runs the component injection at most once.
  @Override
  protected void inject() {
    if (!injected48) {
      // Set before injecting, so an exception during injection is not retried.
      injected48 = true;
      ((DirectChatNotificationActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DirectChatNotificationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
