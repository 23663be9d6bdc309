/*
 * Injects a subclass once. The constructor registers a context-available callback that calls
 * inject(). inject() gets an InviteManagerActivityInjector from generatedComponent() on UnsafeCasts.unsafeCast(this) and
 * applies it to this object cast to InviteManagerActivity.
 */
package com.dordavel.channel.desk.android.feature.invite;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

public abstract class InviteManagerActivityBase<T extends ViewBinding> extends PushBusFragment<T> {

  InviteManagerActivityBase() {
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
      // Flipped first, so a second callback is a no-op and a failed injection is not retried.
      injected = true;
      ((InviteManagerActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
          .unsafeCast(this)).generatedComponent())
          .inject((InviteManagerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
