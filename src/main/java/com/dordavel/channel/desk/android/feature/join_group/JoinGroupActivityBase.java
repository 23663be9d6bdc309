/*
 * Injects a subclass once. The constructor registers a context-available callback that calls
 * inject(). inject() casts the generatedComponent() result of UnsafeCasts.unsafeCast(this) to JoinGroupActivityInjector and
 * injects this object as a JoinGroupActivity.
 */
package com.dordavel.channel.desk.android.feature.join_group;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class JoinGroupActivityBase<T extends ViewBinding> extends PushBusFragment<T> {

  JoinGroupActivityBase() {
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
      // Set first, so repeated callbacks return early and a throwing injector is never retried.
      injected = true;
      ((JoinGroupActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
          .unsafeCast(this)).generatedComponent())
          .inject((JoinGroupActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
