/*
 * Injects a subclass once, when its context is available. The constructor registers a callback
 * that calls inject(). inject() takes generatedComponent() from UnsafeCasts.unsafeCast(this), casts it to
 * JoinInvitedChannelActivityInjector, and passes this object cast to JoinInvitedChannelActivity.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class JoinInvitedChannelActivityBase<T extends ViewBinding> extends BaseNavigationActivity<T> {

  JoinInvitedChannelActivityBase() {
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
      // Changed before the call, so only the first context callback performs injection.
      injected = true;
      ((JoinInvitedChannelActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
          .unsafeCast(this)).generatedComponent())
          .inject((JoinInvitedChannelActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
