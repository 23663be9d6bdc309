/*
 * Injects a subclass once. The constructor registers a context-available callback that calls
 * inject(). inject() casts generatedComponent() of UnsafeCasts.unsafeCast(this) to LogoutActivityInjector and calls it with
 * this object as a LogoutActivity.
 */
package com.dordavel.channel.desk.android.feature.logout;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class LogoutActivityBase<T extends ViewBinding> extends BaseNavigationActivity<T> {

  LogoutActivityBase() {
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
      // Set before injecting, so later callbacks and retries after a failure do nothing.
      injected = true;
      ((LogoutActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
          .unsafeCast(this)).generatedComponent())
          .inject((LogoutActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
